/*
 * Wires the search header's three views into HeaderVHSearchGoods and clears them. bind finds each
 * view by id and casts it into the holder field, and unbind nulls them. Both methods must cover
 * the same three fields.
 */
package com.alnotor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app653358.R;

public class HeaderVHSearchGoods$$ViewBinder<T extends HeaderVHSearchGoods> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id recycler_header_search goes into the field named mRecyclerViewHot, so the
    // id and field names differ here.
    view = finder.findRequiredView(source, R.id.recycler_header_search, "field 'mRecyclerViewHot'");
    target.mRecyclerViewHot = finder.castView(view, R.id.recycler_header_search, "field 'mRecyclerViewHot'");
    view = finder.findRequiredView(source, R.id.scroll_header_search, "field 'scroll_header_search'");
    target.scroll_header_search = finder.castView(view, R.id.scroll_header_search, "field 'scroll_header_search'");
    view = finder.findRequiredView(source, R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'");
    target.linear_heard_sear_remind = finder.castView(view, R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerViewHot = null;
    target.scroll_header_search = null;
    target.linear_heard_sear_remind = null;
  }
}
