/*
 * Converts dp to pixels and reads the screen size in pixels from the resources' display metrics.
 */
package com.alnotor.shoppingguide.util.common;

import android.content.Context;

/**
 * @Description: 尺寸换算与屏幕尺寸
 */
public class DensityUtil {

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
