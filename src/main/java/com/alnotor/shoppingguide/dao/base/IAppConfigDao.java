/*
 * Contract for reading the stored app configuration and saving a new one.
 */
package com.alnotor.shoppingguide.dao.base;

import com.alnotor.shoppingguide.model.db.App_Config;

import java.util.List;

/**
 * @Description: 应用配置
 */
public interface IAppConfigDao {

    List<App_Config> query(String where, String orderBy);

    void save(App_Config config);
}
