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

    RecyclerView getGoodsRecyclerView();

    RecyclerView getListRecyclerView();

    LinearLayout getBottomLayout();

    LinearLayout getFooterLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getErrorLayout();

    RelativeLayout getLoadingLayout();

    TextView getEmptyTextView();

    TextView getErrorTextView();

    Button getReloadButton();

    Button getRetryButton();
}
