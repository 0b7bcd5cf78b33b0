/*
 * Opens WebViewAdActivity, passing the URL and the caller's intentType under the keys
 * WebViewaddress and intentType.
 */
package com.alnotor.shoppingguide.util.router;

import android.app.Activity;
import android.content.Intent;

import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;

/**
 * @Description: 打开领券购买页面
 */
public class CouponRouter {

    public static void open(Activity activity, String url, int intentType) {
        Intent intent = new Intent(activity, WebViewAdActivity.class);
        intent.putExtra("WebViewaddress", url);
        intent.putExtra("intentType", intentType);
        activity.startActivity(intent);
    }
}
