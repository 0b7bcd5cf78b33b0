/*
 * Request parameters for a detail-picture lookup, carrying only the item_num_id string that
 * callers set.
 */
package com.alnotor.shoppingguide.model.request;

/**
 * 淘宝详情图 请求参数
 */
public class RequestDetailPic {
    private String item_num_id;

    public void setItem_num_id(String item_num_id) {
        this.item_num_id = item_num_id;
    }
}
