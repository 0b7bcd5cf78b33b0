/*
 * Gives code holding it a linear goods list screen with two RecyclerViews, one for recommendations
 * and one for the list. It also exposes swipe refresh and loading, error, empty and clear states.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface ListScreenView {

    Activity getActivity();

    Intent getLaunchIntent();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecommendRecyclerView();

    RecyclerView getListRecyclerView();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    /**
     * Declared as LinearLayoutManager, so an implementation cannot supply a grid manager here.
     */
    LinearLayoutManager getLayoutManager();

    LinearLayout getClearLayout();

    RelativeLayout getEmptyLayout();

    TextView getLoadingTextView();

    TextView getErrorTextView();

    Button getToShoppingButton();

    Button getRetryButton();
}
