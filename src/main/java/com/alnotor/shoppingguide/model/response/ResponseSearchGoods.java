/*
 * Gson target for a search reply: a status code plus data with a total count, the matching goods
 * page and a list of hot goods.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/**
 * 搜索结果
 */
public class ResponseSearchGoods {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * total arrives as its own key and is not derived from the size of list.
         */
        private int total;
        private List<GoodsNormalBean> list;
        private List<GoodsNormalBean> hot;

        public int getTotal() {
            return total;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }

        public List<GoodsNormalBean> getHot() {
            return hot;
        }
    }
}
