/*
 * Caches promotion ads in the ad_popularize_data table, split by the ad_type column; calling
 * deleteByAdType before insertAll replaces one type's ads without touching the others.
 */
package com.alnotor.shoppingguide.db;

import android.content.ContentValues;

import com.alnotor.shoppingguide.dao.LocalDbHelper;
import com.alnotor.shoppingguide.db.dao.AdDataDao;
import com.alnotor.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.List;

public class AdDataDaoImpl implements AdDataDao {

    private final LocalDbHelper dbHelper = new LocalDbHelper();

    @Override
    public void deleteByAdType(int adType) {
        // The type is appended as a bare integer, e.g. 3 gives the clause ad_type=3.
        dbHelper.delete(Ad_Popularize_Data.class, "ad_type=" + adType);
    }

    @Override
    public void insertAll(List<Ad_Popularize_Data> list) {
        for (Ad_Popularize_Data data : list) {
            dbHelper.insert(data);
        }
    }

    @Override
    public List<Ad_Popularize_Data> queryByAdType(int adType, String orderBy) {
        // orderBy passes through unchanged; null leaves row order to SQLite.
        return dbHelper.query(Ad_Popularize_Data.class, "ad_type=" + adType, orderBy);
    }

    @Override
    public void update(ContentValues values, String where) {
        dbHelper.update(Ad_Popularize_Data.class, values, where);
    }
}
