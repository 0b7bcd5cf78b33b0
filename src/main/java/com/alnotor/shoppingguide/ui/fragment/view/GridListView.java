/*
 * Describes a grid list to code that fills it. Unlike GoodsListView, it takes a fragment tag
 * instead of a category tag and has no sort bar, loading layout or cut line.
 */
package com.alnotor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alnotor.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Identifies the hosting fragment; its meaning is set by implementers.
     */
    String getFragmentTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();

}
