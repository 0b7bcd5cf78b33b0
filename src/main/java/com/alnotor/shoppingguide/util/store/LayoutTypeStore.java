/*
 * Keeps the chosen goods list layout in private SharedPreferences; until a value is saved, reads
 * return 50002, the grid layout.
 */
package com.alnotor.shoppingguide.util.store;

import android.content.Context;

/**
 * @Description: 商品列表样式：50002 网格，50001 列表
 */
public class LayoutTypeStore {

    private static final String PREFS = "goods_list_layout";
    private static final String KEY = "layout_type";

    public static int getLayoutType(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 50002);
    }

    public static void setLayoutType(Context context, int layoutType) {
        // apply writes to disk in the background, while later reads in the same process already
        // see the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, layoutType).apply();
    }
}
