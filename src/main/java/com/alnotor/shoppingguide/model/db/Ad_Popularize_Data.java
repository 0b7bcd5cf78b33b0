/*
 * Row type for the ad_popularize_data table, which LocalDbHelper creates and fills by reflection
 * with one column per field. Strings become TEXT and the int and long fields INTEGER.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 推广广告 本地缓存
 */
public class Ad_Popularize_Data {
    /**
     * ad_id, show_time and server_time are longs, so query reads them with getLong and large
     * values keep their full range.
     */
    private long ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    private int img_height;
    private int open_type;
    /**
     * Has a setter but no getter; AdDataDaoImpl filters and deletes on this column by name.
     */
    private int ad_type;
    private long show_time;
    private long server_time;

    public long getAd_id() {
        return ad_id;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public long getShow_time() {
        return show_time;
    }

    public void setShow_time(long show_time) {
        this.show_time = show_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
