/*
 * Carries the settings of one promotion slot as mutable fields, read and written through paired
 * accessors with no logic between them. Four of the eight int fields start with nonzero values and
 * the rest start at zero, so a bean that is never filled still reports those four. The setters
 * overwrite the starting values with whatever is passed, including zero or negative numbers.
 */
package com.alnotor.shoppingguide.model;

public class AdPopularizeInfoBean {
    private long server_time;
    private long assign_id;
    private long id;
    private int switch_type;
    /**
     * Starts at 4000 rather than 0, so a reader sees 4000 until setSwitch_time replaces it.
     */
    private int switch_time = 4000;
    private int close_btn;
    private int close_after;
    private int content_source;
    /**
     * Width and height both start at 250, so an unfilled bean reports a 250 by 250 size; each has
     * its own setter, so the two may differ afterwards.
     */
    private int img_width = 250;
    private int img_height = 250;
    /**
     * Starts at 1, not at the int default of 0, and stays 1 until setEmptyList is called.
     */
    private int emptyList = 1;

    public long getAssign_id() {
        return assign_id;
    }

    public int getClose_after() {
        return close_after;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public int getContent_source() {
        return content_source;
    }

    public int getEmptyList() {
        return emptyList;
    }

    public long getId() {
        return id;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getImg_width() {
        return img_width;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSwitch_time() {
        return switch_time;
    }

    public int getSwitch_type() {
        return switch_type;
    }

    public void setAssign_id(long assign_id) {
        this.assign_id = assign_id;
    }

    public void setClose_after(int close_after) {
        this.close_after = close_after;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setContent_source(int content_source) {
        this.content_source = content_source;
    }

    public void setEmptyList(int emptyList) {
        this.emptyList = emptyList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSwitch_time(int switch_time) {
        this.switch_time = switch_time;
    }

    public void setSwitch_type(int switch_type) {
        this.switch_type = switch_type;
    }
}
