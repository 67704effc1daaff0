/*
 * Maps the assignmentsMetaData table, which holds a total record count per state string, onto the
 * squidb TableModel base. The static block registers the three column properties and makes _id the
 * row id, and the setters return this for chaining.
 */
package com.evdedor.android.core.database;

import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.IntegerProperty;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

public class AssignmentsMetaDataByStatusDatabaseModel extends TableModel {

  /**
   * Handed to TABLE while still empty and filled in the static block, so its size of three must
   * match the columns listed there.
   */
  public static final Property<?>[] PROPERTIES = new Property<?>[3];

  public static final Table TABLE = new Table(AssignmentsMetaDataByStatusDatabaseModel.class, PROPERTIES,
      "assignmentsMetaData", null);

  public static final TableModelName TABLE_MODEL_NAME = new TableModelName(AssignmentsMetaDataByStatusDatabaseModel.class, TABLE.getName());

  public static final LongProperty ID = new LongProperty(TABLE_MODEL_NAME, "_id",
      "PRIMARY KEY AUTOINCREMENT");

  /**
   * UNIQUE lets the table hold only one count row for each state value.
   */
  public static final StringProperty STATE = new StringProperty(TABLE_MODEL_NAME, "state",
      "UNIQUE");

  public static final IntegerProperty TOTAL_RECORD_COUNT = new IntegerProperty(TABLE_MODEL_NAME,
      "totalRecordCount");

  static {
    TABLE.setRowIdProperty(ID);

    PROPERTIES[0] = ID;
    PROPERTIES[1] = STATE;
    PROPERTIES[2] = TOTAL_RECORD_COUNT;
  }

  @Override
  public LongProperty getRowIdProperty() {
    return ID;
  }

  /**
   * Built from a new instance after the static block has run; all models share it as their default
   * values.
   */
  protected static final ValuesStorage defaultValues = new AssignmentsMetaDataByStatusDatabaseModel().newValuesStorage();

  @Override
  public ValuesStorage getDefaultValues() {
    return defaultValues;
  }

  public AssignmentsMetaDataByStatusDatabaseModel clone() {
    return (AssignmentsMetaDataByStatusDatabaseModel) super.clone();
  }

  public AssignmentsMetaDataByStatusDatabaseModel setState(String state) {
    set(STATE, state);
    return this;
  }

  public Integer getTotalRecordCount() {
    return get(TOTAL_RECORD_COUNT);
  }

  public AssignmentsMetaDataByStatusDatabaseModel setTotalRecordCount(Integer totalRecordCount) {
    set(TOTAL_RECORD_COUNT, totalRecordCount);
    return this;
  }

  @Override
  public AssignmentsMetaDataByStatusDatabaseModel setRowId(long rowId) {
    super.setRowId(rowId);
    return this;
  }
}
