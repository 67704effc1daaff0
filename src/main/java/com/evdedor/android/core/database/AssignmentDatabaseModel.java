/*
 * Maps one row of the assignments table onto the squidb TableModel base. Static Property objects
 * name each column and its SQL constraint, the static block lists them in PROPERTIES and marks _id
 * as the row id, and the typed getters and setters read and write values through the base get and
 * set. Setters return this, so calls can be chained.
 */
package com.evdedor.android.core.database;

import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.BooleanProperty;
import com.yahoo.squidb.sql.Property.IntegerProperty;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

public class AssignmentDatabaseModel extends TableModel {

  /**
   * Created empty with eight slots and handed to TABLE before any property exists; the static
   * block fills it, so its size must match the columns listed there.
   */
  public static final Property<?>[] PROPERTIES = new Property<?>[8];

  public static final Table TABLE =
      new Table(AssignmentDatabaseModel.class, PROPERTIES, "assignments", null);

  /**
   * Built from TABLE.getName(), so TABLE must be initialized first, and every property below uses
   * this name, which fixes the order of these declarations.
   */
  public static final TableModelName TABLE_MODEL_NAME = new TableModelName(AssignmentDatabaseModel.class, TABLE.getName());

  public static final LongProperty ID =
      new LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

  /**
   * UNIQUE keeps at most one row per assignment id.
   */
  public static final LongProperty ASSIGNMENT_ID = new LongProperty(TABLE_MODEL_NAME, "assignmentId", "UNIQUE");

  public static final LongProperty SORT_DATE = new LongProperty(TABLE_MODEL_NAME, "sortDate", "NOT NULL");

  public static final StringProperty STATE = new StringProperty(TABLE_MODEL_NAME, "state", "NOT NULL");

  public static final StringProperty JSON = new StringProperty(TABLE_MODEL_NAME, "json", "NOT NULL");

  public static final StringProperty REQUIREMENTS_JSON = new StringProperty(TABLE_MODEL_NAME, "requirementsJson");

  public static final IntegerProperty INFERRED_ORDER_NUMBER = new IntegerProperty(TABLE_MODEL_NAME, "inferredOrderNumber");

  public static final BooleanProperty IS_DETAILS_CACHED = new BooleanProperty(TABLE_MODEL_NAME, "isDetailsCached");

  static {
    // Java runs static initializers top to bottom, so this block runs after every property above
    // exists and fills the array in column order.
    TABLE.setRowIdProperty(ID);

    PROPERTIES[0] = ID;
    PROPERTIES[1] = ASSIGNMENT_ID;
    PROPERTIES[2] = SORT_DATE;
    PROPERTIES[3] = STATE;
    PROPERTIES[4] = JSON;
    PROPERTIES[5] = REQUIREMENTS_JSON;
    PROPERTIES[6] = INFERRED_ORDER_NUMBER;
    PROPERTIES[7] = IS_DETAILS_CACHED;
  }

  @Override
  public LongProperty getRowIdProperty() {
    return ID;
  }

  /**
   * Declared after the static block, so the instance used to build it is created only once the
   * property array is filled; every model returns this one shared storage as its defaults.
   */
  protected static final ValuesStorage defaultValues = new AssignmentDatabaseModel().newValuesStorage();

  @Override
  public ValuesStorage getDefaultValues() {
    return defaultValues;
  }

  /**
   * Narrows the base clone's return type so callers need no cast.
   */
  public AssignmentDatabaseModel clone() {
    return (AssignmentDatabaseModel) super.clone();
  }

  public Long getAssignmentId() {
    return get(ASSIGNMENT_ID);
  }

  public AssignmentDatabaseModel setAssignmentId(Long assignmentId) {
    set(ASSIGNMENT_ID, assignmentId);
    return this;
  }

  public AssignmentDatabaseModel setSortDate(Long sortDate) {
    set(SORT_DATE, sortDate);
    return this;
  }

  public String getState() {
    return get(STATE);
  }

  public AssignmentDatabaseModel setState(String state) {
    set(STATE, state);
    return this;
  }

  public String getJson() {
    return get(JSON);
  }

  public AssignmentDatabaseModel setJson(String json) {
    set(JSON, json);
    return this;
  }

  public String getRequirementsJson() {
    return get(REQUIREMENTS_JSON);
  }

  public AssignmentDatabaseModel setRequirementsJson(String requirementsJson) {
    set(REQUIREMENTS_JSON, requirementsJson);
    return this;
  }

  public AssignmentDatabaseModel setInferredOrderNumber(Integer orderNumber) {
    set(INFERRED_ORDER_NUMBER, orderNumber);
    return this;
  }

  public Boolean isDetailsCached() {
    return get(IS_DETAILS_CACHED);
  }

  public AssignmentDatabaseModel setIsDetailsCached(Boolean isDetailsCached) {
    set(IS_DETAILS_CACHED, isDetailsCached);
    return this;
  }

  /**
   * Overridden only to return this model type, keeping setRowId chainable with the other setters.
   */
  @Override
  public AssignmentDatabaseModel setRowId(long rowId) {
    super.setRowId(rowId);
    return this;
  }
}
