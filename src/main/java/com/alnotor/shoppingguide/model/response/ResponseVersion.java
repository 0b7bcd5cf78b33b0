/*
 * Gson target for the latest-version reply: a status code plus data with an int version_code and a
 * version_name string, each left 0 or null when its key is absent.
 */
package com.alnotor.shoppingguide.model.response;

/**
 * 最新版本
 */
public class ResponseVersion {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int version_code;
        private String version_name;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }
    }
}
