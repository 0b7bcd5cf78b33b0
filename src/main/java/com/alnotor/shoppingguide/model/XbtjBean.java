/*
 * Holds one content entry: a long id, several text fields, an int type, a list of picture strings,
 * a long count with an int flag, two long time values, and video and cover strings. Each accessor
 * reads or overwrites one field with no validation, so the bean is a plain container.
 */
package com.alnotor.shoppingguide.model;

import java.util.List;

public class XbtjBean {
    private long rid;
    private String d_title;
    private String head;
    private String nickname;
    private int type;
    private String content;
    private List<String> pic_list;
    /**
     * These three values are strings, so the bean does no number parsing and returns them exactly
     * as set.
     */
    private String xiaoliang;
    private String quan_jine;
    private String yuanjia;
    /**
     * like_num and is_like have separate setters, and nothing here keeps the count in step with
     * the flag, so setting one leaves the other unchanged.
     */
    private long like_num;
    private int is_like;
    private long start_time;
    /**
     * start_time and server_time are stored separately with no relation enforced; this bean never
     * compares or subtracts them.
     */
    private long server_time;
   private String id_word;
   private String video_url;
   private String cover_pic;

    public String getContent() {
        return content;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public String getD_title() {
        return d_title;
    }

    public String getHead() {
        return head;
    }

    public String getId_word() {
        return id_word;
    }

    public int getIs_like() {
        return is_like;
    }

    public long getLike_num() {
        return like_num;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through the returned list change
     * this bean; it is null until setPic_list is called.
     */
    public List<String> getPic_list() {
        return pic_list;
    }

    public String getQuan_jine() {
        return quan_jine;
    }

    public long getRid() {
        return rid;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getXiaoliang() {
        return xiaoliang;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public void setD_title(String d_title) {
        this.d_title = d_title;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId_word(String id_word) {
        this.id_word = id_word;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }

    public void setQuan_jine(String quan_jine) {
        this.quan_jine = quan_jine;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setXiaoliang(String xiaoliang) {
        this.xiaoliang = xiaoliang;
    }

    public void setYuanjia(String yuanjia) {
        this.yuanjia = yuanjia;
    }
}
