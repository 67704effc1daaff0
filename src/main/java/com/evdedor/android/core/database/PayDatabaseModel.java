package com.evdedor.android.core.database;

import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

/**
 * SquiDB table model for the "payments" table. An instance holds one row's values, and the setters
 * return this so calls can be chained.
 */
public class PayDatabaseModel extends TableModel {

    /**
     * Sized to the 14 columns assigned in the static block below. A new column needs a larger
     * array and a new assignment, or the fill fails on the index or leaves a null slot.
     */
    public static final Property<?>[] PROPERTIES = new Property[14];

    /**
     * Built from PROPERTIES while the array is still empty; its slots are filled later in the
     * static block.
     */
    public static final Table TABLE = new Table(PayDatabaseModel.class, PROPERTIES, "payments", null);

    public static final TableModelName TABLE_MODEL_NAME = new TableModelName(PayDatabaseModel.class, TABLE.getName());

    /**
     * Row id column. SQLite AUTOINCREMENT keeps ids of deleted rows from being handed out again.
     */
    public static final Property.LongProperty ID = new Property.LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

    /**
     * UNIQUE makes SQLite reject a second row with the same uuid. Rows whose uuid is null are not
     * checked against each other.
     */
    public static final Property.StringProperty UUID = new Property.StringProperty(TABLE_MODEL_NAME, "uuid", "UNIQUE");

    public static final Property.StringProperty PARENT_PAYABLE_TYPE = new Property.StringProperty(TABLE_MODEL_NAME, "parentPayableType", "NOT NULL");

    /**
     * Stored as text, so SQL ordering or comparison on this column compares strings, not numbers.
     */
    public static final Property.StringProperty AMOUNT = new Property.StringProperty(TABLE_MODEL_NAME, "amount", "NOT NULL");

    public static final Property.StringProperty TITLE = new Property.StringProperty(TABLE_MODEL_NAME, "title", "NOT NULL");

    public static final Property.StringProperty PARENT_NUMBER = new Property.StringProperty(TABLE_MODEL_NAME, "parentNumber", "NOT NULL");

    public static final Property.StringProperty PAYER_COMPANY_NAME = new Property.StringProperty(TABLE_MODEL_NAME, "payerCompanyName", "NOT NULL");

    public static final Property.LongProperty DUE_DATE = new Property.LongProperty(TABLE_MODEL_NAME, "dueDate", "NOT NULL");

    /**
     * Apart from ID and UUID, the only column without NOT NULL, so getEffectiveDate may return
     * null.
     */
    public static final Property.LongProperty EFFECTIVE_DATE = new Property.LongProperty(TABLE_MODEL_NAME, "effectiveDate");

    public static final Property.StringProperty PAYER_COMPANY_UUID = new Property.StringProperty(TABLE_MODEL_NAME, "payerCompanyUuid", "NOT NULL");

    public static final Property.StringProperty PAYABLE_TYPE = new Property.StringProperty(TABLE_MODEL_NAME, "payableType", "NOT NULL");

    public static final Property.LongProperty CREATED_ON = new Property.LongProperty(TABLE_MODEL_NAME, "createdOn", "NOT NULL");

    public static final Property.StringProperty STATUS = new Property.StringProperty(TABLE_MODEL_NAME, "status", "NOT NULL");

    public static final Property.IntegerProperty INFERRED_ORDER_NUMBER = new Property.IntegerProperty(TABLE_MODEL_NAME, "inferredOrderNumber", "NOT NULL");

    /**
     * Assigned in the second static block, after every column field above has been initialised.
     */
    protected static final ValuesStorage defaultValues;

    static {
        // Static blocks run in source order after the field initializers above, so ID is already
        // set here.
        TABLE.setRowIdProperty(ID);
    }

    static {
        // Slot order is the column order of the table; every slot must be filled before
        // defaultValues is built.
        PROPERTIES[0] = ID;
        PROPERTIES[1] = UUID;
        PROPERTIES[2] = PARENT_PAYABLE_TYPE;
        PROPERTIES[3] = AMOUNT;
        PROPERTIES[4] = TITLE;
        PROPERTIES[5] = PARENT_NUMBER;
        PROPERTIES[6] = PAYER_COMPANY_NAME;
        PROPERTIES[7] = DUE_DATE;
        PROPERTIES[8] = EFFECTIVE_DATE;
        PROPERTIES[9] = PAYER_COMPANY_UUID;
        PROPERTIES[10] = PAYABLE_TYPE;
        PROPERTIES[11] = CREATED_ON;
        PROPERTIES[12] = STATUS;
        PROPERTIES[13] = INFERRED_ORDER_NUMBER;
        // Kept last so the instance is created only after every column is in PROPERTIES.
        defaultValues = new PayDatabaseModel().newValuesStorage();
    }

    @Override
    public Property.LongProperty getRowIdProperty() {
        return ID;
    }

    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    /**
     * Covariant override so callers get a PayDatabaseModel without casting.
     */
    @Override
    public PayDatabaseModel clone() {
        return (PayDatabaseModel) super.clone();
    }

