/*
 * Like record for a recommended item: a long rid and an int is_like, with plain accessors and no
 * check on either value.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 小编推荐 点赞记录
 */
public class Xbtj_Like {
    private long rid;
    private int is_like;

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
