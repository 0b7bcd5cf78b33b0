/*
 * Holds the label and body of one news flash entry; NewsFlashView shows the title in brackets
 * before the content.
 */
package com.alnotor.shoppingguide.ui.widget.newsflash;

/**
 * 快报条目：标签 + 内容
 */
public class NewsFlashItem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
