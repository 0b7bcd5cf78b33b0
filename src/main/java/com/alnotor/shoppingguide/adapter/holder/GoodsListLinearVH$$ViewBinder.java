/*
 * Wires the seven views of a list-row goods item into a GoodsListLinearVH and releases them. bind
 * resolves each id through the Finder and assigns the cast view to the holder field of the same
 * name. unbind nulls those fields. One id, item_normal_recycler_linear_video_tag, is also bound by
 * the grid cell's binder, so both row layouts must define it.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

/**
 * Typed on T so subclasses of GoodsListLinearVH share this wiring.
 */
public class GoodsListLinearVH$$ViewBinder<T extends GoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, naming the quoted field, when the id is absent from the item
   * view. castView then narrows the result to the field's declared widget type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
    target.item_recycler_goods_price_youhui = finder.castView(view, R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    target.item_recycler_goods_price1 = finder.castView(view, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    target.item_recycler_goods_volume = finder.castView(view, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    view = finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    target.item_recycler_linear_new_flag = finder.castView(view, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
  }

  /**
   * Clears the same seven fields that bind set, leaving the holder without view references.
   */
  @Override public void unbind(T target) {
    target.item_recycler_goods_pic = null;
    target.item_recycler_goods_price_youhui = null;
    target.item_recycler_goods_name = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.item_recycler_goods_price1 = null;
    target.item_recycler_goods_volume = null;
    target.item_recycler_linear_new_flag = null;
  }
}
