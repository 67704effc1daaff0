/*
 * Stand-in for com.yahoo.squidb.sql.Delete (SquiDB, not served): DELETE FROM a table WHERE the
 * criteria (joined with AND) hold.
 */
package com.yahoo.squidb.sql;

public class Delete extends TableStatement {

    private final Table table;
    private Criterion criterion;

    private Delete(Table table) {
        this.table = table;
    }

    public static Delete from(Table table) {
        return new Delete(table);
    }

    public Delete where(Criterion criterion) {
        this.criterion = this.criterion == null ? criterion : this.criterion.and(criterion);
        return this;
    }

    @Override
    public Table getTable() {
        return table;
    }

    /** The WHERE clause without the keyword, or null for all rows */
    public String getWhereClause() {
        return criterion == null ? null : criterion.getSql();
    }

    public String[] getWhereArgs() {
        return criterion == null ? null : Criterion.toStringArgs(criterion.getArguments());
    }
}
