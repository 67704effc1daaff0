/*
 * Stand-in for com.yahoo.squidb.android.AndroidOpenHelper (SquiDB, not served): Android
 * SQLiteOpenHelper that hands create/upgrade/downgrade to SquidDatabase's OpenHelperDelegate.
 */
package com.yahoo.squidb.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yahoo.squidb.data.ISQLiteDatabase;
import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;

public class AndroidOpenHelper extends SQLiteOpenHelper implements ISQLiteOpenHelper {

    private final Context context;
    private final SquidDatabase.OpenHelperDelegate delegate;

    public AndroidOpenHelper(Context context, String name, SquidDatabase.OpenHelperDelegate delegate, int version) {
        super(context, name, null, version);
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public ISQLiteDatabase openForWriting() {
        return new SQLiteDatabaseWrapper(getWritableDatabase());
    }

    @Override
    public boolean deleteDatabase() {
        return context.deleteDatabase(getDatabaseName());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.onCreate(new SQLiteDatabaseWrapper(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onUpgrade(new SQLiteDatabaseWrapper(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onDowngrade(new SQLiteDatabaseWrapper(db), oldVersion, newVersion);
    }
}
