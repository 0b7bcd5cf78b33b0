/*
 * Contract for querying like records and saving a record's like state.
 */
package com.alnotor.shoppingguide.dao.contract;

import com.alnotor.shoppingguide.model.db.Xbtj_Like;

import java.util.List;

/**
 * @Description: 小编推荐 点赞记录
 */
public interface LikeDao {

    List<Xbtj_Like> query(String where, String orderBy);

    void update(Xbtj_Like like);
}
