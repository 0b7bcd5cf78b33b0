/*
 * Looks up the footer's three child views by resource id inside the source, casts each to its
 * field's type and stores it on the FooterViewHolder; unbind clears the same three fields.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.view.View;

import com.dataoke.shoppingguide.app653358.R;

public class FooterViewHolder$$ViewBinder<T extends com.alnotor.shoppingguide.adapter.holder.FooterViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error quoting the field name when the id is absent, so a
        // layout that drops one of these ids fails at bind time.
        target.progress = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
        target.tv_load_prompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'"), R.id.tv_load_prompt, "field 'tv_load_prompt'");
        target.image_net_error_wifi = finder.castView((View) finder.findRequiredView(source, R.id.image_net_error_wifi, "field 'image_net_error_wifi'"), R.id.image_net_error_wifi, "field 'image_net_error_wifi'");
    }

    @Override
    public void unbind(T target) {
        target.progress = null;
        target.tv_load_prompt = null;
        target.image_net_error_wifi = null;
    }
}
