/*
 * Holds a checkout note, a latitude and longitude pair and a timestamp as an immutable value whose
 * four fields may each be null. Values come in either through the package-private constructor or
 * through the nested Builder, whose build() passes its current fields to the
 * AutoValue_CheckoutMetadata constructor. equals and hashCode then compare and hash all four
 * fields together, so instances behave as value keys.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_CheckoutMetadata extends CheckoutMetadata {

  private final String noteText;
  private final Double latitude;
  private final Double longitude;
  private final Long timestamp;

  /**
   * Stores the arguments as given with no null checks, so every getter below may return null.
   */
  $AutoValue_CheckoutMetadata(
      String noteText,
      Double latitude,
      Double longitude,
      Long timestamp) {
    this.noteText = noteText;
    this.latitude = latitude;
    this.longitude = longitude;
    this.timestamp = timestamp;
  }

  @SerializedName("noteText")
  @Override
  public String getNoteText() {
    return noteText;
  }

  @SerializedName("latitude")
  @Override
  public Double getLatitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public Double getLongitude() {
    return longitude;
  }

  @SerializedName("timestamp")
  @Override
  public Long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "CheckoutMetadata{"
         + "noteText=" + noteText + ", "
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude + ", "
         + "timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CheckoutMetadata, not only this class, and reads the other side through its
    // getters. A field matches when both sides are null or equals() holds, so Double.NaN equals
    // NaN while 0.0 and -0.0 differ.
    if (o instanceof CheckoutMetadata) {
      CheckoutMetadata that = (CheckoutMetadata) o;
      return ((this.noteText == null) ? (that.getNoteText() == null) : this.noteText.equals(that.getNoteText()))
           && ((this.latitude == null) ? (that.getLatitude() == null) : this.latitude.equals(that.getLatitude()))
           && ((this.longitude == null) ? (that.getLongitude() == null) : this.longitude.equals(that.getLongitude()))
           && ((this.timestamp == null) ? (that.getTimestamp() == null) : this.timestamp.equals(that.getTimestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003, XORs in each field's hash (0 for a null field) and multiplies by 1000003
    // between fields, letting int overflow wrap. Instances that are equal under equals get equal
    // hashes, as hash-based collections require.
    int h = 1000003;
    h ^= (noteText == null) ? 0 : noteText.hashCode();
    h *= 1000003;
    h ^= (latitude == null) ? 0 : latitude.hashCode();
    h *= 1000003;
    h ^= (longitude == null) ? 0 : longitude.hashCode();
    h *= 1000003;
    h ^= (timestamp == null) ? 0 : timestamp.hashCode();
    return h;
  }

  /**
   * A setter that is never called leaves its field null. build() may be called again after more
   * setters, and each call takes the values current at that moment.
   */
  static final class Builder extends CheckoutMetadata.Builder {
    private String noteText;
    private Double latitude;
    private Double longitude;
    private Long timestamp;
    @Override
    public CheckoutMetadata.Builder noteText(String noteText) {
      this.noteText = noteText;
      return this;
    }
    @Override
    public CheckoutMetadata.Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public CheckoutMetadata.Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public CheckoutMetadata.Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public CheckoutMetadata build() {
      return new AutoValue_CheckoutMetadata(
          this.noteText,
          this.latitude,
          this.longitude,
          this.timestamp);
    }
  }

}
