/*
 * Stand-in for com.yahoo.squidb.sql.Query (SquiDB, not served): SELECT with criteria (joined with
 * AND), ordering and limit/offset; values go in as ? arguments.
 */
package com.yahoo.squidb.sql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Query {

    private final List<Field<?>> fields = new ArrayList<>();
    private SqlTable<?> table;
    private Criterion criterion;
    private final List<Order> orders = new ArrayList<>();
    private int limit = -1;
    private int offset = 0;

    private Query(Field<?>... fields) {
        if (fields != null) {
            this.fields.addAll(Arrays.asList(fields));
        }
    }

    public static Query select(Field<?>... fields) {
        return new Query(fields);
    }

    public Query from(SqlTable<?> table) {
        this.table = table;
        return this;
    }

    public Query where(Criterion criterion) {
        this.criterion = this.criterion == null ? criterion : this.criterion.and(criterion);
        return this;
    }

    public Query orderBy(Order... orders) {
        this.orders.addAll(Arrays.asList(orders));
        return this;
    }

    public Query limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Query limit(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        return this;
    }

    public SqlTable<?> getTable() {
        return table;
    }

    public boolean hasTable() {
        return table != null;
    }

    public List<Field<?>> getFields() {
        return Collections.unmodifiableList(fields);
    }

    public Query selectMore(Field<?>... more) {
        fields.addAll(Arrays.asList(more));
        return this;
    }

    public String getSql() {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (fields.isEmpty()) {
            sql.append('*');
        } else {
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(fields.get(i).getExpression());
            }
        }
        sql.append(" FROM ").append(table.getName());
        if (criterion != null) {
            sql.append(" WHERE ").append(criterion.getSql());
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orders.size(); i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(orders.get(i).getSql());
            }
        }
        if (limit >= 0 || offset > 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        return sql.toString();
    }

    public String[] getSqlArgs() {
        return criterion == null ? new String[0] : Criterion.toStringArgs(criterion.getArguments());
    }

    @Override
    public String toString() {
        return getSql() + " " + Arrays.toString(getSqlArgs());
    }
}
