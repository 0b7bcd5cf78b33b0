/*
 * Extends ActivityViews with the title, ordering control and content layout of a sortable list
 * screen, so callers can update them through the interface.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnotor.shoppingguide.ui.activity.views.ActivityViews;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;

public interface SortListScreenView extends ActivityViews {

    TextView getTitleView();

    GoodsListOrderByView getOrderByView();

    LinearLayout getContentLayout();

}
