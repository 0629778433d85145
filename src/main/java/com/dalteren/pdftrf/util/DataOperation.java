/*
 * An SQLite helper that keeps one instance per database name in a static map; the first database
 * access creates the Localdata table through onCreate. Writes go through addData and buyIdDelete,
 * and reads go through query, which turns each row into a LocalDataBean in id order.
 */
package com.dalteren.pdftrf.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalteren.pdftrf.bean.LocalDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据库操作：每个数据库名一个实例，表 Localdata 记录生成的文件
 */
public class DataOperation extends SQLiteOpenHelper {

    private static final String TABLE = "Localdata";
    /**
     * Keyed by database name and guarded by the synchronized getInstance, so two calls with the
     * same name share one helper and one open database.
     */
    private static Map<String, DataOperation> instances = new HashMap<>();

    private DataOperation(Context context, String dbName) {
        // The application context is kept instead of the caller's, so a cached instance does not
        // hold on to an activity.
        super(context.getApplicationContext(), dbName, null, 1);
    }

    public static synchronized DataOperation getInstance(Context context, String dbName) {
        DataOperation instance = instances.get(dbName);
        if (instance == null) {
            instance = new DataOperation(context, dbName);
            instances.put(dbName, instance);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, name text, path text, type text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 添加一条数据
     */
    public void addData(String table, String name, String path, String type) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", path);
        values.put("type", type);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * 查询全部数据
     */
    public List<LocalDataBean> searchLocalDataAll() {
        return query(null, null);
    }

    /**
     * 按某一列的值查询
     */
    public List<LocalDataBean> getDataByLocaldata(String column, String value) {
        // The column name is joined into the clause while the value is bound: ("type", v) becomes
        // "type = ?" with v as its argument.
        return query(column + " = ?", new String[]{value});
    }

    /**
     * 按 id 删除，删除成功返回 0，否则返回 -1
     */
    public int buyIdDelete(int id) {
        int rows = getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
        // delete returns the number of rows removed: an existing id removes 1 row and gives 0, and
        // an unknown id removes 0 rows and gives -1.
        return rows > 0 ? 0 : -1;
    }

    private List<LocalDataBean> query(String selection, String[] args) {
        List<LocalDataBean> list = new ArrayList<>();
        // Null columns select every column, and ordering by the autoincrement id returns rows
        // oldest first.
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new LocalDataBean(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("path")),
                    cursor.getString(cursor.getColumnIndex("type"))));
        }
        cursor.close();
        return list;
    }
}
