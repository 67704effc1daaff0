/*
 * Stand-in for com.yahoo.squidb.sql.Criterion (SquiDB, not served): a WHERE condition as SQL with ?
 * placeholders and its argument values.
 */
package com.yahoo.squidb.sql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Criterion {

    private final String sql;
    private final List<Object> arguments;

    public Criterion(String sql, Object... arguments) {
        this.sql = sql;
        this.arguments = new ArrayList<>(Arrays.asList(arguments));
    }

    private Criterion(String sql, List<Object> arguments) {
        this.sql = sql;
        this.arguments = arguments;
    }

    public Criterion and(Criterion other) {
        List<Object> args = new ArrayList<>(arguments);
        args.addAll(other.arguments);
        return new Criterion("(" + sql + " AND " + other.sql + ")", args);
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getArguments() {
        return Collections.unmodifiableList(arguments);
    }

    /** Arguments as the strings Android's SQLite binds; booleans as 1/0. */
    static String[] toStringArgs(List<Object> args) {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object value = args.get(i);
            if (value instanceof Boolean) {
                out[i] = ((Boolean) value) ? "1" : "0";
            } else {
                out[i] = value == null ? null : value.toString();
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return sql + " " + arguments;
    }
}
