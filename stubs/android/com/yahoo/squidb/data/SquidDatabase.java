/*
 * Stand-in for com.yahoo.squidb.data.SquidDatabase (SquiDB, not served): opens the database through
 * the subclass's open helper (creating getTables() on a fresh file, running onUpgrade/onDowngrade on
 * a version change), runs queries and writes of TableModels, and tells registered
 * DataChangedNotifiers about writes.
 */
package com.yahoo.squidb.data;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Delete;
import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.SqlTable;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class SquidDatabase {

    private static final String TAG = "squidb";

    /** Thrown when onUpgrade or onDowngrade reports failure; handed to onMigrationFailed. */
    public static class MigrationFailedException extends RuntimeException {

        public MigrationFailedException(String dbName, int oldVersion, int newVersion) {
            this(dbName, oldVersion, newVersion, null);
        }

        public MigrationFailedException(String dbName, int oldVersion, int newVersion, Throwable throwable) {
            super("Failed to migrate db \"" + dbName + "\" from version " + oldVersion + " to " + newVersion, throwable);
        }
    }

    /** Receives the open helper's callbacks for this database. */
    public final class OpenHelperDelegate {

        private OpenHelperDelegate() {
        }

        public void onCreate(ISQLiteDatabase db) {
            ISQLiteDatabase previous = migrationDatabase;
            migrationDatabase = db;
            try {
                Table[] tables = getTables();
                if (tables != null) {
                    for (Table table : tables) {
                        db.execSQL(table.getCreateTableSql());
                    }
                }
                onTablesCreated(db);
            } finally {
                migrationDatabase = previous;
            }
        }

        public void onUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
            boolean success;
            ISQLiteDatabase previous = migrationDatabase;
            migrationDatabase = db;
            inMigration = true;
            try {
                success = SquidDatabase.this.onUpgrade(db, oldVersion, newVersion);
            } catch (MigrationFailedException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new MigrationFailedException(getName(), oldVersion, newVersion, e);
            } finally {
                inMigration = false;
                migrationDatabase = previous;
            }
            if (!success) {
                throw new MigrationFailedException(getName(), oldVersion, newVersion);
            }
        }

        public void onDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
            boolean success;
            ISQLiteDatabase previous = migrationDatabase;
            migrationDatabase = db;
            inMigration = true;
            try {
                success = SquidDatabase.this.onDowngrade(db, oldVersion, newVersion);
            } catch (MigrationFailedException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new MigrationFailedException(getName(), oldVersion, newVersion, e);
            } finally {
                inMigration = false;
                migrationDatabase = previous;
            }
            if (!success) {
                throw new MigrationFailedException(getName(), oldVersion, newVersion);
            }
        }
    }

    private ISQLiteOpenHelper helper;
    private ISQLiteDatabase database;
    /** The database handed to the delegate while it creates or migrates */
    private ISQLiteDatabase migrationDatabase;
    private boolean inMigration;
    /** recreate() was asked for during a migration; done once the open finishes */
    private boolean recreateRequested;

    private final List<DataChangedNotifier<?>> notifiers = new ArrayList<>();

    public SquidDatabase() {
    }

    public abstract String getName();

    protected abstract int getVersion();

    protected abstract Table[] getTables();

    protected abstract ISQLiteOpenHelper createOpenHelper(String databaseName, OpenHelperDelegate delegate, int version);

    protected abstract boolean onUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion);

    protected boolean onDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
        return false;
    }

    protected void onTablesCreated(ISQLiteDatabase db) {
    }

    protected void onMigrationFailed(MigrationFailedException failure) {
    }

    protected void onError(String message, Throwable error) {
        Log.e(TAG, getClass().getSimpleName() + " -- " + message, error);
    }

    // ---------------------------------------------------------------- opening and closing

    private synchronized ISQLiteOpenHelper getOpenHelper() {
        if (helper == null) {
            helper = createOpenHelper(getName(), new OpenHelperDelegate(), getVersion());
        }
        return helper;
    }

    /** The open database, opened (and created or migrated) on first use. */
    public synchronized ISQLiteDatabase getDatabase() {
        if (migrationDatabase != null) {
            return migrationDatabase;
        }
        if (database == null || !database.isOpen()) {
            openForWritingLocked();
        }
        return database;
    }

    private void openForWritingLocked() {
        try {
            database = getOpenHelper().openForWriting();
        } catch (MigrationFailedException failure) {
            onError("Failed to migrate database", failure);
            database = null;
            onMigrationFailed(failure);
        }
        if (recreateRequested) {
            recreateRequested = false;
            recreateLocked();
        }
        if (database == null || !database.isOpen()) {
            closeLocked();
            throw new RuntimeException("Failed to open database " + getName());
        }
    }

    public synchronized void close() {
        closeLocked();
    }

    private void closeLocked() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        database = null;
    }

    /** Closes the database and deletes its file; the next use creates it again. */
    public synchronized void clear() {
        ISQLiteOpenHelper openHelper = getOpenHelper();
        closeLocked();
        openHelper.deleteDatabase();
    }

    /** Deletes the database file and opens a new, empty database. */
    public synchronized void recreate() {
        if (inMigration) {
            // The file cannot be deleted under the open helper; done when the open returns.
            recreateRequested = true;
            return;
        }
        recreateLocked();
    }

    private void recreateLocked() {
        ISQLiteOpenHelper openHelper = getOpenHelper();
        closeLocked();
        openHelper.deleteDatabase();
        openForWritingLocked();
    }

    // ---------------------------------------------------------------- migration helpers

    protected boolean tryExecSql(String sql) {
        try {
            getDatabase().execSQL(sql);
            return true;
        } catch (SQLException e) {
            onError("Failed to execute statement: " + sql, e);
            return false;
        }
    }

    protected boolean tryCreateTable(Table table) {
        return tryExecSql(table.getCreateTableSql());
    }

    protected boolean tryDropTable(Table table) {
        return tryExecSql("DROP TABLE IF EXISTS " + table.getName());
    }

    protected boolean tryAddColumn(Property<?> property) {
        return tryExecSql("ALTER TABLE " + property.getTableName() + " ADD COLUMN " + property.getColumnDefinition());
    }

    // ---------------------------------------------------------------- transactions

    public synchronized boolean inTransaction() {
        return database != null && database.isOpen() && database.inTransaction();
    }

    public synchronized void endTransaction() {
        ISQLiteDatabase db = getDatabase();
        db.endTransaction();
        // This stub always drops the notifications here, even when the transaction committed.
        // SquiDB's SquidDatabase sends them when the outermost transaction and every nested one
        // were marked successful.
        if (!db.inTransaction()) {
            // Never marked successful, the transaction rolled back: its notifications are dropped.
            flushNotifications(false);
        }
    }

    // ---------------------------------------------------------------- reads

    private static Table tableFor(Class<?> modelClass) {
        // This stub reads the model class's public static TABLE field by reflection. SquiDB
        // instead looks the class up among the tables the database registers from getTables(), so
        // here a model class not listed there can still resolve.
        try {
            java.lang.reflect.Field field = modelClass.getField("TABLE");
            return (Table) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No TABLE in model class " + modelClass.getName(), e);
        }
    }

    public synchronized <T extends AbstractModel> SquidCursor<T> query(Class<T> modelClass, Query query) {
        if (!query.hasTable()) {
            query.from(tableFor(modelClass));
        }
        if (query.getFields().isEmpty()) {
            SqlTable<?> table = query.getTable();
            if (table instanceof Table) {
                query.selectMore(((Table) table).getProperties());
            }
        }
        Cursor cursor = getDatabase().rawQuery(query.getSql(), query.getSqlArgs());
        return new SquidCursor<>(cursor, new ArrayList<Field<?>>(query.getFields()));
    }

    // ---------------------------------------------------------------- writes

    /** Inserts a new model or updates a saved one, with the given conflict algorithm. */
    public synchronized boolean persistWithOnConflict(TableModel item, TableStatement.ConflictAlgorithm conflictAlgorithm) {
        if (item.isSaved()) {
            return updateRow(item, conflictAlgorithm);
        }
        return insertRow(item, conflictAlgorithm);
    }

    private boolean insertRow(TableModel item, TableStatement.ConflictAlgorithm conflictAlgorithm) {
        Table table = tableFor(item.getClass());
        long newRow;
        try {
            newRow = getDatabase().insertWithOnConflict(table.getName(), null,
                    item.getMergedValues().toContentValues(), conflictAlgorithm.getAndroidValue());
        } catch (SQLException e) {
            onError("Failed to insert into " + table.getName(), e);
            newRow = -1;
        }
        boolean result = newRow > 0;
        if (result) {
            item.setRowId(newRow);
            item.markSaved();
            notifyForTable(DataChangedNotifier.DBOperation.INSERT, item, table, newRow);
        }
        return result;
    }

    private boolean updateRow(TableModel item, TableStatement.ConflictAlgorithm conflictAlgorithm) {
        ValuesStorage setValues = item.getSetValues();
        if (setValues == null || setValues.size() == 0) {
            return true;
        }
        Table table = tableFor(item.getClass());
        Criterion where = table.getRowIdProperty().eq(item.getRowId());
        int count = updateWithCriterion(table, where, setValues, conflictAlgorithm);
        boolean result = count > 0;
        if (result) {
            notifyForTable(DataChangedNotifier.DBOperation.UPDATE, item, table, item.getRowId());
            item.markSaved();
        }
        return result;
    }

    private int updateWithCriterion(Table table, Criterion where, ValuesStorage values,
            TableStatement.ConflictAlgorithm conflictAlgorithm) {
        String[] args = Query.select().where(where).getSqlArgs();
        try {
            return getDatabase().updateWithOnConflict(table.getName(), values.toContentValues(), where.getSql(), args,
                    conflictAlgorithm.getAndroidValue());
        } catch (SQLException e) {
            onError("Failed to update " + table.getName(), e);
            return 0;
        }
    }

    /** Writes the values set on the template to every row matching where; returns the row count. */
    public synchronized int update(Criterion where, TableModel template) {
        ValuesStorage setValues = template.getSetValues();
        if (setValues == null || setValues.size() == 0) {
            return 0;
        }
        Table table = tableFor(template.getClass());
        int count = updateWithCriterion(table, where, setValues, TableStatement.ConflictAlgorithm.NONE);
        if (count > 0) {
            notifyForTable(DataChangedNotifier.DBOperation.UPDATE, template, table, TableModel.NO_ID);
        }
        return count;
    }

    public synchronized int delete(Delete delete) {
        Table table = delete.getTable();
        int count = getDatabase().delete(table.getName(), delete.getWhereClause(), delete.getWhereArgs());
        if (count > 0) {
            notifyForTable(DataChangedNotifier.DBOperation.DELETE, null, table, TableModel.NO_ID);
        }
        return count;
    }

    public int deleteAll(Class<? extends TableModel> modelClass) {
        return delete(Delete.from(tableFor(modelClass)));
    }

    // ---------------------------------------------------------------- notifications

    public void registerDataChangedNotifier(DataChangedNotifier<?> notifier) {
        if (notifier == null) {
            return;
        }
        synchronized (notifiers) {
            if (!notifiers.contains(notifier)) {
                notifiers.add(notifier);
            }
        }
    }

    public void unregisterDataChangedNotifier(DataChangedNotifier<?> notifier) {
        synchronized (notifiers) {
            notifiers.remove(notifier);
        }
    }

    private void notifyForTable(DataChangedNotifier.DBOperation operation, AbstractModel model, SqlTable<?> table,
            long rowId) {
        List<DataChangedNotifier<?>> watching = new ArrayList<>();
        synchronized (notifiers) {
            for (DataChangedNotifier<?> notifier : notifiers) {
                List<SqlTable<?>> tables = notifier.whichTables();
                if (tables.isEmpty() || tables.contains(table)) {
                    watching.add(notifier);
                }
            }
        }
        for (DataChangedNotifier<?> notifier : watching) {
            notifier.onDataChanged(table, this, operation, model, rowId);
        }
        if (!inTransaction()) {
            flushNotifications(true);
        }
    }

    private void flushNotifications(boolean shouldSend) {
        List<DataChangedNotifier<?>> all;
        synchronized (notifiers) {
            all = new ArrayList<>(notifiers);
        }
        for (DataChangedNotifier<?> notifier : all) {
            notifier.flushAccumulatedNotifications(this, shouldSend);
        }
    }

    @Override
    public String toString() {
        return "DB:" + getName();
    }
}
