/*
 * Adds three string fields and two long counters on top of GoodsNormalBean, so one instance
 * carries all the base goods fields and accessors plus these five. The added accessors read and
 * overwrite their fields directly with no checks, and the two counters are independent: nothing
 * keeps one below the other.
 */
package com.alnotor.shoppingguide.model;

public class DdqGoodsBean extends GoodsNormalBean {
    private String sf_wenan;
    private String pinpai_image;
    private String pinpai_name;
    private long quan_num;
    private long quan_over;

    public String getPinpai_image() {
        return pinpai_image;
    }

    public String getPinpai_name() {
        return pinpai_name;
    }

    public long getQuan_num() {
        return quan_num;
    }

    public long getQuan_over() {
        return quan_over;
    }

    public String getSf_wenan() {
        return sf_wenan;
    }

    public void setPinpai_image(String pinpai_image) {
        this.pinpai_image = pinpai_image;
    }

    public void setPinpai_name(String pinpai_name) {
        this.pinpai_name = pinpai_name;
    }

    public void setQuan_num(long quan_num) {
        this.quan_num = quan_num;
    }

    public void setQuan_over(long quan_over) {
        this.quan_over = quan_over;
    }

    public void setSf_wenan(String sf_wenan) {
        this.sf_wenan = sf_wenan;
    }
}
