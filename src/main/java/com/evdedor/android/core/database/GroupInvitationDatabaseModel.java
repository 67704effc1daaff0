/*
 * Describes the groupInvitations table for squidb. Thirteen column properties, most of them NOT
 * NULL, are placed into PROPERTIES by the static block, with _id set as the row id. Only clone and
 * setRowId are typed here, so column values are read and written through the base get and set with
 * these property constants.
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

public class GroupInvitationDatabaseModel extends TableModel {

  /**
   * Passed to TABLE while still empty; the static block fills all thirteen slots, so adding a
   * column means growing this size and adding its assignment there.
   */
  public static final Property<?>[] PROPERTIES = new Property<?>[13];

  public static final Table TABLE =
    new Table(GroupInvitationDatabaseModel.class, PROPERTIES, "groupInvitations", null);

  public static final TableModelName TABLE_MODEL_NAME = new TableModelName(GroupInvitationDatabaseModel.class, TABLE.getName());

  public static final LongProperty ID =
    new LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

  /**
   * The date is kept as text beside the numeric REQUEST_TIME; both are NOT NULL, so a row must set
   * each before it can be inserted.
   */
  public static final StringProperty REQUEST_DATE =
    new StringProperty(TABLE_MODEL_NAME, "requestDate", "NOT NULL");

  public static final LongProperty REQUEST_TIME =
      new LongProperty(TABLE_MODEL_NAME, "requestTime", "NOT NULL");

  public static final StringProperty REQUESTER_FULL_NAME =
    new StringProperty(TABLE_MODEL_NAME, "requesterFullName", "NOT NULL");

  /**
   * UNIQUE allows one invitation row per group id.
   */
  public static final LongProperty GROUP_ID = new LongProperty(TABLE_MODEL_NAME, "groupId", "UNIQUE");

  public static final StringProperty GROUP_NAME = new StringProperty(TABLE_MODEL_NAME, "groupName", "NOT NULL");

  public static final StringProperty COMPANY_NAME = new StringProperty(TABLE_MODEL_NAME, "companyName", "NOT NULL");

  public static final StringProperty GROUP_DESCRIPTION =
    new StringProperty(TABLE_MODEL_NAME, "groupDescription", "NOT NULL");

  public static final IntegerProperty COMPLETED_REQUIREMENTS = new IntegerProperty(TABLE_MODEL_NAME, "completedRequirements", "NOT NULL");

  public static final IntegerProperty TOTAL_REQUIREMENTS = new IntegerProperty(TABLE_MODEL_NAME, "totalRequirements", "NOT NULL");

  public static final BooleanProperty IS_ELIGIBLE = new BooleanProperty(TABLE_MODEL_NAME, "isEligible", "NOT NULL");

  public static final BooleanProperty REQUIRES_APPROVAL = new BooleanProperty(TABLE_MODEL_NAME, "requiresApproval", "NOT NULL");

  /**
   * Carries no constraint, so a row may be saved without an order number.
   */
  public static final IntegerProperty INFERRED_ORDER_NUMBER = new IntegerProperty(TABLE_MODEL_NAME, "inferredOrderNumber");

  static {
    // Runs after all properties above exist, since static initializers run in textual order, and
    // sets the array in column order.
    TABLE.setRowIdProperty(ID);

    PROPERTIES[0] = ID;
    PROPERTIES[1] = REQUEST_DATE;
    PROPERTIES[2] = REQUEST_TIME;
    PROPERTIES[3] = REQUESTER_FULL_NAME;
    PROPERTIES[4] = GROUP_ID;
    PROPERTIES[5] = GROUP_NAME;
    PROPERTIES[6] = COMPANY_NAME;
    PROPERTIES[7] = GROUP_DESCRIPTION;
    PROPERTIES[8] = COMPLETED_REQUIREMENTS;
    PROPERTIES[9] = TOTAL_REQUIREMENTS;
    PROPERTIES[10] = IS_ELIGIBLE;
    PROPERTIES[11] = REQUIRES_APPROVAL;
    PROPERTIES[12] = INFERRED_ORDER_NUMBER;
  }

  @Override public LongProperty getRowIdProperty() {
    return ID;
  }

  /**
   * Shared defaults, built only once the static block has filled the column list.
   */
  protected static final ValuesStorage defaultValues = new GroupInvitationDatabaseModel().newValuesStorage();

  @Override public ValuesStorage getDefaultValues() {
    return defaultValues;
  }

  public GroupInvitationDatabaseModel clone() {
    return (GroupInvitationDatabaseModel) super.clone();
  }

  /**
   * Returns this model type so the call can be chained.
   */
  @Override public GroupInvitationDatabaseModel setRowId(long rowId) {
    super.setRowId(rowId);
    return this;
  }
}
