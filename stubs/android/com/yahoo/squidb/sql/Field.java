/*
 * Stand-in for com.yahoo.squidb.sql.Field (SquiDB, not served): a column expression that builds
 * criteria (values go in as ? arguments) and orderings.
 */
package com.yahoo.squidb.sql;

public class Field<T> {

    protected final String expression;

    public Field(String expression) {
        this.expression = expression;
    }

    public String getExpression() {
        return expression;
    }

    public String getName() {
        return expression;
    }

    public Criterion eq(Object value) {
        if (value == null) {
            return isNull();
        }
        return new Criterion(expression + " = ?", value);
    }

    public Criterion is(Object value) {
        if (value == null) {
            return isNull();
        }
        return new Criterion(expression + " IS ?", value);
    }

    public Criterion isNull() {
        return new Criterion(expression + " IS NULL");
    }

    public Criterion isNotNull() {
        return new Criterion(expression + " IS NOT NULL");
    }

    public Criterion between(Object lower, Object upper) {
        return new Criterion(expression + " BETWEEN ? AND ?", lower, upper);
    }

    public Order asc() {
        return Order.asc(this);
    }

    @Override
    public String toString() {
        return expression;
    }
}
