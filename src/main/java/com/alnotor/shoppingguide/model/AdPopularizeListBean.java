/*
 * Holds one item of an ad list: a long id, a title, an image string with only a height stored, an
 * open-type code, and a content string with its content-type code. Accessors read and overwrite
 * the fields directly with no checks, so null strings and unknown codes pass through unchanged.
 */
package com.alnotor.shoppingguide.model;

public class AdPopularizeListBean {
    /**
     * Stored as a long, like the ad id in the other ad beans.
     */
    private long ad_id;
    private String title;
    private String img_url;
    private int open_type;
    private int img_height;
    private String content;
    private int content_type;

    public long getAd_id() {
        return ad_id;
    }

    public String getContent() {
        return content;
    }

    public int getContent_type() {
        return content_type;
    }

    public int getImg_height() {
        return img_height;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getOpen_type() {
        return open_type;
    }

    public String getTitle() {
        return title;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
