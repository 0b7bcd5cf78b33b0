/*
 * Splits a comma-separated tag string into GoodsTagNewBean objects carrying the trimmed text.
 */
package com.alnotor.shoppingguide.util.format;

import com.alnotor.shoppingguide.model.GoodsTagNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品新标签：逗号分隔的标签文字 -> 标签列表
 */
public class GoodsTagUtil {

    public static List<GoodsTagNewBean> buildTags(String goodsTagNew, String goodsId) {
        List<GoodsTagNewBean> tags = new ArrayList<>();
        // Blank pieces are dropped: "a, ,b," yields tags a and b.
        for (String text : goodsTagNew.split(",")) {
            if (!text.trim().isEmpty()) {
                GoodsTagNewBean tag = new GoodsTagNewBean();
                tag.setGoodsTagNewTv(text.trim());
                tags.add(tag);
            }
        }
        return tags;
    }
}
