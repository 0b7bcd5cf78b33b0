/*
 * Shows a short toast through GuideApplication's context, so callers need no Context of their own.
 */
package com.alnotor.shoppingguide.util.common;

import android.widget.Toast;

import com.alnotor.shoppingguide.GuideApplication;

/**
 * @Description: Toast提示
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(GuideApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
