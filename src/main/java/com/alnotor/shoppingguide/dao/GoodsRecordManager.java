/*
 * Keeps the browse history in the foot_goods_local table: save replaces any earlier row for the
 * same goods with a fresh one stamped with the current time, queryAll lists newest first, and
 * updateOverdue and delete change rows by goods_id or by a caller's where clause.
 */
package com.alnotor.shoppingguide.dao;

import android.content.ContentValues;

import com.alnotor.shoppingguide.dao.base.IGoodsRecordManager;
import com.alnotor.shoppingguide.model.GoodsDetailBean;
import com.alnotor.shoppingguide.model.IntentGoodsDetailBean;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

public class GoodsRecordManager implements IGoodsRecordManager {

    private final LocalDbHelper dbHelper = new LocalDbHelper();

    /**
     * 记录浏览过的商品，同一商品只保留最近一次
     */
    @Override
    public void save(GoodsDetailBean goodsDetail, IntentGoodsDetailBean intentGoods) {
        // Single quotes in the id are doubled so it stays one SQL string literal, e.g. a'b becomes
        // goods_id='a''b'; deleting first keeps one row per goods_id.
        delete("goods_id='" + goodsDetail.getId().replace("'", "''") + "'");
        Foot_Goods_Local foot = new Foot_Goods_Local();
        foot.setGoods_id(goodsDetail.getId());
        foot.setTitle(goodsDetail.getTitle());
        foot.setImage(goodsDetail.getImage());
        foot.setPrice(goodsDetail.getPrice());
        foot.setCoupon_value(goodsDetail.getQuan_price());
        foot.setSell_num(goodsDetail.getSell_num());
        foot.setOverdue(goodsDetail.getOverdue());
        // Wall-clock milliseconds, the value queryAll sorts on.
        foot.setBrowse_time(System.currentTimeMillis());
        dbHelper.insert(foot);
    }

    /**
     * 按浏览时间倒序
     */
    @Override
    public List<Foot_Goods_Local> queryAll() {
        // Two rows with the same browse_time come out with the later insert first, since ids
        // increase.
        return dbHelper.query(Foot_Goods_Local.class, null, "browse_time DESC, id DESC");
    }

    @Override
    public void updateOverdue(String goodsId, int overdue) {
        ContentValues values = new ContentValues();
        values.put("overdue", overdue);
        dbHelper.update(Foot_Goods_Local.class, values, "goods_id='" + goodsId.replace("'", "''") + "'");
    }

    @Override
    public void delete(String where) {
        // The where clause reaches SQLite unchanged; null removes the whole history.
        dbHelper.delete(Foot_Goods_Local.class, where);
    }
}