    /**
     * @return value of {@link #UUID}
     */
    public String getUuid() {
        return get(UUID);
    }

    /**
     *
     * @param uuid new value of {@link #UUID}
     */
    public PayDatabaseModel setUuid(String uuid) {
        set(UUID, uuid);
        return this;
    }

    /**
     *
     * @return value of {@link #PARENT_PAYABLE_TYPE}
     */
    public String getParentPayableType() {
        return get(PARENT_PAYABLE_TYPE);
    }

    /**
     *
     * @param parentPayableType new value of {@link #PARENT_PAYABLE_TYPE}
     */
    public PayDatabaseModel setParentPayableType(String parentPayableType) {
        set(PARENT_PAYABLE_TYPE, parentPayableType);
        return this;
    }

    /**
     *
     * @return value of {@link #AMOUNT}
     */
    public String getAmount() {
        return get(AMOUNT);
    }

    /**
     *
     * @param amount new value of {@link #AMOUNT}
     */
    public PayDatabaseModel setAmount(String amount) {
        set(AMOUNT, amount);
        return this;
    }

    /**
     *
     * @return value of {@link #TITLE}
     */
    public String getTitle() {
        return get(TITLE);
    }

    /**
     *
     * @param title new value of {@link #TITLE}
     */
    public PayDatabaseModel setTitle(String title) {
        set(TITLE, title);
        return this;
    }

    /**
     *
     * @return value of {@link #PARENT_NUMBER}
     */
    public String getParentNumber() {
        return get(PARENT_NUMBER);
    }

    /**
     *
     * @param parentNumber new value of {@link #PARENT_NUMBER}
     */
    public PayDatabaseModel setParentNumber(String parentNumber) {
        set(PARENT_NUMBER, parentNumber);
        return this;
    }

    /**
     *
     * @return value of {@link #PAYER_COMPANY_NAME}
     */
    public String getPayerCompanyName() {
        return get(PAYER_COMPANY_NAME);
    }

    /**
     *
     * @param payerCompanyName new value of {@link #PAYER_COMPANY_NAME}
     */
    public PayDatabaseModel setPayerCompanyName(String payerCompanyName) {
        set(PAYER_COMPANY_NAME, payerCompanyName);
        return this;
    }

    /**
     *
     * @return value of {@link #DUE_DATE}
     */
    public Long getDueDate() {
        return get(DUE_DATE);
    }

    /**
     *
     * @param dueDate new value of {@link #DUE_DATE}
     */
    public PayDatabaseModel setDueDate(Long dueDate) {
        set(DUE_DATE, dueDate);
        return this;
    }

    /**
     *
     * @return value of {@link #EFFECTIVE_DATE}
     */
    public Long getEffectiveDate() {
        return get(EFFECTIVE_DATE);
    }

    /**
     *
     * @param dueDate new value of {@link #EFFECTIVE_DATE}
     */
    public PayDatabaseModel setEffectiveDate(Long dueDate) {
        set(EFFECTIVE_DATE, dueDate);
        return this;
    }

    /**
     *
     * @return value of {@link #PAYER_COMPANY_UUID}
     */
    public String getPayerCompanyUuid() {
        return get(PAYER_COMPANY_UUID);
    }

    /**
     *
     * @param payerCompanyUuid new value of {@link #PAYER_COMPANY_UUID}
     */
    public PayDatabaseModel setPayerCompanyUuid(String payerCompanyUuid) {
        set(PAYER_COMPANY_UUID, payerCompanyUuid);
        return this;
    }

    /**
     *
     * @return value of {@link #PAYABLE_TYPE}
     */
    public String getPayableType() {
        return get(PAYABLE_TYPE);
    }

    /**
     *
     * @param payableType new value of {@link #PAYABLE_TYPE}
     */
    public PayDatabaseModel setPayableType(String payableType) {
        set(PAYABLE_TYPE, payableType);
        return this;
    }

    /**
     *
     * @return value of {@link #CREATED_ON}
     */
    public Long getCreatedOn() {
        return get(CREATED_ON);
    }

    /**
     * @param createdOn new value of {@link #CREATED_ON}
     */
    public PayDatabaseModel setCreatedOn(Long createdOn) {
        set(CREATED_ON, createdOn);
        return this;
    }

    /**
     *
     * @return value of {@link #STATUS}
     */
    public String getStatus() {
        return get(STATUS);
    }

    /**
     *
     * @param status new value of {@link #STATUS}
     */
    public PayDatabaseModel setStatus(String status) {
        set(STATUS, status);
        return this;
    }

    /**
     *
     * @param inferredOrderNumber new value of {@link #INFERRED_ORDER_NUMBER}
     */
    public PayDatabaseModel setInferredOrderNumber(Integer inferredOrderNumber) {
        set(INFERRED_ORDER_NUMBER, inferredOrderNumber);
        return this;
    }

    /**
     * Covariant override so setRowId can be chained with the typed setters.
     */
    @Override
    public PayDatabaseModel setRowId(long id) {
        return (PayDatabaseModel) super.setRowId(id);
    }
}
