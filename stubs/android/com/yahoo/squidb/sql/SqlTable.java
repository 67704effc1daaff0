/*
 * Stand-in for com.yahoo.squidb.sql.SqlTable (SquiDB, not served): a named table of models of type
 * T.
 */
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.AbstractModel;

public abstract class SqlTable<T extends AbstractModel> {

    protected final String name;

    protected SqlTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
