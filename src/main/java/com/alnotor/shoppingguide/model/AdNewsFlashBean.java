/*
 * Holds one flash-news ad entry as plain mutable state: a long id, a title, a second title with
 * its body text, an open-type code, and a content string with its content-type code. Each getter
 * returns its field as stored and each setter overwrites it with no check, so null strings and any
 * int code pass through unchanged.
 */
package com.alnotor.shoppingguide.model;

public class AdNewsFlashBean {
    /**
     * A long, so ids beyond the int range are kept whole.
     */
    private long ad_id;
    private String title;
    private String flash_title;
    private String flash_content;
    private int open_type;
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

    public String getFlash_content() {
        return flash_content;
    }

    public String getFlash_title() {
        return flash_title;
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

    public void setFlash_content(String flash_content) {
        this.flash_content = flash_content;
    }

    public void setFlash_title(String flash_title) {
        this.flash_title = flash_title;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
