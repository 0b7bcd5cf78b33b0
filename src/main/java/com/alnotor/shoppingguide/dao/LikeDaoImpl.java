/*
 * Reads and writes like records in the xbtj_like table through LocalDbHelper.
 */
package com.alnotor.shoppingguide.dao;

import android.content.ContentValues;

import com.alnotor.shoppingguide.dao.contract.LikeDao;
import com.alnotor.shoppingguide.model.db.Xbtj_Like;

import java.util.List;

public class LikeDaoImpl implements LikeDao {

    private final LocalDbHelper dbHelper = new LocalDbHelper();

    @Override
    public List<Xbtj_Like> query(String where, String orderBy) {
        return dbHelper.query(Xbtj_Like.class, where, orderBy);
    }

    /**
     * 按 rid 更新，没有记录时插入
     */
    @Override
    public void update(Xbtj_Like like) {
        ContentValues values = new ContentValues();
        values.put("is_like", like.getIs_like());
        // Only is_like changes, on rows whose rid matches; the rid is written unquoted. When no
        // row matches, update returns 0 and the whole object is inserted, so a later call for that
        // rid updates it in place.
        if (dbHelper.update(Xbtj_Like.class, values, "rid=" + like.getRid()) == 0) {
            dbHelper.insert(like);
        }
    }
}
