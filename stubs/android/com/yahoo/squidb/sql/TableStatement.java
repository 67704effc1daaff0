/*
 * Stand-in for com.yahoo.squidb.sql.TableStatement (SquiDB, not served): statements on one table,
 * and the SQLite conflict algorithms.
 */
package com.yahoo.squidb.sql;

import android.database.sqlite.SQLiteDatabase;

public abstract class TableStatement {

    public enum ConflictAlgorithm {
        NONE(SQLiteDatabase.CONFLICT_NONE),
        ROLLBACK(SQLiteDatabase.CONFLICT_ROLLBACK),
        ABORT(SQLiteDatabase.CONFLICT_ABORT),
        FAIL(SQLiteDatabase.CONFLICT_FAIL),
        IGNORE(SQLiteDatabase.CONFLICT_IGNORE),
        REPLACE(SQLiteDatabase.CONFLICT_REPLACE);

        private final int androidValue;

        ConflictAlgorithm(int androidValue) {
            this.androidValue = androidValue;
        }

        /** The SQLiteDatabase.CONFLICT_* value */
        public int getAndroidValue() {
            return androidValue;
        }
    }

    public abstract SqlTable<?> getTable();
}
