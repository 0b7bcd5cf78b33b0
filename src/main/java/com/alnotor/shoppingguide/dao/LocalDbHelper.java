/*
 * Opens shopping_guide.db at version 1 and maps Java objects onto tables by reflection: onCreate
 * builds one table per class in TABLES, query turns cursor rows into new instances, and insert
 * turns an object's fields into column values. Each public operation opens the database, runs one
 * statement and closes the helper again, so no handle stays open between calls. The three
 * LocalDataStore methods fix the class to Goods_List_Order_By and forward to the generic ones.
 */
package com.alnotor.shoppingguide.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alnotor.shoppingguide.GuideApplication;
import com.alnotor.shoppingguide.dao.base.LocalDataStore;
import com.alnotor.shoppingguide.model.db.Ad_Popularize_Data;
import com.alnotor.shoppingguide.model.db.App_Config;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Property;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Source;
import com.alnotor.shoppingguide.model.db.Filter_Price_Rang;
import com.alnotor.shoppingguide.model.db.Foot_Goods_Local;
import com.alnotor.shoppingguide.model.db.Goods_List_Order_By;
import com.alnotor.shoppingguide.model.db.Xbtj_Like;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 应用的本地数据库。每个 model.db 类一张表（表名为类名小写，列名为字段名，另有自增主键 id），
 * 行与对象按字段名互相转换；本类也是商品列表排序方式的存储
 */
public class LocalDbHelper extends SQLiteOpenHelper implements LocalDataStore {

    /**
     * Only classes listed here get a table, and the tables are made only when the database file is
     * first created.
     */
    private static final Class<?>[] TABLES = {Goods_List_Order_By.class, Xbtj_Like.class, App_Config.class,
            Ad_Popularize_Data.class, Foot_Goods_Local.class, Filter_Price_Rang.class, Filter_Goods_Source.class,
            Filter_Goods_Property.class};

    public LocalDbHelper() {
        // Needs GuideApplication.onCreate to have run, since the Context comes from it.
        super(GuideApplication.getContext(), "shopping_guide.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> type : TABLES) {
            // E.g. Filter_Price_Rang gives CREATE TABLE filter_price_rang (id INTEGER PRIMARY KEY
            // AUTOINCREMENT, price_low TEXT, price_high TEXT); every non-String field, int or
            // long, becomes INTEGER.
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /**
     * Only fields declared on the class itself count, inherited ones are left out; setAccessible
     * lets the private model fields be read and written. Columns are looked up by name, so field
     * order does not matter.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public <T> List<T> query(Class<T> type, String where, String orderBy) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table(type), null, where, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                // newInstance needs a no-argument constructor, which the model classes get by
                // default.
                T row = type.newInstance();
                for (Field field : columns(type)) {
                    // The id column has no matching field, so it is never copied into the object.
                    int index = cursor.getColumnIndex(field.getName());
                    if (field.getType() == String.class) {
                        field.set(row, cursor.getString(index));
                    } else if (field.getType() == long.class) {
                        field.setLong(row, cursor.getLong(index));
                    } else {
                        field.setInt(row, cursor.getInt(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
            // Closing the helper after each read means the next call reopens the database.
            close();
        }
        return rows;
    }

    public void insert(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(row.getClass())) {
                Object value = field.get(row);
                // Each non-null value is stored as its toString text, e.g. a long 5 as "5"; in an
                // INTEGER column SQLite turns such numeric text back into an integer. Null fields
                // become NULL.
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        getWritableDatabase().insert(table(row.getClass()), null, values);
        close();
    }

    public int update(Class<?> type, ContentValues values, String where) {
        int rows = getWritableDatabase().update(table(type), values, where, null);
        close();
        return rows;
    }

    public void delete(Class<?> type, String where) {
        getWritableDatabase().delete(table(type), where, null);
        close();
    }

    @Override
    public List<Goods_List_Order_By> query(String where, String orderBy) {
        return query(Goods_List_Order_By.class, where, orderBy);
    }

    @Override
    public void insert(Goods_List_Order_By orderBy) {
        // The cast picks insert(Object); without it the call would resolve to this same method and
        // recurse.
        insert((Object) orderBy);
    }

    @Override
    public void update(ContentValues values, String where) {
        update(Goods_List_Order_By.class, values, where);
    }
}
