/*
 * Maps one row of the "savedAssignments" table for SquidDB. Each row holds an assignment id, a
 * sort date, a state string and a JSON payload. The static column descriptors define the table.
 * The instance setters write values by column, and getJson reads the payload back.
 */
package com.evdedor.android.core.database;

import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

public class SavedAssignmentDatabaseModel extends TableModel {

    /**
     * The size 5 must equal the number of descriptors placed in the static block below, or the
     * table gets a null slot.
     */
    public static final Property<?>[] PROPERTIES = new Property[5];

    /**
     * The table keeps this array reference while its slots are still empty. The static block fills
     * them later, in declaration order, before any use.
     */
    public static final Table TABLE = new Table(SavedAssignmentDatabaseModel.class, PROPERTIES, "savedAssignments", null);

    public static final TableModelName TABLE_MODEL_NAME = new TableModelName(SavedAssignmentDatabaseModel.class, TABLE.getName());

    public static final Property.LongProperty ID = new Property.LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

    /**
     * The UNIQUE constraint lets only one saved row exist per assignment id, so a second insert
     * with the same id fails.
     */
    public static final Property.LongProperty ASSIGNMENT_ID = new Property.LongProperty(TABLE_MODEL_NAME, "assignmentId", "UNIQUE");
    
    /**
     * The column is NOT NULL, so a row can only be written once setSortDate has supplied a value.
     */
    public static final Property.LongProperty SORT_DATE = new Property.LongProperty(TABLE_MODEL_NAME, "sortDate", "NOT NULL");
    
    public static final Property.StringProperty STATE = new Property.StringProperty(TABLE_MODEL_NAME, "state", "NOT NULL");

    public static final Property.StringProperty JSON = new Property.StringProperty(TABLE_MODEL_NAME, "json", "NOT NULL");

    protected static final ValuesStorage defaultValues;

    static {
        TABLE.setRowIdProperty(ID);
    }

    static {
        PROPERTIES[0] = ID;
        PROPERTIES[1] = ASSIGNMENT_ID;
        PROPERTIES[2] = SORT_DATE;
        PROPERTIES[3] = STATE;
        PROPERTIES[4] = JSON;
        // This must run after PROPERTIES is filled, because building the default values creates an
        // instance that depends on the completed column list.
        defaultValues = new SavedAssignmentDatabaseModel().newValuesStorage();
    }

    @Override
    public Property.LongProperty getRowIdProperty() {
        return ID;
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    @Override
    public SavedAssignmentDatabaseModel clone() {
        return (SavedAssignmentDatabaseModel) super.clone();
    }

    /**
     *
     * @param assignmentId new value of {@link #ASSIGNMENT_ID}
     */
    public SavedAssignmentDatabaseModel setAssignmentId(Long assignmentId) {
        set(ASSIGNMENT_ID, assignmentId);
        return this;
    }

    /**
     *
     * @param dateMillis new value of {@link #SORT_DATE}
     */
    public SavedAssignmentDatabaseModel setSortDate(Long dateMillis) {
        set(SORT_DATE, dateMillis);
        return this;
    }

    /**
     *
     * @param state new value of {@link #STATE}
     */
    public SavedAssignmentDatabaseModel setState(String state) {
        set(STATE, state);
        return this;
    }

    /**
     * @return value of {@link #JSON}
     */
    public String getJson() {
        return get(JSON);
    }

    /**
     *
     * @param json new value of {@link #JSON}
     */
    public SavedAssignmentDatabaseModel setJson(String json) {
        set(JSON, json);
        return this;
    }

    @Override
    public SavedAssignmentDatabaseModel setRowId(long id) {
        // The cast keeps the fluent setter chain returning this model's type.
        return (SavedAssignmentDatabaseModel) super.setRowId(id);
    }
}
