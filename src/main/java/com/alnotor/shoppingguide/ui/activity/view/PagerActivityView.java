/*
 * Exposes a paged screen's host Activity, launch Intent, NoScrollViewPager, top and bottom bars
 * and back image. Callers can work with them without referencing the activity class.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alnotor.shoppingguide.ui.widget.NoScrollViewPager;

public interface PagerActivityView {

    Activity getActivity();

    NoScrollViewPager getPagerView();

    Intent getLaunchIntent();

    RelativeLayout getTopLayout();

    ImageView getBackImage();

    LinearLayout getBottomLayout();

}
