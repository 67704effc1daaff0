/*
 * Stand-in for com.yahoo.squidb.data.TableModel (SquiDB, not served): a model backed by one table
 * row, identified by its row id property.
 */
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.Property;

public abstract class TableModel extends AbstractModel {

    /** Row id of a model that has not been saved */
    public static final long NO_ID = 0;

    public abstract Property.LongProperty getRowIdProperty();

    public long getRowId() {
        Property.LongProperty rowIdProperty = getRowIdProperty();
        if (containsNonNullValue(rowIdProperty)) {
            return get(rowIdProperty);
        }
        return NO_ID;
    }

    public TableModel setRowId(long rowId) {
        if (rowId == NO_ID) {
            clearValue(getRowIdProperty());
        } else {
            set(getRowIdProperty(), rowId);
        }
        return this;
    }

    public boolean isSaved() {
        return getRowId() != NO_ID;
    }

    @Override
    public TableModel clone() {
        return (TableModel) super.clone();
    }
}
