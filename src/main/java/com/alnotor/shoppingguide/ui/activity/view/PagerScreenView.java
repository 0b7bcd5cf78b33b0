/*
 * Gives callers a paged screen's HackyViewPager, loading layout and frame layout. It returns
 * BaseActivity rather than Activity, so callers reach BaseActivity members without a cast.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.widget.HackyViewPager;

public interface PagerScreenView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    FrameLayout getFrameLayout();
}
