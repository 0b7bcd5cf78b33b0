/*
 * Gson target for like counts: a status code plus a list of entries, each pairing an rid with its
 * num count, both as longs.
 */
package com.alnotor.shoppingguide.model.response;

import java.util.List;

/**
 * 小编推荐 点赞数
 */
public class ResponseXbtjGetLike {
    private int status;
    private List<GetLike> data;

    public int getStatus() {
        return status;
    }

    public List<GetLike> getData() {
        return data;
    }

    public static class GetLike {
        private long rid;
        private long num;

        public long getRid() {
            return rid;
        }

        public long getNum() {
            return num;
        }
    }
}
