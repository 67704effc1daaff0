/*
 * Stand-in for com.yahoo.squidb.sql.TableModelName (SquiDB, not served): model class and table name
 * a property belongs to.
 */
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.AbstractModel;

public class TableModelName {

    public final Class<? extends AbstractModel> modelClass;
    public final String tableName;

    public TableModelName(Class<? extends AbstractModel> modelClass, String tableName) {
        this.modelClass = modelClass;
        this.tableName = tableName;
    }
}
