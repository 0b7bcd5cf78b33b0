/*
 * Binds the three views of a hot-goods holder for ButterKnife. Each id is found in the source with
 * findRequiredView, cast with castView and stored in the matching field, and unbind clears all
 * three. The quoted field names only appear in the error ButterKnife raises when a required view
 * is missing.
 */
package com.alnotor.shoppingguide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

public class RecNewsArrivalHotGoodsAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecNewsArrivalHotGoodsAdapter.HotGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
    target.imageGoodsPic = finder.castView(view, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
    view = finder.findRequiredView(source, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
  }

  @Override
  public void unbind(T target) {
    target.imageGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
  }
}
