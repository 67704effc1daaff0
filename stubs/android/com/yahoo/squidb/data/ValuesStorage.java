/*
 * Stand-in for com.yahoo.squidb.data.ValuesStorage (SquiDB, not served): column name to value map
 * of a model; turned into Android ContentValues when written.
 */
package com.yahoo.squidb.data;

import android.content.ContentValues;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValuesStorage {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void clear() {
        values.clear();
    }

    public int size() {
        return values.size();
    }

    public void putAll(ValuesStorage other) {
        if (other != null) {
            values.putAll(other.values);
        }
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                contentValues.putNull(key);
            } else if (value instanceof Boolean) {
                contentValues.put(key, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Long) {
                contentValues.put(key, (Long) value);
            } else if (value instanceof Integer) {
                contentValues.put(key, (Integer) value);
            } else if (value instanceof Double) {
                contentValues.put(key, (Double) value);
            } else if (value instanceof byte[]) {
                contentValues.put(key, (byte[]) value);
            } else {
                contentValues.put(key, value.toString());
            }
        }
        return contentValues;
    }
}
