/*
 * Contract for the stored goods-list sort order, taking raw where and orderBy clauses and
 * ContentValues updates; LocalDbHelper implements it.
 */
package com.alnotor.shoppingguide.dao.base;

import android.content.ContentValues;

import com.alnotor.shoppingguide.model.db.Goods_List_Order_By;

import java.util.List;

/**
 * @Description: 商品列表排序方式的本地存储
 */
public interface LocalDataStore {

    List<Goods_List_Order_By> query(String where, String orderBy);

    void insert(Goods_List_Order_By orderBy);

    void update(ContentValues values, String where);
}
