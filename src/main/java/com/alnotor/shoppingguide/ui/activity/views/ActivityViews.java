/*
 * Declares the views and helpers an activity exposes to code that drives a list screen. These are
 * the recycler with its grid manager and top and bottom spacing decorations, and the
 * pull-to-refresh layout. It also covers the empty, loading, progress and error panels with their
 * texts and reload button, plus the host activity and its intent.
 */
package com.alnotor.shoppingguide.ui.activity.views;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alnotor.shoppingguide.util.SpaceItemDecoration;

public interface ActivityViews {

    Activity getActivity();

    RecyclerView getRecyclerView();

    GridLayoutManager getGridLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getEmptyLayout();

    LinearLayout getLoadingLayout();

    SpaceItemDecoration getTopDecoration();

    SpaceItemDecoration getBottomDecoration();

    Intent getIntent();

    TextView getErrorText();

    TextView getEmptyText();

    LinearLayout getErrorLayout();

    Button getReloadButton();

    LinearLayout getProgressLayout();
}
