/*
 * Row type for the filter_price_rang table; both bounds are kept as text, and FilterRepository
 * returns a new instance with both null when no range is stored.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 搜索筛选 价格区间
 */
public class Filter_Price_Rang {
    private String price_low;
    private String price_high;

    public String getPrice_low() {
        return price_low;
    }

    public void setPrice_low(String price_low) {
        this.price_low = price_low;
    }

    public String getPrice_high() {
        return price_high;
    }

    public void setPrice_high(String price_high) {
        this.price_high = price_high;
    }
}
