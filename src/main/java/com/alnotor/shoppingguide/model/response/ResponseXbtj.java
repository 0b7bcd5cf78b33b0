/*
 * Gson target for the 小编推荐 list; it holds no status, only data with banner strings and a list of
 * XbtjBean entries.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.XbtjBean;
import java.util.List;

/**
 * 小编推荐 列表
 */
public class ResponseXbtj {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> banner;
        private List<XbtjBean> list;

        public List<String> getBanner() {
            return banner;
        }

        public List<XbtjBean> getList() {
            return list;
        }
    }
}
