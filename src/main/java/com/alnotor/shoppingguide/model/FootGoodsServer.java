/*
 * Holds one goods record with string ids, title, image, coupon data, price, sales count and a time
 * string, plus four int flags. Accessors read and overwrite one field each with no checks. The
 * overdue flag has two readers, getOverdue and isOverdue, which return the same int, so code may
 * use either and both see every setOverdue call.
 */
package com.alnotor.shoppingguide.model;

public class FootGoodsServer {
    private String id;
    private String goods_id;
    private String title;
    private String image;
    private String coupon_id;
    private String coupon_value; //优惠券
    private String price;
    private String sell_num;
    /**
     * Kept as a String and returned exactly as set, with no parsing.
     */
    private String quan_time;
    private int is_tmall;  //1为天猫 0为淘宝
    /**
     * The explicit 0 equals the int default, so a fresh bean reports 0 from both readers until
     * setOverdue is called.
     */
    private int overdue = 0;
    private int is_new;
    private int is_video; //0 无视频 1 有视频

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns an int despite the is prefix, the same value as getOverdue, so callers compare it to
     * a number rather than use it as a boolean.
     */
    public int isOverdue() {
        return overdue;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_time(String quan_time) {
        this.quan_time = quan_time;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
