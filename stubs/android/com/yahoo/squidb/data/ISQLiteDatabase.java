/*
 * Stand-in for com.yahoo.squidb.data.ISQLiteDatabase (SquiDB, not served): the SQLite database
 * operations SquidDatabase needs.
 */
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Only part of SquiDB's interface, which also declares beginTransaction and
 * setTransactionSuccessful.
 */
public interface ISQLiteDatabase {

    void endTransaction();

    boolean inTransaction();

    void execSQL(String sql);

    Cursor rawQuery(String sql, String[] selectionArgs);

    long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm);

    int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs,
            int conflictAlgorithm);

    int delete(String table, String whereClause, String[] whereArgs);

    boolean isOpen();

    void close();
}
