/*
 * Stand-in for com.yahoo.squidb.sql.Order (SquiDB, not served): one ORDER BY term.
 */
package com.yahoo.squidb.sql;

public class Order {

    private final String expression;

    private Order(String expression) {
        this.expression = expression;
    }

    public static Order asc(Field<?> field) {
        return new Order(field.getExpression());
    }

    public String getSql() {
        return expression + " ASC";
    }
}
