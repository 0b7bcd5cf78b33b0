/*
 * Extends ActivityViews with the widgets of a filtered goods list screen: its result list, a
 * no-result layout with a retry button, and an ordering control. Callers drive all of them through
 * the interface.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnotor.shoppingguide.ui.activity.views.ActivityViews;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;

public interface FilterListScreenView extends ActivityViews {

    RecyclerView getResultRecyclerView();

    RelativeLayout getFilterLayout();

    TextView getTitleView();

    LinearLayout getNoResultLayout();

    Button getRetryView();

    TextView getCountTextView();


    GoodsListOrderByView getOrderByView();
}
