/*
 * Stand-in for com.yahoo.squidb.sql.Property (SquiDB, not served): a typed column of a table, with
 * its SQL column definition and how it is read from a cursor.
 */
package com.yahoo.squidb.sql;

import android.database.Cursor;

public abstract class Property<T> extends Field<T> {

    public final TableModelName tableModelName;
    protected final String columnDefinition;
    /** SQLite column type */
    private final String sqlType;

    protected Property(TableModelName tableModelName, String name, String columnDefinition, String sqlType) {
        super(name);
        this.tableModelName = tableModelName;
        this.columnDefinition = columnDefinition;
        this.sqlType = sqlType;
    }

    public String getTableName() {
        return tableModelName.tableName;
    }

    /** Reads this column at the index of a cursor's current, non-null value. */
    public abstract T readFromCursor(Cursor cursor, int index);

    /** e.g. "_id INTEGER PRIMARY KEY AUTOINCREMENT" */
    public String getColumnDefinition() {
        String definition = getName() + " " + sqlType;
        if (columnDefinition != null && !columnDefinition.isEmpty()) {
            definition += " " + columnDefinition;
        }
        return definition;
    }

    public static class LongProperty extends Property<Long> {

        public LongProperty(TableModelName tableModelName, String name) {
            this(tableModelName, name, null);
        }

        public LongProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition, "INTEGER");
        }

        @Override
        public Long readFromCursor(Cursor cursor, int index) {
            return cursor.getLong(index);
        }
    }

    public static class IntegerProperty extends Property<Integer> {

        public IntegerProperty(TableModelName tableModelName, String name) {
            this(tableModelName, name, null);
        }

        public IntegerProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition, "INTEGER");
        }

        @Override
        public Integer readFromCursor(Cursor cursor, int index) {
            return cursor.getInt(index);
        }
    }

    public static class StringProperty extends Property<String> {

        public StringProperty(TableModelName tableModelName, String name) {
            this(tableModelName, name, null);
        }

        public StringProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition, "TEXT");
        }

        @Override
        public String readFromCursor(Cursor cursor, int index) {
            return cursor.getString(index);
        }
    }

    public static class BooleanProperty extends Property<Boolean> {

        public BooleanProperty(TableModelName tableModelName, String name) {
            this(tableModelName, name, null);
        }

        public BooleanProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition, "INTEGER");
        }

        @Override
        public Boolean readFromCursor(Cursor cursor, int index) {
            return cursor.getInt(index) != 0;
        }
    }
}
