/*
 * Stand-in for com.yahoo.squidb.data.ISQLiteOpenHelper (SquiDB, not served): opens, closes and
 * deletes the database file.
 */
package com.yahoo.squidb.data;

public interface ISQLiteOpenHelper {

    ISQLiteDatabase openForWriting();

    boolean deleteDatabase();

    void close();
}
