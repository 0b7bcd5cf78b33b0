/*
 * Connects the fields of an XbtjListVH to the views of its item layout for ButterKnife. bind
 * resolves 18 view ids against the source and stores each view, already cast, in the matching
 * field, and unbind sets the same fields back to null. The fields hold text, image, web,
 * rich-text, recycler, linear-layout and video-player views, so the layout must contain all 18 ids
 * with compatible types. bind must run before the holder reads any of these fields.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.ui.widget.AvatarCircleImageView;
import com.alnotor.shoppingguide.ui.widget.richtext.XcRichText;
import com.xckj.video.JCVideoPlayer;

import im.delight.android.webview.AdvancedWebView;

/**
 * Typed over any subclass of XbtjListVH so one binder serves them, and because it assigns the
 * fields directly, they must not be private to XbtjListVH.
 */
public class XbtjListVH$$ViewBinder<T extends XbtjListVH> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source through the finder and throws,
   * quoting the field description, if the id is absent. castView then converts the view to the
   * field's declared type and fails the same way on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups are independent, but an exception on any id ends the method, leaving every later
    // field unset.
    target.img_xb_avatar = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_circle_image_xb_avatar, "field 'img_xb_avatar'"), R.id.item_xbtj_circle_image_xb_avatar, "field 'img_xb_avatar'");
    target.item_xbtj_tv_xb_name = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_xb_name, "field 'item_xbtj_tv_xb_name'"), R.id.item_xbtj_tv_xb_name, "field 'item_xbtj_tv_xb_name'");
    target.item_xbtj_tv_recommend_time = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_recommend_time, "field 'item_xbtj_tv_recommend_time'"), R.id.item_xbtj_tv_recommend_time, "field 'item_xbtj_tv_recommend_time'");
    target.item_xbtj_linear_web_base = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_web_base, "field 'item_xbtj_linear_web_base'"), R.id.item_xbtj_linear_web_base, "field 'item_xbtj_linear_web_base'");
    target.item_xbtj_web_main = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_web_main, "field 'item_xbtj_web_main'"), R.id.item_xbtj_web_main, "field 'item_xbtj_web_main'");
    // Both the rich-text and plain content views are required ids, so the layout must carry both.
    target.item_xbtj_richtv_content = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_richtv_content, "field 'item_xbtj_richtv_content'"), R.id.item_xbtj_richtv_content, "field 'item_xbtj_richtv_content'");
    target.item_xbtj_tv_content = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_content, "field 'item_xbtj_tv_content'"), R.id.item_xbtj_tv_content, "field 'item_xbtj_tv_content'");
    target.item_xbtj_img_cover = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_img_cover, "field 'item_xbtj_img_cover'"), R.id.item_xbtj_img_cover, "field 'item_xbtj_img_cover'");
    target.item_xbtj_recycler_goods_pic = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_recycler_goods_pic, "field 'item_xbtj_recycler_goods_pic'"), R.id.item_xbtj_recycler_goods_pic, "field 'item_xbtj_recycler_goods_pic'");
    target.item_xbtj_linear_recycler_goods_pic_base = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_recycler_goods_pic_base, "field 'item_xbtj_linear_recycler_goods_pic_base'"), R.id.item_xbtj_linear_recycler_goods_pic_base, "field 'item_xbtj_linear_recycler_goods_pic_base'");
    target.item_xbtj_linear_goods_detail = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_goods_detail, "field 'item_xbtj_linear_goods_detail'"), R.id.item_xbtj_linear_goods_detail, "field 'item_xbtj_linear_goods_detail'");
    target.item_xbtj_tv_goods_name = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_name, "field 'item_xbtj_tv_goods_name'"), R.id.item_xbtj_tv_goods_name, "field 'item_xbtj_tv_goods_name'");
    target.item_xbtj_tv_sales_volume = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_sales_volume, "field 'item_xbtj_tv_sales_volume'"), R.id.item_xbtj_tv_sales_volume, "field 'item_xbtj_tv_sales_volume'");
    target.item_xbtj_tv_goods_price = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_price, "field 'item_xbtj_tv_goods_price'"), R.id.item_xbtj_tv_goods_price, "field 'item_xbtj_tv_goods_price'");
    target.item_xbtj_tv_goods_coupon = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_coupon, "field 'item_xbtj_tv_goods_coupon'"), R.id.item_xbtj_tv_goods_coupon, "field 'item_xbtj_tv_goods_coupon'");
    // castView returns a generic type, which lets the JCVideoPlayer field take the result without
    // an explicit cast.
    target.item_xbtj_video_player = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_video_player, "field 'item_xbtj_video_player'"), R.id.item_xbtj_video_player, "field 'item_xbtj_video_player'");
    target.item_xbtj_img_praise = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_img_praise, "field 'item_xbtj_img_praise'"), R.id.item_xbtj_img_praise, "field 'item_xbtj_img_praise'");
    target.item_xbtj_tv_praise_num = finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_praise_num, "field 'item_xbtj_tv_praise_num'"), R.id.item_xbtj_tv_praise_num, "field 'item_xbtj_tv_praise_num'");
  }

  /**
   * Clears every field that bind sets, one for one, so the holder stops holding the item's views.
   * Until bind runs again, all of these fields read as null.
   */
  @Override public void unbind(T target) {
    target.img_xb_avatar = null;
    target.item_xbtj_tv_xb_name = null;
    target.item_xbtj_tv_recommend_time = null;
    target.item_xbtj_linear_web_base = null;
    target.item_xbtj_web_main = null;
    target.item_xbtj_richtv_content = null;
    target.item_xbtj_tv_content = null;
    target.item_xbtj_img_cover = null;
    target.item_xbtj_recycler_goods_pic = null;
    target.item_xbtj_linear_recycler_goods_pic_base = null;
    target.item_xbtj_linear_goods_detail = null;
    target.item_xbtj_tv_goods_name = null;
    target.item_xbtj_tv_sales_volume = null;
    target.item_xbtj_tv_goods_price = null;
    target.item_xbtj_tv_goods_coupon = null;
    target.item_xbtj_video_player = null;
    target.item_xbtj_img_praise = null;
    // Keep this list in step with bind: a field bound there but not cleared here would keep its
    // view after unbind.
    target.item_xbtj_tv_praise_num = null;
  }
}
