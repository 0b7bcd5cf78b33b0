/*
 * Holds the title of one tab; CustomTabLayout reads only getTitle.
 */
package com.alnotor.shoppingguide.ui.widget.tablayout;

/**
 * 标签
 */
public class TabEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
