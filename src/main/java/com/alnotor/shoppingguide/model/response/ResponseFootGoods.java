/*
 * Gson target for the footprint state check; the footprint presenter copies each item's overdue
 * value into local records when status is 0.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.FootGoodsServer;
import java.util.List;

/**
 * 足迹商品的状态
 */
public class ResponseFootGoods {
    private int status;
    private List<FootGoodsServer> data;

    public int getStatus() {
        return status;
    }

    public List<FootGoodsServer> getData() {
        return data;
    }
}
