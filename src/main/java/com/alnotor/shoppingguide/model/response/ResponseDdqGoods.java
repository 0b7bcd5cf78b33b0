/*
 * Gson target for one 咚咚抢 session's reply: a status code and a data object with banner entries,
 * the session's goods list and a server_time long sent by the server alongside them.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.DdqBannerBean;
import com.alnotor.shoppingguide.model.DdqGoodsBean;
import java.util.List;

/**
 * 咚咚抢 一场的商品
 */
public class ResponseDdqGoods {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DdqBannerBean> banner;
        private List<DdqGoodsBean> list;
        private long server_time;

        public List<DdqBannerBean> getBanner() {
            return banner;
        }

        public List<DdqGoodsBean> getList() {
            return list;
        }

        public long getServer_time() {
            return server_time;
        }
    }
}
