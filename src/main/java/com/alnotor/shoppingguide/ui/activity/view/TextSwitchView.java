/*
 * Exposes an icon, title, subtitle and content layout, plus an HTextView, which animates the
 * change from one text to the next, along with the host Activity.
 */
package com.alnotor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanks.htextview.HTextView;

public interface TextSwitchView {

    Activity getActivity();

    ImageView getIconView();

    TextView getTitleView();

    HTextView getTextSwitcher();

    TextView getSubtitleView();

    LinearLayout getContentLayout();

}
