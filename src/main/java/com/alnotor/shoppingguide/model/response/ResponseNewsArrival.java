/*
 * Gson target for the 今日上新 page: a status code and one data object that carries the page header
 * (title, banners, navigation entries, hot goods, an ad list and ad info) together with the paged
 * goods list, all decoded from a single reply.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.AdPopularizeInfoBean;
import com.alnotor.shoppingguide.model.AdPopularizeListBean;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.TodayNewBannerBean;
import com.alnotor.shoppingguide.model.TodayNewNavigationBean;
import java.util.List;

/**
 * 今日上新：头部与商品分页
 */
public class ResponseNewsArrival {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String title;
        private List<TodayNewBannerBean> banner;
        private List<TodayNewNavigationBean> navigation;
        /**
         * Hot goods use the same GoodsNormalBean type as the paged list below; Gson tells them
         * apart only by the JSON keys hot and list.
         */
        private List<GoodsNormalBean> hot;
        private List<AdPopularizeListBean> ad_list;
        private AdPopularizeInfoBean ad_info;
        /**
         * Paged goods; a key missing from a reply leaves this and the other lists null rather than
         * empty.
         */
        private List<GoodsNormalBean> list;

        public String getTitle() {
            return title;
        }

        public List<TodayNewBannerBean> getBanner() {
            return banner;
        }

        public List<TodayNewNavigationBean> getNavigation() {
            return navigation;
        }

        public List<GoodsNormalBean> getHot() {
            return hot;
        }

        public List<AdPopularizeListBean> getAd_list() {
            return ad_list;
        }

        public AdPopularizeInfoBean getAd_info() {
            return ad_info;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }
    }
}
