/*
 * Carries one banner's url, readable only through getUrl.
 */
package com.alnotor.shoppingguide.model;

/**
 * 咚咚抢 Banner，url 为图片地址
 */
public class DdqBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
