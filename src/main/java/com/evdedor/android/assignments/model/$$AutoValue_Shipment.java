/*
 * Holds the twelve values of a shipment as immutable fields, exposes them through getters that
 * carry JSON key names, and defines value equality and hashing over all twelve. The nested Builder
 * collects values through chained setters, and its build call passes them in constructor order to
 * AutoValue_Shipment, the concrete subclass. Any field may be null: nothing here checks for it,
 * and equals and hashCode treat null as a value of its own.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Package-private, so code outside the model package reaches instances only through the Shipment
 * type.
 */
abstract class $$AutoValue_Shipment extends Shipment {

  private final Boolean returnShipment;
  private final String name;
  private final Location shippingAddress;
  private final String trackingNumber;
  private final String shippingProvider;
  private final BigDecimal value;
  private final String number;
  private final Integer count;
  private final String uuid;
  private final Boolean requiresReturn;
  private final String priority;
  private final String deliverTo;

  /**
   * Stores each argument as given, with no null or range checks. The argument order must match the
   * order used in Builder.build: seven parameters are String, so swapping two of them would still
   * compile.
   */
  $$AutoValue_Shipment(
      Boolean returnShipment,
      String name,
      Location shippingAddress,
      String trackingNumber,
      String shippingProvider,
      BigDecimal value,
      String number,
      Integer count,
      String uuid,
      Boolean requiresReturn,
      String priority,
      String deliverTo) {
    this.returnShipment = returnShipment;
    this.name = name;
    this.shippingAddress = shippingAddress;
    this.trackingNumber = trackingNumber;
    this.shippingProvider = shippingProvider;
    this.value = value;
    this.number = number;
    this.count = count;
    this.uuid = uuid;
    this.requiresReturn = requiresReturn;
    this.priority = priority;
    this.deliverTo = deliverTo;
  }

