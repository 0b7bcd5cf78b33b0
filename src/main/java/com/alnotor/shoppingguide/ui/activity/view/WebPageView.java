/*
 * Declares the same getters with the same signatures as WebPageLoadingView, so one class can
 * implement both interfaces with a single set of methods.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

public interface WebPageView {

    Activity getActivity();

    Intent getLaunchIntent();

    LinearLayout getContentLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    TextView getTitleView();

    ImageView getImageView();

}
