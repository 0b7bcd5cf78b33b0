/*
 * Exposes the pieces of a pull-to-refresh list. XbtjActivity implements it, and there
 * getLayoutManager returns null until initData has run.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RefreshListView {

    Activity getActivity();

    RecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();
}
