/*
 * Gson target for a flat goods list reply; the recommend call and getGoodsList both decode into
 * this status-plus-list shape.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/**
 * 商品列表
 */
public class ResponseGoods {
    private int status;
    private List<GoodsNormalBean> data;

    public int getStatus() {
        return status;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
