/*
 * Gson target for a like or unlike reply: a status code plus a data object whose only field is an
 * int success.
 */
package com.alnotor.shoppingguide.model.response;

/**
 * 小编推荐 点赞/取消
 */
public class ResponseXbtjSetLike {
    private int status;
    private SetLike data;

    public int getStatus() {
        return status;
    }

    public SetLike getData() {
        return data;
    }

    public static class SetLike {
        private int success;

        public int getSuccess() {
            return success;
        }
    }
}
