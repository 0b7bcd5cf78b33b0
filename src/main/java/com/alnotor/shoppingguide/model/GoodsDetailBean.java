/*
 * Holds the full detail of one goods item: ids, title, image, two price strings, sales count, a
 * list of tag strings, detail text, two further address-like strings, a video flag, an overdue
 * flag and two long time values. Each accessor reads or overwrites a single field with no
 * validation or copying, so the bean is a plain container that setters fill and getters read in
 * any order.
 */
package com.alnotor.shoppingguide.model;

import java.util.List;

public class GoodsDetailBean {
    private String goods_id;
    private String id;
    private String title;
    private String image;
    private int is_video;
    /**
     * Both price and quan_price are strings, so this bean does no arithmetic or rounding on them.
     */
    private String price;
    private String quan_price;
    private String sell_num;
    private List<String> goods_tag;
    private String details;
    private String url;
    private String video_url;
    private int overdue;
    private long server_time;
    private long start_time;

    public String getDetails() {
        return details;
    }

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean and in every other holder of that list; null is returned if no list was set.
     */
    public List<String> getGoods_tag() {
        return goods_tag;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public String getQuan_price() {
        return quan_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Keeps the passed reference rather than copying it, so later edits to that list are seen
     * here.
     */
    public void setGoods_tag(List<String> goods_tag) {
        this.goods_tag = goods_tag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
