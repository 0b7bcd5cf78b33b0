/*
 * A ScrollView subclass that adds only the two-argument constructor used when inflating from XML.
 */
package com.alnotor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情的滚动容器
 */
public class NotifyingScrollView extends ScrollView {

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
