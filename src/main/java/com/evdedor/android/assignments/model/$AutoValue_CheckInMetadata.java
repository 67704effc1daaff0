/*
 * Equality, hashing and the text form all cover the three fields in the order latitude, longitude,
 * timestamp. The builder's setters can be called in any order and return the builder for chaining.
 * Any value that is not set is null in the built object.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

/**
 * Value class for check-in metadata: latitude, longitude and timestamp, each nullable. Carries the
 * builder; the Gson adapter is in AutoValue_CheckInMetadata.
 */
abstract class $AutoValue_CheckInMetadata extends CheckInMetadata {

  private final Double latitude;

  private final Double longitude;

  private final Long timestamp;

  $AutoValue_CheckInMetadata(
      Double latitude,
      Double longitude,
      Long timestamp) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.timestamp = timestamp;
  }

  /**
   * Each getter is tagged with a JSON key equal to its own name.
   */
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
    // Unset fields print as null, e.g. CheckInMetadata{latitude=1.5, longitude=null,
    // timestamp=null}.
    return "CheckInMetadata{"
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
    // Accepts any CheckInMetadata through its getters. Double.equals compares bit patterns, so 0.0
    // and -0.0 differ while NaN equals NaN.
    if (o instanceof CheckInMetadata) {
      CheckInMetadata that = (CheckInMetadata) o;
      return ((this.latitude == null) ? (that.getLatitude() == null) : this.latitude.equals(that.getLatitude()))
          && ((this.longitude == null) ? (that.getLongitude() == null) : this.longitude.equals(that.getLongitude()))
          && ((this.timestamp == null) ? (that.getTimestamp() == null) : this.timestamp.equals(that.getTimestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in after a multiply by 1000003, so field order matters; with all three
    // fields null the result is 1000003 cubed, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (latitude == null) ? 0 : this.latitude.hashCode();
    h *= 1000003;
    h ^= (longitude == null) ? 0 : this.longitude.hashCode();
    h *= 1000003;
    h ^= (timestamp == null) ? 0 : this.timestamp.hashCode();
    return h;
  }

  static final class Builder extends CheckInMetadata.Builder {
    private Double latitude;
    private Double longitude;
    private Long timestamp;
    Builder() {
    }
    @Override
    public CheckInMetadata.Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public CheckInMetadata.Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public CheckInMetadata.Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public CheckInMetadata build() {
      return new AutoValue_CheckInMetadata(
          this.latitude,
          this.longitude,
          this.timestamp);
    }
  }

}
