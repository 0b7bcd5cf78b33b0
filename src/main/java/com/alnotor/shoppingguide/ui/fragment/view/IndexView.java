package com.alnotor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnotor.shoppingguide.ui.fragment.base.BaseFragment;
import com.alnotor.shoppingguide.ui.widget.DragFloatView;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;
import com.alnotor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Describes the index screen to code that drives it: title logo and hot-search views, host
 * activity and fragment, tab pager, grid, error layout and the draggable floating ad.
 */
public interface IndexView {
    ImageView getTitleLogoView();

    TextView getHotSearchTextView();

    LinearLayout getTitleLogoLayout();

    Activity getHostActivity();

    /**
     * Returns the screen as a BaseFragment, unlike the other getters, which return views.
     */
    BaseFragment getBaseFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatAdImage();

    /**
     * The draggable container for the floating ad; getFloatAdImage returns the image shown inside
     * it.
     */
    DragFloatView getFloatAdView();

    View getCutLineView();
}
