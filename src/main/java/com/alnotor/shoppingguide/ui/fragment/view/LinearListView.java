/*
 * Describes a vertically scrolling list. It differs from the grid views by its
 * LinearLayoutManager, a page index and an empty-state layout, and it shares their
 * floating-button, error, loading and reload views.
 */
package com.alnotor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alnotor.shoppingguide.ui.widget.BetterRecyclerView;

public interface LinearListView {
    Activity getHostActivity();

    /**
     * Page index supplied by the implementer.
     */
    int getPageIndex();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * The layout shown when the list has no items.
     */
    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
