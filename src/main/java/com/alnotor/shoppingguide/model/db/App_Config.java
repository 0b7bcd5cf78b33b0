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

    public void setApp_server(String app_server) {
        this.app_server = app_server;
    }

    public String getApp_share_model() {
        return app_share_model;
    }

    public void setApp_share_model(String app_share_model) {
        this.app_share_model = app_share_model;
    }

    public String getApp_about() {
        return app_about;
    }

    public void setApp_about(String app_about) {
        this.app_about = app_about;
    }

    public String getApp_cart() {
        return app_cart;
    }

    public void setApp_cart(String app_cart) {
        this.app_cart = app_cart;
    }

    public String getApp_order() {
        return app_order;
    }

    public void setApp_order(String app_order) {
        this.app_order = app_order;
    }

    public String getApp_logistics() {
        return app_logistics;
    }

    public void setApp_logistics(String app_logistics) {
        this.app_logistics = app_logistics;
    }

    public String getApp_after_sale() {
        return app_after_sale;
    }

    public void setApp_after_sale(String app_after_sale) {
        this.app_after_sale = app_after_sale;
    }
}
