/*
 * Row type for the filter_goods_property table; SourceFilterAdapter also builds these from sources
 * so they can share the property grid.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 搜索筛选 商品属性
 */
public class Filter_Goods_Property {
    private String pro_name;
    private String pro_name_ch;
    /**
     * An int, so it is stored as INTEGER and read back with getInt.
     */
    private int pro_value;

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getPro_name_ch() {
        return pro_name_ch;
    }

    public void setPro_name_ch(String pro_name_ch) {
        this.pro_name_ch = pro_name_ch;
    }

    public int getPro_value() {
        return pro_value;
    }

    public void setPro_value(int pro_value) {
        this.pro_value = pro_value;
    }
}
