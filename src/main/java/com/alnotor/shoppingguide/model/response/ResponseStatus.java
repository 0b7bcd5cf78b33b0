/*
 * Reply carrying only a status code, as the feedback call returns.
 */
package com.alnotor.shoppingguide.model.response;

/**
 * 只有状态的应答：意见反馈
 */
public class ResponseStatus {
    private int status;

    public int getStatus() {
        return status;
    }
}
