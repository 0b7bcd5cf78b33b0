/*
 * Keeps the filter drawer's price range, goods sources and goods properties in three tables
 * through one LocalDbHelper. Lists are saved row by row and read back in insertion order, and
 * clearAll empties all three tables so a new set can be saved.
 */
package com.alnotor.shoppingguide.data.dao;

import android.content.ContentValues;

import com.alnotor.shoppingguide.dao.LocalDbHelper;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Property;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Source;
import com.alnotor.shoppingguide.model.db.Filter_Price_Rang;

import java.util.List;

/**
 * @Description: 搜索筛选抽屉的数据：价格区间、商品来源、商品属性
 */
public class FilterRepository {

    private final LocalDbHelper dbHelper = new LocalDbHelper();

    public void clearAll() {
        clearPriceRange();
        dbHelper.delete(Filter_Goods_Source.class, null);
        dbHelper.delete(Filter_Goods_Property.class, null);
    }

    public void clearPriceRange() {
        dbHelper.delete(Filter_Price_Rang.class, null);
    }

    public void savePriceRange(Filter_Price_Rang priceRang) {
        // Appends without deleting; calling clearPriceRange first keeps a single row, and
        // getPriceRange reads only the lowest id.
        dbHelper.insert(priceRang);
    }

    public void saveSources(List<Filter_Goods_Source> sources) {
        for (Filter_Goods_Source source : sources) {
            // Each insert opens and closes the database, so n sources mean n separate writes.
            dbHelper.insert(source);
        }
    }

    public void saveProperties(List<Filter_Goods_Property> properties) {
        for (Filter_Goods_Property property : properties) {
            dbHelper.insert(property);
        }
    }

    public Filter_Price_Rang getPriceRange() {
        List<Filter_Price_Rang> list = dbHelper.query(Filter_Price_Rang.class, null, "id");
        // With nothing stored this returns a new object whose low and high are both null, so the
        // result itself is never null.
        return list.isEmpty() ? new Filter_Price_Rang() : list.get(0);
    }

    public List<Filter_Goods_Source> getSources() {
        return dbHelper.query(Filter_Goods_Source.class, null, "id");
    }

    public List<Filter_Goods_Property> getProperties() {
        return dbHelper.query(Filter_Goods_Property.class, null, "id");
    }

    public void updateSource(ContentValues values, String where) {
        // values and where reach SQLite unchanged; a null where updates every source row.
        dbHelper.update(Filter_Goods_Source.class, values, where);
    }

    public void updateProperty(ContentValues values, String where) {
        dbHelper.update(Filter_Goods_Property.class, values, where);
    }
}
