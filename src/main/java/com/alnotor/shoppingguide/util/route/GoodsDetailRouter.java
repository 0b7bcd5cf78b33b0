/*
 * Starts GoodsDetailActivity from the given activity with the detail bean under the extra key
 * intentBean; tests read it back as a Serializable extra.
 */
package com.alnotor.shoppingguide.util.route;

import android.app.Activity;
import android.content.Intent;

import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.ui.activity.GoodsDetailActivity;

/**
 * @Description: 打开商品详情
 */
public class GoodsDetailRouter {

    public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean intentBean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("intentBean", intentBean);
        activity.startActivity(intent);
    }
}
