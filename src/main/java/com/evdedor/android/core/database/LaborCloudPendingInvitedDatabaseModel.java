/*
 * Holds the laborCloudPendingInvited table on the squidb TableModel base. The static block
 * registers thirteen column properties in PROPERTIES and makes _id the row id, and each getter and
 * setter reads or writes one column through the base get and set. Setters return this, so a row
 * can be built in one chained expression before it is saved. Only _id and GROUP_IDENTIFIER carry
 * constraints; every other column accepts null.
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

public class LaborCloudPendingInvitedDatabaseModel extends TableModel {

  /**
   * Starts empty and goes to TABLE before the properties exist; the static block fills all
   * thirteen slots, so the size must match the columns listed there.
   */
  public static final Property<?>[] PROPERTIES = new Property<?>[13];

  public static final Table TABLE =
      new Table(LaborCloudPendingInvitedDatabaseModel.class, PROPERTIES, "laborCloudPendingInvited", null);

  public static final TableModelName TABLE_MODEL_NAME =
      new TableModelName(LaborCloudPendingInvitedDatabaseModel.class, TABLE.getName());

  public static final LongProperty ID =
      new LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

  /**
   * Has no UNIQUE constraint, so several rows may share a group id; uniqueness is enforced on
   * GROUP_IDENTIFIER instead.
   */
  public static final LongProperty GROUP_ID = new LongProperty(TABLE_MODEL_NAME, "groupId");

  /**
   * UNIQUE on the text identifier keeps one row per identifier in the table.
   */
  public static final StringProperty GROUP_IDENTIFIER =
      new StringProperty(TABLE_MODEL_NAME, "groupIdentifier", "UNIQUE");

  public static final StringProperty UUID = new StringProperty(TABLE_MODEL_NAME, "uuid");

  public static final StringProperty NAME = new StringProperty(TABLE_MODEL_NAME, "name");

  public static final StringProperty STATUS = new StringProperty(TABLE_MODEL_NAME, "status");

  public static final StringProperty COMPANY_UUID = new StringProperty(TABLE_MODEL_NAME, "companyUuid");

  public static final StringProperty COMPANY_NAME = new StringProperty(TABLE_MODEL_NAME, "companyName");

  public static final StringProperty COMPANY_NUMBER = new StringProperty(TABLE_MODEL_NAME, "companyNumber");

  /**
   * Stored apart from COMPLETED_REQUIREMENTS; both are nullable Integers, and nothing here checks
   * that the completed count stays within the total.
   */
  public static final IntegerProperty TOTAL_REQUIREMENTS = new IntegerProperty(TABLE_MODEL_NAME, "totalRequirements");

  public static final IntegerProperty COMPLETED_REQUIREMENTS = new IntegerProperty(TABLE_MODEL_NAME, "completedRequirements");

  public static final BooleanProperty REQUIRES_APPROVAL = new BooleanProperty(TABLE_MODEL_NAME, "requiresApproval");

  public static final IntegerProperty INFERRED_ORDER_NUMBER = new IntegerProperty(TABLE_MODEL_NAME, "inferredOrderNumber");

  static {
    // Runs after every property above exists, because Java runs static initializers in textual
    // order, and fills the array in column order.
    TABLE.setRowIdProperty(ID);

    PROPERTIES[0] = ID;
    PROPERTIES[1] = GROUP_ID;
    PROPERTIES[2] = GROUP_IDENTIFIER;
    PROPERTIES[3] = UUID;
    PROPERTIES[4] = NAME;
    PROPERTIES[5] = STATUS;
    PROPERTIES[6] = COMPANY_UUID;
    PROPERTIES[7] = COMPANY_NAME;
    PROPERTIES[8] = COMPANY_NUMBER;
    PROPERTIES[9] = TOTAL_REQUIREMENTS;
    PROPERTIES[10] = COMPLETED_REQUIREMENTS;
    PROPERTIES[11] = REQUIRES_APPROVAL;
    PROPERTIES[12] = INFERRED_ORDER_NUMBER;
  }

  @Override public LongProperty getRowIdProperty() {
    return ID;
  }

  /**
   * Declared after the static block, so the instance it comes from is built once the column list
   * is full; every model shares this storage as its defaults.
   */
  protected static final ValuesStorage defaultValues = new LaborCloudPendingInvitedDatabaseModel().newValuesStorage();

  @Override public ValuesStorage getDefaultValues() {
    return defaultValues;
  }

  public LaborCloudPendingInvitedDatabaseModel clone() {
    return (LaborCloudPendingInvitedDatabaseModel) super.clone();
  }

  /**
   * Returns the boxed column value, since the column allows null; callers should check it before
   * unboxing.
   */
  public Long getGroupId() {
    return get(GROUP_ID);
  }

  public LaborCloudPendingInvitedDatabaseModel setGroupId(Long groupId) {
    set(GROUP_ID, groupId);
    return this;
  }

  public String getGroupIdentifier() {
    return get(GROUP_IDENTIFIER);
  }

  /**
   * Because GROUP_IDENTIFIER is UNIQUE, saving a second row with the same identifier conflicts
   * with the existing one.
   */
  public LaborCloudPendingInvitedDatabaseModel setGroupIdentifier(String groupIdentifier) {
    set(GROUP_IDENTIFIER, groupIdentifier);
    return this;
  }

  public String getUuid() {
    return get(UUID);
  }

  public LaborCloudPendingInvitedDatabaseModel setUuid(String uuid) {
    set(UUID, uuid);
    return this;
  }

  public String getName() {
    return get(NAME);
  }

  public LaborCloudPendingInvitedDatabaseModel setName(String name) {
    set(NAME, name);
    return this;
  }

  public String getStatus() {
    return get(STATUS);
  }

  public LaborCloudPendingInvitedDatabaseModel setStatus(String status) {
    set(STATUS, status);
    return this;
  }

  public String getCompanyUuid() {
    return get(COMPANY_UUID);
  }

  public LaborCloudPendingInvitedDatabaseModel setCompanyUuid(String companyUuid) {
    set(COMPANY_UUID, companyUuid);
    return this;
  }

  public String getCompanyName() {
    return get(COMPANY_NAME);
  }

  public LaborCloudPendingInvitedDatabaseModel setCompanyName(String companyName) {
    set(COMPANY_NAME, companyName);
    return this;
  }

  public String getCompanyNumber() {
    return get(COMPANY_NUMBER);
  }

  public LaborCloudPendingInvitedDatabaseModel setCompanyNumber(String companyNumber) {
    set(COMPANY_NUMBER, companyNumber);
    return this;
  }

  public Integer getTotalRequirements() {
    return get(TOTAL_REQUIREMENTS);
  }

  public LaborCloudPendingInvitedDatabaseModel setTotalRequirements(Integer totalRequirements) {
    set(TOTAL_REQUIREMENTS, totalRequirements);
    return this;
  }

  public Integer getCompletedRequirements() {
    return get(COMPLETED_REQUIREMENTS);
  }

  public LaborCloudPendingInvitedDatabaseModel setCompletedRequirements(Integer completedRequirements) {
    set(COMPLETED_REQUIREMENTS, completedRequirements);
    return this;
  }

  /**
   * Reads the same column that setIsRequiresApproval writes.
   */
  public Boolean isRequiresApproval() {
    return get(REQUIRES_APPROVAL);
  }

  public LaborCloudPendingInvitedDatabaseModel setIsRequiresApproval(Boolean requiresApproval) {
    set(REQUIRES_APPROVAL, requiresApproval);
    return this;
  }

  /**
   * This class has no typed reader for the column; get(INFERRED_ORDER_NUMBER) reads it back.
   */
  public LaborCloudPendingInvitedDatabaseModel setInferredOrderNumber(Integer inferredOrderNumber) {
    set(INFERRED_ORDER_NUMBER, inferredOrderNumber);
    return this;
  }

  /**
   * Overridden only to return this model type, so setRowId chains with the other setters.
   */
  @Override public LaborCloudPendingInvitedDatabaseModel setRowId(long rowId) {
    super.setRowId(rowId);
    return this;
  }
}
