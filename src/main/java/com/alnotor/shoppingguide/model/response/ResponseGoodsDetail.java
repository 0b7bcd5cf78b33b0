/*
 * Gson target for a single goods detail reply: a status code and one GoodsDetailBean as data.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.GoodsDetailBean;

/**
 * 商品详情
 */
public class ResponseGoodsDetail {
    private int status;
    private GoodsDetailBean data;

    public int getStatus() {
        return status;
    }

    public GoodsDetailBean getData() {
        return data;
    }
}
