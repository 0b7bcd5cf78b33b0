/*
 * Keeps the application Context in a static field so code without a Context of its own, such as
 * LocalDbHelper, can reach it.
 */
package com.alnotor.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * @Description: 应用入口，保存全局Context，供数据库、Toast等无Context的调用使用
 */
public class GuideApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getContext returns null until onCreate has run.
        context = getApplicationContext();
    }
}
