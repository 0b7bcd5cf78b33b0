/*
 * Gson target for the home floating ad reply, reusing StartPageBean as the data payload beside the
 * status code.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.StartPageBean;

/**
 * 首页悬浮广告
 */
public class ResponseFloatAd {
    private int status;
    private StartPageBean data;

    public int getStatus() {
        return status;
    }

    public StartPageBean getData() {
        return data;
    }
}
