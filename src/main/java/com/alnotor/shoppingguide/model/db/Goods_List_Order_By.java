/*
 * Row holding one goods list's saved sort order; the category presenter stores "category_" plus a
 * category id in goods_list and reads list_order_by back.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 商品列表 排序方式
 */
public class Goods_List_Order_By {
    private String goods_list;
    private String list_order_by;

    public void setGoods_list(String goods_list) {
        this.goods_list = goods_list;
    }

    public String getListOrderBy() {
        return list_order_by;
    }

    public void setList_order_by(String list_order_by) {
        this.list_order_by = list_order_by;
    }
}
