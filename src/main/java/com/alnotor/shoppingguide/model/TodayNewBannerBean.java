/*
 * Read-only holder for one banner: image, url, an int type, and the ci and cn strings, all exposed
 * through getters with no setters.
 */
package com.alnotor.shoppingguide.model;

/**
 * 今日上新 Banner
 */
public class TodayNewBannerBean {
    private String image;
    private String url;
    private int type;
    private String ci;
    private String cn;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }
}
