/*
 * Contract for the browse history: saving a viewed goods, listing all entries, setting one
 * goods_id's overdue value and deleting by a where clause.
 */
package com.alnotor.shoppingguide.dao.base;

import com.alnotor.shoppingguide.model.GoodsDetailBean;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * @Description: 我的足迹
 */
public interface IGoodsRecordManager {

    void save(GoodsDetailBean goodsDetail, IntentGoodsDetailBean intentGoods);

    List<Foot_Goods_Local> queryAll();

    void updateOverdue(String goodsId, int overdue);

    void delete(String where);
}
