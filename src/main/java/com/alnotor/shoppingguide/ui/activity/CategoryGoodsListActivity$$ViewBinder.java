/*
 * Connects the category goods list screen's layout views to the activity's fields through
 * ButterKnife. bind looks each view up by id in source and stores it on the target, cast to the
 * field's type. unbind clears the same fields. The two methods must stay in step: all seventeen
 * fields that bind sets are cleared in unbind, so adding a bound view means editing both.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

/**
 * T is bounded to CategoryGoodsListActivity so bind and unbind can read and write its
 * package-visible view fields directly.
 */
public class CategoryGoodsListActivity$$ViewBinder<T extends com.alnotor.shoppingguide.ui.activity.CategoryGoodsListActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched with findRequiredView, which throws with the quoted field description
     * when the id is missing from source. castView then converts it to the field's type and also
     * throws with that description on a type mismatch. The first failing lookup ends the method,
     * so every field after it stays unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; its value only matters between each
        // findRequiredView and the castView that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_category_goods_list_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_category_goods_list_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'");
        target.imageLeftBack = finder.castView(view, R.id.image_left_back, "field 'imageLeftBack'");
        // The layout id linear_left_back is stored in the field named linearRightBack; the
        // activity's onClick matches clicks on that same id.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.linear_left_back, "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.order_view_category_goods_list, "field 'orderByView'");
        target.orderByView = finder.castView(view, R.id.order_view_category_goods_list, "field 'orderByView'");
        // The goods RecyclerView is looked up under the id swipe_target, and the SwipeToLoadLayout
        // that wraps it is bound right after.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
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
        // tvLoadingMessage is taken from the id custom_dialog_progress_message, so the activity's
        // layout must contain a TextView with that id.
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    }

    /**
     * Nulling every field drops the activity's references to the view tree. Any code that touches
     * these fields afterwards gets null, so such code may only run between bind and unbind.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.imageLeftBack = null;
        target.linearRightBack = null;
        target.orderByView = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
    }
}
