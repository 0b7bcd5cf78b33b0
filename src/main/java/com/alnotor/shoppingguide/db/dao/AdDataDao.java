/*
 * Contract for the local ad cache: delete and query select ads by ad type, insertAll adds a list
 * and update takes raw ContentValues and a where clause.
 */
package com.alnotor.shoppingguide.db.dao;

import android.content.ContentValues;

import com.alnotor.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.List;

/**
 * @Description: 推广广告 本地缓存
 */
public interface AdDataDao {

    void deleteByAdType(int adType);

    void insertAll(List<Ad_Popularize_Data> list);

    List<Ad_Popularize_Data> queryByAdType(int adType, String orderBy);

    void update(ContentValues values, String where);
}
