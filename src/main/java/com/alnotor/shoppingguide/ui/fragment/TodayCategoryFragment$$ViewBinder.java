/*
 * Copies eight views from the fragment's root view into the matching fields of a
 * TodayCategoryFragment when ButterKnife binds it, and nulls the same fields on unbind. The two
 * methods must always cover the same set of fields.
 */
package com.alnotor.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id under source and casts the result to the field's type.
   * findRequiredView fails when the id is absent, and the quoted string names the field in that
   * failure message. The layout the fragment inflates must contain all eight ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = (com.alnotor.shoppingguide.ui.widget.BetterRecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The sort view uses an id specific to this screen, order_view_today_category. The nine-nine
    // binder uses order_view_nine_nine_list instead, so the two layouts cannot be swapped.
    view = (View) finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'");
    target.orderView = (com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView) finder.castView(view, R.id.order_view_today_category, "field 'orderView'");
    view = (View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = (android.widget.ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = (View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = (android.widget.TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = (View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = (android.widget.Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = (View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = (android.widget.LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = (View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = (android.widget.LinearLayout) finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Clears every field that bind set, so the fragment releases the destroyed view tree. Getters
   * that read these fields return null afterwards.
   */
  @Override
  public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.orderView = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