  /**
   * The key given here equals the property name, and the same holds for every getter below.
   */
  @SerializedName("returnShipment")
  @Override
  public Boolean getReturnShipment() {
    return returnShipment;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("shippingAddress")
  @Override
  public Location getShippingAddress() {
    return shippingAddress;
  }

  @SerializedName("trackingNumber")
  @Override
  public String getTrackingNumber() {
    return trackingNumber;
  }

  @SerializedName("shippingProvider")
  @Override
  public String getShippingProvider() {
    return shippingProvider;
  }

  @SerializedName("value")
  @Override
  public BigDecimal getValue() {
    return value;
  }

  @SerializedName("number")
  @Override
  public String getNumber() {
    return number;
  }

  @SerializedName("count")
  @Override
  public Integer getCount() {
    return count;
  }

  @SerializedName("uuid")
  @Override
  public String getUuid() {
    return uuid;
  }

  @SerializedName("requiresReturn")
  @Override
  public Boolean getRequiresReturn() {
    return requiresReturn;
  }

  @SerializedName("priority")
  @Override
  public String getPriority() {
    return priority;
  }

  @SerializedName("deliverTo")
  @Override
  public String getDeliverTo() {
    return deliverTo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Shipment, not only this class, and reads the other side through its getters. An
    // instance therefore equals another Shipment implementation that returns the same twelve
    // values.
    if (o instanceof Shipment) {
      Shipment that = (Shipment) o;
      // Each term treats two nulls as equal and null against non-null as unequal, and the chain
      // stops at the first mismatch. value uses BigDecimal.equals, which also compares scale, so
      // values of 1.0 and 1.00 make two shipments unequal. Likewise, a count of null differs from
      // a count of 0.
      return ((this.returnShipment == null) ? (that.getReturnShipment() == null) : this.returnShipment.equals(that.getReturnShipment()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.shippingAddress == null) ? (that.getShippingAddress() == null) : this.shippingAddress.equals(that.getShippingAddress()))
           && ((this.trackingNumber == null) ? (that.getTrackingNumber() == null) : this.trackingNumber.equals(that.getTrackingNumber()))
           && ((this.shippingProvider == null) ? (that.getShippingProvider() == null) : this.shippingProvider.equals(that.getShippingProvider()))
           && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()))
           && ((this.number == null) ? (that.getNumber() == null) : this.number.equals(that.getNumber()))
           && ((this.count == null) ? (that.getCount() == null) : this.count.equals(that.getCount()))
           && ((this.uuid == null) ? (that.getUuid() == null) : this.uuid.equals(that.getUuid()))
           && ((this.requiresReturn == null) ? (that.getRequiresReturn() == null) : this.requiresReturn.equals(that.getRequiresReturn()))
           && ((this.priority == null) ? (that.getPriority() == null) : this.priority.equals(that.getPriority()))
           && ((this.deliverTo == null) ? (that.getDeliverTo() == null) : this.deliverTo.equals(that.getDeliverTo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash (0 for null), letting int overflow wrap. Objects equal under equals hash
    // alike because both methods use the same fields. With every field null the result is 1000003
    // raised to the twelfth power, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (returnShipment == null) ? 0 : returnShipment.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (shippingAddress == null) ? 0 : shippingAddress.hashCode();
    h *= 1000003;
    h ^= (trackingNumber == null) ? 0 : trackingNumber.hashCode();
    h *= 1000003;
    h ^= (shippingProvider == null) ? 0 : shippingProvider.hashCode();
    h *= 1000003;
    h ^= (value == null) ? 0 : value.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : number.hashCode();
    h *= 1000003;
    h ^= (count == null) ? 0 : count.hashCode();
    h *= 1000003;
    h ^= (uuid == null) ? 0 : uuid.hashCode();
    h *= 1000003;
    h ^= (requiresReturn == null) ? 0 : requiresReturn.hashCode();
    h *= 1000003;
    h ^= (priority == null) ? 0 : priority.hashCode();
    h *= 1000003;
    h ^= (deliverTo == null) ? 0 : deliverTo.hashCode();
    return h;
  }

  /**
   * Mutable, unsynchronized collector for the twelve values, where unset values stay null. Each
   * setter overwrites the previous value and returns this builder for chaining.
   */
  static final class Builder extends Shipment.Builder {
    private Boolean returnShipment;
    private String name;
    private Location shippingAddress;
    private String trackingNumber;
    private String shippingProvider;
    private BigDecimal value;
    private String number;
    private Integer count;
    private String uuid;
    private Boolean requiresReturn;
    private String priority;
    private String deliverTo;
    @Override
    public Shipment.Builder returnShipment(Boolean returnShipment) {
      this.returnShipment = returnShipment;
      return this;
    }
    @Override
    public Shipment.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Shipment.Builder shippingAddress(Location shippingAddress) {
      this.shippingAddress = shippingAddress;
      return this;
    }
    @Override
    public Shipment.Builder trackingNumber(String trackingNumber) {
      this.trackingNumber = trackingNumber;
      return this;
    }
    @Override
    public Shipment.Builder shippingProvider(String shippingProvider) {
      this.shippingProvider = shippingProvider;
      return this;
    }
    @Override
    public Shipment.Builder value(BigDecimal value) {
      this.value = value;
      return this;
    }
    @Override
    public Shipment.Builder number(String number) {
      this.number = number;
      return this;
    }
    @Override
    public Shipment.Builder count(Integer count) {
      this.count = count;
      return this;
    }
    @Override
    public Shipment.Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
    @Override
    public Shipment.Builder requiresReturn(Boolean requiresReturn) {
      this.requiresReturn = requiresReturn;
      return this;
    }
    @Override
    public Shipment.Builder priority(String priority) {
      this.priority = priority;
      return this;
    }
    @Override
    public Shipment.Builder deliverTo(String deliverTo) {
      this.deliverTo = deliverTo;
      return this;
    }
    @Override
    public Shipment build() {
      // Creates a new instance from the current values on every call, so one builder can produce
      // several shipments. Later setter calls do not change shipments already built.
      return new AutoValue_Shipment(
          this.returnShipment,
          this.name,
          this.shippingAddress,
          this.trackingNumber,
          this.shippingProvider,
          this.value,
          this.number,
          this.count,
          this.uuid,
          this.requiresReturn,
          this.priority,
          this.deliverTo);
    }
  }

}
