/*
 * Holds the time-tracking settings and the list of check-in/check-out pairs as one immutable
 * value. A TimeTracking.Builder collects the eight values one setter at a time, and build() passes
 * them in a fixed order to AutoValue_TimeTracking, which reaches the constructor here. Every field
 * may be null, since neither the builder nor the constructor checks anything. equals and hashCode
 * treat two nulls as equal, so instances with the same values match and hash alike.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$$AutoValue_TimeTracking extends TimeTracking {

  /**
   * Holds the same List reference the caller passed in, so later changes to that list show through
   * this getter and change equals and hashCode results.
   */
  private final List<CheckInOutPair> trackingEntries;

  private final Boolean checkOutNoteRequired;

  private final Boolean showCheckOutNote;

  private final String checkInContactName;

  private final String checkInContactPhone;

  private final Boolean checkInCallRequired;

  private final Boolean checkInRequiredFlag;

  private final String checkOutNoteInstructions;

  /**
   * The parameter order must match the order build() and the subclass use, because all three
   * Boolean and all three String parameters share a type and a swap would still compile.
   */
  $$$AutoValue_TimeTracking(
      List<CheckInOutPair> trackingEntries,
      Boolean checkOutNoteRequired,
      Boolean showCheckOutNote,
      String checkInContactName,
      String checkInContactPhone,
      Boolean checkInCallRequired,
      Boolean checkInRequiredFlag,
      String checkOutNoteInstructions) {
    this.trackingEntries = trackingEntries;
    this.checkOutNoteRequired = checkOutNoteRequired;
    this.showCheckOutNote = showCheckOutNote;
    this.checkInContactName = checkInContactName;
    this.checkInContactPhone = checkInContactPhone;
    this.checkInCallRequired = checkInCallRequired;
    this.checkInRequiredFlag = checkInRequiredFlag;
    this.checkOutNoteInstructions = checkOutNoteInstructions;
  }

  @Override
  @SerializedName("trackingEntries")
  public List<CheckInOutPair> getTrackingEntries() {
    return trackingEntries;
  }

  @Override
  @SerializedName("checkOutNoteRequired")
  public Boolean getCheckOutNoteRequired() {
    return checkOutNoteRequired;
  }

  @Override
  @SerializedName("showCheckOutNote")
  public Boolean getShowCheckOutNote() {
    return showCheckOutNote;
  }

  @Override
  @SerializedName("checkInContactName")
  public String getCheckInContactName() {
    return checkInContactName;
  }

  @Override
  @SerializedName("checkInContactPhone")
  public String getCheckInContactPhone() {
    return checkInContactPhone;
  }

  @Override
  @SerializedName("checkInCallRequired")
  public Boolean getCheckInCallRequired() {
    return checkInCallRequired;
  }

  @Override
  @SerializedName("checkInRequiredFlag")
  public Boolean getCheckInRequiredFlag() {
    return checkInRequiredFlag;
  }

  @Override
  @SerializedName("checkOutNoteInstructions")
  public String getCheckOutNoteInstructions() {
    return checkOutNoteInstructions;
  }

  /**
   * Prints every field, with nulls shown as "null" through string concatenation, so a value left
   * unset in the builder is visible when logging.
   */
  @Override
  public String toString() {
    return "TimeTracking{"
        + "trackingEntries=" + trackingEntries + ", "
        + "checkOutNoteRequired=" + checkOutNoteRequired + ", "
        + "showCheckOutNote=" + showCheckOutNote + ", "
        + "checkInContactName=" + checkInContactName + ", "
        + "checkInContactPhone=" + checkInContactPhone + ", "
        + "checkInCallRequired=" + checkInCallRequired + ", "
        + "checkInRequiredFlag=" + checkInRequiredFlag + ", "
        + "checkOutNoteInstructions=" + checkOutNoteInstructions
        + "}";
  }

  /**
   * Accepts any TimeTracking, not just this class, and reads the other side through its getters,
   * so any subclass with the same eight values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeTracking) {
      TimeTracking that = (TimeTracking) o;
      // For each property, a null on this side matches only a null on the other side; otherwise
      // the field's own equals decides, and List equality also depends on element order.
      return ((this.trackingEntries == null) ? (that.getTrackingEntries() == null) : this.trackingEntries.equals(that.getTrackingEntries()))
           && ((this.checkOutNoteRequired == null) ? (that.getCheckOutNoteRequired() == null) : this.checkOutNoteRequired.equals(that.getCheckOutNoteRequired()))
           && ((this.showCheckOutNote == null) ? (that.getShowCheckOutNote() == null) : this.showCheckOutNote.equals(that.getShowCheckOutNote()))
           && ((this.checkInContactName == null) ? (that.getCheckInContactName() == null) : this.checkInContactName.equals(that.getCheckInContactName()))
           && ((this.checkInContactPhone == null) ? (that.getCheckInContactPhone() == null) : this.checkInContactPhone.equals(that.getCheckInContactPhone()))
           && ((this.checkInCallRequired == null) ? (that.getCheckInCallRequired() == null) : this.checkInCallRequired.equals(that.getCheckInCallRequired()))
           && ((this.checkInRequiredFlag == null) ? (that.getCheckInRequiredFlag() == null) : this.checkInRequiredFlag.equals(that.getCheckInRequiredFlag()))
           && ((this.checkOutNoteInstructions == null) ? (that.getCheckOutNoteInstructions() == null) : this.checkOutNoteInstructions.equals(that.getCheckOutNoteInstructions()));
    }
    return false;
  }

  /**
   * Folds the eight fields in the same order equals checks them, so equal instances always get
   * equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR spreads each field's bits so that equal values in
    // different fields do not cancel; int overflow simply wraps, which is harmless for a hash.
    h *= 1000003;
    // A null field adds 0, matching equals, where two nulls count as equal.
    h ^= (trackingEntries == null) ? 0 : this.trackingEntries.hashCode();
    h *= 1000003;
    h ^= (checkOutNoteRequired == null) ? 0 : this.checkOutNoteRequired.hashCode();
    h *= 1000003;
    h ^= (showCheckOutNote == null) ? 0 : this.showCheckOutNote.hashCode();
    h *= 1000003;
    h ^= (checkInContactName == null) ? 0 : this.checkInContactName.hashCode();
    h *= 1000003;
    h ^= (checkInContactPhone == null) ? 0 : this.checkInContactPhone.hashCode();
    h *= 1000003;
    h ^= (checkInCallRequired == null) ? 0 : this.checkInCallRequired.hashCode();
    h *= 1000003;
    h ^= (checkInRequiredFlag == null) ? 0 : this.checkInRequiredFlag.hashCode();
    h *= 1000003;
    h ^= (checkOutNoteInstructions == null) ? 0 : this.checkOutNoteInstructions.hashCode();
    return h;
  }

  /**
   * Mutable and not thread-safe: each setter overwrites the stored value and returns the same
   * builder, so calls can be chained and the last call for a property wins.
   */
  static final class Builder extends TimeTracking.Builder {
    private List<CheckInOutPair> trackingEntries;
    private Boolean checkOutNoteRequired;
    private Boolean showCheckOutNote;
    private String checkInContactName;
    private String checkInContactPhone;
    private Boolean checkInCallRequired;
    private Boolean checkInRequiredFlag;
    private String checkOutNoteInstructions;
    /**
     * Every property starts as null, so a builder with no setter called still builds a
     * TimeTracking whose getters all return null.
     */
    Builder() {
    }
    @Override
    public TimeTracking.Builder trackingEntries(List<CheckInOutPair> trackingEntries) {
      this.trackingEntries = trackingEntries;
      return this;
    }
    @Override
    public TimeTracking.Builder checkOutNoteRequired(Boolean checkOutNoteRequired) {
      this.checkOutNoteRequired = checkOutNoteRequired;
      return this;
    }
    @Override
    public TimeTracking.Builder showCheckOutNote(Boolean showCheckOutNote) {
      this.showCheckOutNote = showCheckOutNote;
      return this;
    }
    @Override
    public TimeTracking.Builder checkInContactName(String checkInContactName) {
      this.checkInContactName = checkInContactName;
      return this;
    }
    @Override
    public TimeTracking.Builder checkInContactPhone(String checkInContactPhone) {
      this.checkInContactPhone = checkInContactPhone;
      return this;
    }
    @Override
    public TimeTracking.Builder checkInCallRequired(Boolean checkInCallRequired) {
      this.checkInCallRequired = checkInCallRequired;
      return this;
    }
    @Override
    public TimeTracking.Builder checkInRequiredFlag(Boolean checkInRequiredFlag) {
      this.checkInRequiredFlag = checkInRequiredFlag;
      return this;
    }
    @Override
    public TimeTracking.Builder checkOutNoteInstructions(String checkOutNoteInstructions) {
      this.checkOutNoteInstructions = checkOutNoteInstructions;
      return this;
    }
    @Override
    public TimeTracking build() {
      // No property is required, so build() never throws; calling it twice gives two separate
      // instances that share the same list reference.
      return new AutoValue_TimeTracking(
          this.trackingEntries,
          this.checkOutNoteRequired,
          this.showCheckOutNote,
          this.checkInContactName,
          this.checkInContactPhone,
          this.checkInCallRequired,
          this.checkInRequiredFlag,
          this.checkOutNoteInstructions);
    }
  }

}
