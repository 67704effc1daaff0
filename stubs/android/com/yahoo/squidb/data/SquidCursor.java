/*
 * Stand-in for com.yahoo.squidb.data.SquidCursor (SquiDB, not served): an Android Cursor that knows
 * which fields its query selected and reads them with their types.
 */
package com.yahoo.squidb.data;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Property;

import java.util.List;

public class SquidCursor<T extends AbstractModel> extends CursorWrapper {

    private final List<? extends Field<?>> fields;

    public SquidCursor(Cursor cursor, List<? extends Field<?>> fields) {
        super(cursor);
        this.fields = fields;
    }

    public List<? extends Field<?>> getFields() {
        return fields;
    }

    /** Value of the property in the current row, null for SQL NULL. */
    public <V> V get(Property<V> property) {
        int index = getColumnIndexOrThrow(property.getName());
        if (isNull(index)) {
            return null;
        }
        return property.readFromCursor(this, index);
    }
}
