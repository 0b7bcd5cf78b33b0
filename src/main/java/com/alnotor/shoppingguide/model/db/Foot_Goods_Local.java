/*
 * Row type for the browse-history table foot_goods_local, written by GoodsRecordManager.save from
 * a goods detail and read back newest first.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 我的足迹 本地记录
 */
public class Foot_Goods_Local {
    /**
     * GoodsRecordManager matches rows on this value when replacing, updating overdue and deleting.
     */
    private String goods_id;
    private String title;
    private String image;
    /**
     * price, coupon_value and sell_num are kept as the strings given; the holders format price and
     * coupon only at display time.
     */
    private String price;
    private String coupon_value;
    private String sell_num;
    /**
     * The only field GoodsRecordManager.updateOverdue changes after insert.
     */
    private int overdue;
    /**
     * Milliseconds from System.currentTimeMillis; there is no getter, but the column is the sort
     * key for queryAll.
     */
    private long browse_time;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setBrowse_time(long browse_time) {
        this.browse_time = browse_time;
    }
}
