/*
 * Gson target for the app-config reply, pairing a status code with an App_Config row as data.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.db.App_Config;

/**
 * 应用配置
 */
public class ResponseAppConfig {
    private int status;
    private App_Config data;

    public int getStatus() {
        return status;
    }

    public App_Config getData() {
        return data;
    }
}
