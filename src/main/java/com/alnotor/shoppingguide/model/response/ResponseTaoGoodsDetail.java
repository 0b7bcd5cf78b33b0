/*
 * Gson target for the detail-picture call; it has no status field, only data holding a list of
 * image strings.
 */
package com.alnotor.shoppingguide.model.response;

import java.util.List;

/**
 * 淘宝图文详情
 */
public class ResponseTaoGoodsDetail {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
