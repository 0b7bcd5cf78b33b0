/*
 * Describes the new-arrivals list that TodayNewsArrivalFragment implements for
 * NewsArrivalPresenter. It exposes views plus one action.
 */
package com.alnotor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NewsListView {
    Activity getHostActivity();

    /**
     * A plain RecyclerView, where the other list views use BetterRecyclerView.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    View getCutLineView();

    LinearLayout getErrorReloadLayout();

    /**
     * Implemented by asking IndexTodayNewsFragment to refresh its current count.
     */
    void refreshIndexHeader();

    GridLayoutManager getLayoutManager();
}
