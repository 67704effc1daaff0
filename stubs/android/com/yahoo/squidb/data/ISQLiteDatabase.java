/*
 * Stand-in for com.yahoo.squidb.data.ISQLiteDatabase (SquiDB, not served): the SQLite database
 * operations SquidDatabase needs.
 */
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.database.Cursor;

public interface ISQLiteDatabase {

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    Cursor rawQuery(String sql, String[] selectionArgs);

    long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm);

    int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs,
            int conflictAlgorithm);

    int delete(String table, String whereClause, String[] whereArgs);

    int getVersion();

    boolean isOpen();

    void close();

    Object getWrappedDatabase();
}
