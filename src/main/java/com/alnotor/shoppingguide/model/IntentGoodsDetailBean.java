/*
 * Bundles one goods item's display fields into a Serializable object so it can be passed as a
 * whole: id, image, name, price, coupon value, sales count, brand image and name, two more text
 * fields, a source tag, a list of tag strings and an int source type. Accessors read or overwrite
 * one field each with no checks.
 */
package com.alnotor.shoppingguide.model;

import java.io.Serializable;
import java.util.List;

public class IntentGoodsDetailBean implements Serializable {
    private String Id;
    private String image;              /**商品主图*/
    private String goodsName;          /**商品名称*/
    private String price;              /**商品价格*/
    private String coupon_value;          /**优惠券*/
    private String sell_num;          /**商品销量*/
    private String brandImage;           /**品牌图片*/
    private String brandName;
    private String goodsTagNew;
    private String goodsEditRecomm;
    private String fromTag;         /**来源标记：从哪个模块跳转过去的*/
    /**
     * Serialization writes the runtime list object, so the list set here must be of a serializable
     * type, or writing the bean throws NotSerializableException.
     */
    private List<String> goodsEditTag; /**商品标签*/

    /**
     * Starts at 20008 rather than 0, so a bean whose setFromType is never called still reports
     * 20008.
     */
    private int fromType = 20008;

    public String getBrandImage() {
        return brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getFromTag() {
        return fromTag;
    }

    public int getFromType() {
        return fromType;
    }

    public String getGoodsEditRecomm() {
        return goodsEditRecomm;
    }

    public List<String> getGoodsEditTag() {
        return goodsEditTag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsTagNew() {
        return goodsTagNew;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoodsEditRecomm(String goodsEditRecomm) {
        this.goodsEditRecomm = goodsEditRecomm;
    }

    public void setGoodsEditTag(List<String> goodsEditTag) {
        this.goodsEditTag = goodsEditTag;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsTagNew(String goodsTagNew) {
        this.goodsTagNew = goodsTagNew;
    }

    public void setId(String id) {
        // Java names are case-sensitive, so the parameter id and the field Id are distinct and
        // this assigns the field without needing this.
        Id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

}
