/*
 * Stand-in for com.yahoo.squidb.data.AbstractModel (SquiDB, not served): values read from the
 * database plus values set since, with the model's defaults underneath.
 */
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Property;

public abstract class AbstractModel implements Cloneable {

    /** Values read from the database */
    protected ValuesStorage values = null;

    /** Values set on this model and not yet saved */
    protected ValuesStorage setValues = null;

    public abstract ValuesStorage getDefaultValues();

    public ValuesStorage newValuesStorage() {
        return new ValuesStorage();
    }

    public ValuesStorage getSetValues() {
        return setValues;
    }

    /** Defaults, then database values, then set values */
    public ValuesStorage getMergedValues() {
        ValuesStorage merged = newValuesStorage();
        ValuesStorage defaults = getDefaultValues();
        if (defaults != null) {
            merged.putAll(defaults);
        }
        merged.putAll(values);
        merged.putAll(setValues);
        return merged;
    }

    public void clear() {
        values = null;
        setValues = null;
    }

    /** Moves the set values into the database values after a successful write. */
    public void markSaved() {
        if (values == null) {
            values = setValues;
        } else if (setValues != null) {
            values.putAll(setValues);
        }
        setValues = null;
    }

    /**
     * Reads the property's value: set value first, then database value, then default. Throws
     * UnsupportedOperationException when none holds the column.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Property<T> property) {
        String name = property.getName();
        if (setValues != null && setValues.containsKey(name)) {
            return (T) setValues.get(name);
        } else if (values != null && values.containsKey(name)) {
            return (T) values.get(name);
        } else {
            ValuesStorage defaults = getDefaultValues();
            if (defaults != null && defaults.containsKey(name)) {
                return (T) defaults.get(name);
            }
        }
        throw new UnsupportedOperationException(name + " not read from database.");
    }

    public <T> void set(Property<T> property, T value) {
        if (setValues == null) {
            setValues = newValuesStorage();
        }
        setValues.put(property.getName(), value);
    }

    public void clearValue(Property<?> property) {
        if (setValues != null) {
            setValues.remove(property.getName());
        }
        if (values != null) {
            values.remove(property.getName());
        }
    }

    public boolean containsValue(Property<?> property) {
        String name = property.getName();
        return (setValues != null && setValues.containsKey(name)) || (values != null && values.containsKey(name));
    }

    public boolean containsNonNullValue(Property<?> property) {
        String name = property.getName();
        return (setValues != null && setValues.containsKey(name) && setValues.get(name) != null)
                || (values != null && values.containsKey(name) && values.get(name) != null);
    }

    /** Replaces this model's values with the selected columns of the cursor's current row. */
    public void readPropertiesFromCursor(SquidCursor<?> cursor) {
        if (values == null) {
            values = newValuesStorage();
        }
        values.clear();
        setValues = null;
        if (cursor != null) {
            for (Field<?> field : cursor.getFields()) {
                if (field instanceof Property) {
                    Property<?> property = (Property<?>) field;
                    values.put(property.getName(), cursor.get(property));
                }
            }
        }
    }

    @Override
    public AbstractModel clone() {
        AbstractModel clone;
        try {
            clone = (AbstractModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        if (values != null) {
            clone.values = newValuesStorage();
            clone.values.putAll(values);
        }
        if (setValues != null) {
            clone.setValues = newValuesStorage();
            clone.setValues.putAll(setValues);
        }
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass().equals(o.getClass())
                && getMergedValues().toContentValues().equals(((AbstractModel) o).getMergedValues().toContentValues());
    }

    @Override
    public int hashCode() {
        return getMergedValues().toContentValues().hashCode() * 31 + getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "\nset values:\n" + (setValues == null ? null : setValues.toContentValues())
                + "\ndatabase values:\n" + (values == null ? null : values.toContentValues());
    }
}
