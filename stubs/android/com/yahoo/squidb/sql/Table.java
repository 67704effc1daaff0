/*
 * Stand-in for com.yahoo.squidb.sql.Table (SquiDB, not served): a table of a TableModel with its
 * columns; builds its CREATE TABLE statement.
 */
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.TableModel;

public class Table extends SqlTable<TableModel> {

    /** Kept by reference: the generated models fill this array after the table is built. */
    private final Property<?>[] properties;
    private Property.LongProperty rowIdProperty;

    public Table(Class<? extends TableModel> modelClass, Property<?>[] properties, String name, String databaseName) {
        super(name);
        this.properties = properties;
    }

    public Property<?>[] getProperties() {
        return properties;
    }

    public void setRowIdProperty(Property.LongProperty rowIdProperty) {
        this.rowIdProperty = rowIdProperty;
    }

    public Property.LongProperty getRowIdProperty() {
        return rowIdProperty;
    }

    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getName()).append('(');
        boolean first = true;
        for (Property<?> property : properties) {
            if (!first) {
                sql.append(", ");
            }
            sql.append(property.getColumnDefinition());
            first = false;
        }
        return sql.append(')').toString();
    }
}
