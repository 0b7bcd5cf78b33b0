/*
 * Gives outside code the host activity and the views for cache size, version name, version layout
 * and top logo.
 */
package com.alnotor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ErrorReminderView {
    Activity getHostActivity();

    TextView getCacheSizeView();

    TextView getVersionNameView();

    LinearLayout getVersionLayout();

    ImageView getTopLogoView();
}
