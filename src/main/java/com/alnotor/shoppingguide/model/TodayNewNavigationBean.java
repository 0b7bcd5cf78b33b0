/*
 * Read-only holder for one navigation cell; NavigationAdapter shows its image and name, while url
 * and type are reachable only through getters.
 */
package com.alnotor.shoppingguide.model;

/**
 * 今日上新 导航入口：1商品 2网页 3自定义分类 4标签
 */
public class TodayNewNavigationBean {
    private String name;
    private String image;
    private String url;
    private int type;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
