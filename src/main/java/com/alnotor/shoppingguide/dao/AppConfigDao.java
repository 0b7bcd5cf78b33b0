/*
 * Stores the app configuration in the app_config table through LocalDbHelper; save keeps only the
 * latest config.
 */
package com.alnotor.shoppingguide.dao;

import com.alnotor.shoppingguide.dao.base.IAppConfigDao;
import com.alnotor.shoppingguide.model.db.App_Config;

import java.util.List;

public class AppConfigDao implements IAppConfigDao {

    private final LocalDbHelper dbHelper = new LocalDbHelper();

    @Override
    public List<App_Config> query(String where, String orderBy) {
        return dbHelper.query(App_Config.class, where, orderBy);
    }

    /**
     * 保存服务器下发的配置，替换旧配置
     */
    @Override
    public void save(App_Config config) {
        // A null where clause deletes all rows, so after the insert the table holds just this one
        // config.
        dbHelper.delete(App_Config.class, null);
        dbHelper.insert(config);
    }
}
