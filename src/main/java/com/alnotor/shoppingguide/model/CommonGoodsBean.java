/*
 * Holds one goods entry for a list: ids for the goods and its coupon, the coupon value, image,
 * price, sales count and title as strings, plus two int flags and a long start time. Every
 * accessor reads or overwrites one field directly, with no validation or conversion.
 */
package com.alnotor.shoppingguide.model;

public class CommonGoodsBean {
    private String coupon_id;
    private String coupon_value;
    private String goods_id;
    private String id;
    private String image;
    /**
     * Kept as text, so this bean does no rounding or parsing; whatever number format is supplied
     * comes back as is.
     */
    private String price;
    private String sell_num;
    private String title;
    /**
     * Both flags are plain ints with no range check, so any value, not only 0 or 1, is stored and
     * returned.
     */
    private int is_new;
    private int is_tmall;
    /**
     * A long, so values past the int range are kept whole.
     */
    private long start_time;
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

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
