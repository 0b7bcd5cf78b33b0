/*
 * Connects BrowseGoodsActivity's view fields to views found in a layout, and disconnects them
 * again. bind looks up each view by resource id on the given source and casts it to the type of
 * its field. unbind sets those same fields back to null. Both methods cover the same fifteen
 * fields, so any field added to one must also be added to the other.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app653358.R;

/**
 * Being generic over T lets it bind subclasses of BrowseGoodsActivity as well. The activity's
 * fields are package-private, which lets this class, in the same package, assign them directly.
 */
public class BrowseGoodsActivity$$ViewBinder<T extends BrowseGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    // castView checks the found view against the field's declared type. The id and description are
    // repeated so that its error message can name the field.
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_foot_goods_title, "field 'tvFootGoodsTitle'");
    target.tvFootGoodsTitle = finder.castView(view, R.id.tv_foot_goods_title, "field 'tvFootGoodsTitle'");
    view = finder.findRequiredView(source, R.id.linear_foot_goods_clear, "field 'linearFootGoodsClear'");
    target.linearFootGoodsClear = finder.castView(view, R.id.linear_foot_goods_clear, "field 'linearFootGoodsClear'");
    // Ids do not have to match field names: swipe_target fills recyclerFootGoods, and further down
    // custom_dialog_progress_message fills tvLoadingMessage.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerFootGoods'");
    target.recyclerFootGoods = finder.castView(view, R.id.swipe_target, "field 'recyclerFootGoods'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_fix_width, "field 'tvFixWidth'");
    target.tvFixWidth = finder.castView(view, R.id.tv_fix_width, "field 'tvFixWidth'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.btn_empty_to_shopping, "field 'btnEmptyToShopping'");
    target.btnEmptyToShopping = finder.castView(view, R.id.btn_empty_to_shopping, "field 'btnEmptyToShopping'");
    view = finder.findRequiredView(source, R.id.recycler_empty_recommend, "field 'recyclerEmptyRecommend'");
    target.recyclerEmptyRecommend = finder.castView(view, R.id.recycler_empty_recommend, "field 'recyclerEmptyRecommend'");
    view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'");
    target.relativeEmptyBase = finder.castView(view, R.id.relative_empty_base, "field 'relativeEmptyBase'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the views; any code that reads these
    // fields after unbind gets null.
    target.linearLeftBack = null;
    target.tvFootGoodsTitle = null;
    target.linearFootGoodsClear = null;
    target.recyclerFootGoods = null;
    target.mSwipeToLoadLayout = null;
    target.tvFixWidth = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.btnEmptyToShopping = null;
    target.recyclerEmptyRecommend = null;
    target.relativeEmptyBase = null;
  }
}
