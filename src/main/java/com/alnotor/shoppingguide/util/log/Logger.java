/*
 * Thin wrappers over android.util.Log: debug, print and error map to d, i and e, using the fixed
 * tag ShoppingGuide unless a tag is given.
 */
package com.alnotor.shoppingguide.util.log;

import android.util.Log;

/**
 * @Description: 日志工具
 */
public class Logger {

    private static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
