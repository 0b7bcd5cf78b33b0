/*
 * Row type for the filter_goods_source table, read in id order by FilterRepository;
 * SourceFilterAdapter copies each field onto the matching pro_ field of a Filter_Goods_Property.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 搜索筛选 商品来源
 */
public class Filter_Goods_Source {
    private String src_name;
    private String src_name_ch;
    /**
     * Stored as INTEGER and read back with getInt.
     */
    private int src_value;

    public String getSrc_name() {
        return src_name;
    }

    public void setSrc_name(String src_name) {
        this.src_name = src_name;
    }

    public String getSrc_name_ch() {
        return src_name_ch;
    }

    public void setSrc_name_ch(String src_name_ch) {
        this.src_name_ch = src_name_ch;
    }

    public int getSrc_value() {
        return src_value;
    }

    public void setSrc_value(int src_value) {
        this.src_value = src_value;
    }
}
