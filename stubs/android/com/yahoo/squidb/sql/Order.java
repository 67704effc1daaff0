/*
 * Stand-in for com.yahoo.squidb.sql.Order (SquiDB, not served): one ORDER BY term.
 */
package com.yahoo.squidb.sql;

public class Order {

    private final String expression;
    private final boolean ascending;

    private Order(String expression, boolean ascending) {
        this.expression = expression;
        this.ascending = ascending;
    }

    public static Order asc(Field<?> field) {
        return new Order(field.getExpression(), true);
    }

    public static Order desc(Field<?> field) {
        return new Order(field.getExpression(), false);
    }

    public String getSql() {
        return expression + (ascending ? " ASC" : " DESC");
    }
}
