/*
 * Exposes a grid goods screen to code holding this interface: the host Activity and launch Intent,
 * the swipe and grid widgets, loading and error layouts, and a floating button group. It does not
 * extend ActivityViews, so it declares getActivity itself.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;

public interface GridListScreenView {

    Activity getActivity();

    Intent getLaunchIntent();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    /**
     * The return type is GridLayoutManager, so an implementation has to lay its list out as a
     * grid.
     */
    GridLayoutManager getGridLayoutManager();

    GoodsListOrderByView getOrderByView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatBtnToTop();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    Button getRetryButton();

}
