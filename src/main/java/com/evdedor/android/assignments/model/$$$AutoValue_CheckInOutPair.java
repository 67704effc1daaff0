/*
 * Holds one check-in/check-out pair as an immutable value: an id and two TimeTrackingEntry values,
 * any of which may be null. Getters return the stored fields, and equals and hashCode compare and
 * mix all three in the same order. The nested Builder gathers values for the
 * AutoValue_CheckInOutPair constructor.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$$AutoValue_CheckInOutPair extends CheckInOutPair {

  private final Long id;

  private final TimeTrackingEntry checkIn;

  private final TimeTrackingEntry checkOut;

  $$$AutoValue_CheckInOutPair(
      Long id,
      TimeTrackingEntry checkIn,
      TimeTrackingEntry checkOut) {
    this.id = id;
    this.checkIn = checkIn;
    this.checkOut = checkOut;
  }

  @SerializedName("id")
  @Override
  public Long getId() {
    return id;
  }

  @SerializedName("checkIn")
  @Override
  public TimeTrackingEntry getCheckIn() {
    return checkIn;
  }

  @SerializedName("checkOut")
  @Override
  public TimeTrackingEntry getCheckOut() {
    return checkOut;
  }

  @Override
  public String toString() {
    return "CheckInOutPair{"
        + "id=" + id + ", "
        + "checkIn=" + checkIn + ", "
        + "checkOut=" + checkOut
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckInOutPair) {
      CheckInOutPair that = (CheckInOutPair) o;
      // Compares through the other object's getters, so any CheckInOutPair with the same id and
      // entries counts as equal. A pair whose checkOut is null equals only another pair whose
      // checkOut is also null.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.checkIn == null) ? (that.getCheckIn() == null) : this.checkIn.equals(that.getCheckIn()))
           && ((this.checkOut == null) ? (that.getCheckOut() == null) : this.checkOut.equals(that.getCheckOut()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (checkIn == null) ? 0 : this.checkIn.hashCode();
    h$ *= 1000003;
    h$ ^= (checkOut == null) ? 0 : this.checkOut.hashCode();
    return h$;
  }

  /**
   * Setters overwrite and chain. build() checks nothing, so a pair with checkIn set and checkOut
   * never set is built with checkOut null.
   */
  static final class Builder extends CheckInOutPair.Builder {
    private Long id;
    private TimeTrackingEntry checkIn;
    private TimeTrackingEntry checkOut;
    Builder() {
    }
    @Override
    public CheckInOutPair.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public CheckInOutPair.Builder checkIn(TimeTrackingEntry checkIn) {
      this.checkIn = checkIn;
      return this;
    }
    @Override
    public CheckInOutPair.Builder checkOut(TimeTrackingEntry checkOut) {
      this.checkOut = checkOut;
      return this;
    }
    @Override
    public CheckInOutPair build() {
      // checkIn and checkOut share a type, so swapping their order here would still compile but
      // would store the two entries reversed.
      return new AutoValue_CheckInOutPair(
          this.id,
          this.checkIn,
          this.checkOut);
    }
  }

}
