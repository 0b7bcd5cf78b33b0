/*
 * Binds five views of DdqActivity's layout to its fields with ButterKnife, and unbind nulls the
 * same five. A view missing from source, or of the wrong type, makes bind throw with the quoted
 * field name.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

public class DdqActivity$$ViewBinder<T extends com.alnotor.shoppingguide.ui.activity.DdqActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.tv_ddq_list_title, "field 'tvDdqListTitle'");
        target.tvDdqListTitle = finder.castView(view, R.id.tv_ddq_list_title, "field 'tvDdqListTitle'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Clearing these fields releases the activity's hold on the views. The floating-button fields
     * and the tab layout, which DdqActivity finds by hand, are not touched here.
     */
    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.tab = null;
        target.tvDdqListTitle = null;
        target.linearLeftBack = null;
        target.linearLoading = null;
    }
}
