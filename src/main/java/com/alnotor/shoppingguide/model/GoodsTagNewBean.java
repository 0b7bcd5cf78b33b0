/*
 * Pairs an int id with a text string; the two are set and read independently, with no check that
 * either has been set.
 */
package com.alnotor.shoppingguide.model;

public class GoodsTagNewBean {
    private int goodsTagNewImageId;
    private String goodsTagNewTv;

    public int getGoodsTagNewImageId() {
        return goodsTagNewImageId;
    }

    public String getGoodsTagNewTv() {
        return goodsTagNewTv;
    }

    public void setGoodsTagNewImageId(int goodsTagNewImageId) {
        this.goodsTagNewImageId = goodsTagNewImageId;
    }

    public void setGoodsTagNewTv(String goodsTagNewTv) {
        this.goodsTagNewTv = goodsTagNewTv;
    }
}
