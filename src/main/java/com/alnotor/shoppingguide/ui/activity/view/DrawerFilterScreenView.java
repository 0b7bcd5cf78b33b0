/*
 * Declares the widgets of a drawer-based goods filter screen on top of ActivityViews, so code
 * holding the interface can read and change them without knowing the implementing class. Category,
 * brand and price each have both a LinearLayout getter and a TagFlowLayout getter.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alnotor.shoppingguide.ui.activity.views.ActivityViews;
import com.alnotor.shoppingguide.ui.widget.CleanableEditText;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface DrawerFilterScreenView extends ActivityViews {

    DrawerLayout getDrawerLayout();

    RelativeLayout getSearchBar();

    CleanableEditText getSearchInput();

    RelativeLayout getTopBar();

    LinearLayout getCategoryLayout();

    LinearLayout getBrandLayout();

    LinearLayout getPriceLayout();

    LinearLayout getEmptyContainer();

    TextView getEmptyHintView();

    LinearLayout getTagContainer();

    RecyclerView getDrawerRecyclerView();

    LinearLayout getSortLayout();

    LinearLayout getSalesLayout();

    LinearLayout getReserveLayout();

    LinearLayout getSpecLayout();

    LinearLayout getAreaLayout();

    GoodsListOrderByFilterView getFilterView();

    TextView getResultTextView();

    TextView getCountTextView();

    TagFlowLayout getCategoryTags();

    TagFlowLayout getBrandTags();

    TagFlowLayout getPriceTags();

    /**
     * A ToggleButton is returned, so callers can read or set its checked state as well as its view
     * properties.
     */
    ToggleButton getFilterToggle();

}
