/*
 * Row type for the app_config table, one TEXT column per String field. It has getters only:
 * LocalDbHelper.query sets the private fields by reflection, so rows read from the table come back
 * filled without setters, and AppConfigDao.save keeps a single row.
 */
package com.alnotor.shoppingguide.model.db;

/**
 * 应用配置
 */
public class App_Config {
    private String app_server;
    private String app_share_model;
    private String app_about;
    private String app_cart;
    private String app_order;
    private String app_logistics;
    private String app_after_sale;

    public String getApp_server() {
        return app_server;
    }

    public String getApp_share_model() {
        return app_share_model;
    }

    public String getApp_about() {
        return app_about;
    }

    public String getApp_cart() {
        return app_cart;
    }

    public String getApp_order() {
        return app_order;
    }

    public String getApp_logistics() {
        return app_logistics;
    }

    public String getApp_after_sale() {
        return app_after_sale;
    }
}
