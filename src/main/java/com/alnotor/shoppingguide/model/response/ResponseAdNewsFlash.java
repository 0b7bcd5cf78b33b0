/*
 * Gson target for the news-flash reply: a status code plus a data object holding one
 * AdPopularizeInfoBean and a list of AdNewsFlashBean entries. Keys absent from the JSON leave
 * these fields null or zero.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.AdNewsFlashBean;
import com.alnotor.shoppingguide.model.AdPopularizeInfoBean;
import java.util.List;

/**
 * 今日上新 快报
 */
public class ResponseAdNewsFlash {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private AdPopularizeInfoBean info;
        private List<AdNewsFlashBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdNewsFlashBean> getList() {
            return list;
        }
    }
}
