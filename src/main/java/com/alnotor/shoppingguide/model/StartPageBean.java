/*
 * Holds one entry with an image string, a target string, an int type, an int page id, an int
 * priority and two short-named strings. Accessors read or overwrite one field each. Nothing here
 * sorts or compares entries by priority; the bean only stores the number.
 */
package com.alnotor.shoppingguide.model;

public class StartPageBean {
    private String image;
    private String url;
    private int type;
    private int page_id;
    private int priority;
    private String cn;
    private String ci;

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }

    public String getImage() {
        return image;
    }

    public int getPage_id() {
        return page_id;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
