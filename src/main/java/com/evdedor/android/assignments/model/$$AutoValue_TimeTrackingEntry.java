/*
 * Immutable value for one time tracking entry: a timestamp, a distance and a creator id, each
 * possibly null. Getters expose the fields; toString, equals and hashCode cover all three; and the
 * nested Builder collects the values and hands them to AutoValue_TimeTrackingEntry.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TimeTrackingEntry extends TimeTrackingEntry {

  private final Long timestamp;
  private final Double distance;
  private final Long createdBy;

  $$AutoValue_TimeTrackingEntry(
      Long timestamp,
      Double distance,
      Long createdBy) {
    this.timestamp = timestamp;
    this.distance = distance;
    this.createdBy = createdBy;
  }

  @SerializedName("timestamp")
  @Override
  public Long getTimestamp() {
    return timestamp;
  }

  @SerializedName("distance")
  @Override
  public Double getDistance() {
    return distance;
  }

  @SerializedName("createdBy")
  @Override
  public Long getCreatedBy() {
    return createdBy;
  }

  /**
   * Prints null fields as the text null, for example TimeTrackingEntry{timestamp=5, distance=null,
   * createdBy=7}.
   */
  @Override
  public String toString() {
    return "TimeTrackingEntry{"
        + "timestamp=" + timestamp + ", "
        + "distance=" + distance + ", "
        + "createdBy=" + createdBy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeTrackingEntry) {
      TimeTrackingEntry that = (TimeTrackingEntry) o;
      // Compares through getters, so any TimeTrackingEntry qualifies. distance uses Double.equals,
      // so NaN matches NaN while 0.0 and -0.0 do not match.
      return ((this.timestamp == null) ? (that.getTimestamp() == null) : this.timestamp.equals(that.getTimestamp()))
           && ((this.distance == null) ? (that.getDistance() == null) : this.distance.equals(that.getDistance()))
           && ((this.createdBy == null) ? (that.getCreatedBy() == null) : this.createdBy.equals(that.getCreatedBy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the three fields, with 0 standing for
    // null. An entry with all fields null hashes to 1000003 cubed, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (timestamp == null) ? 0 : timestamp.hashCode();
    h *= 1000003;
    h ^= (distance == null) ? 0 : distance.hashCode();
    h *= 1000003;
    h ^= (createdBy == null) ? 0 : createdBy.hashCode();
    return h;
  }

  static final class Builder extends TimeTrackingEntry.Builder {
    private Long timestamp;
    private Double distance;
    private Long createdBy;
    @Override
    public TimeTrackingEntry.Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public TimeTrackingEntry.Builder distance(Double distance) {
      this.distance = distance;
      return this;
    }
    @Override
    public TimeTrackingEntry.Builder createdBy(Long createdBy) {
      this.createdBy = createdBy;
      return this;
    }
    @Override
    public TimeTrackingEntry build() {
      // No field is required, so an untouched builder yields an entry with all three values null.
      return new AutoValue_TimeTrackingEntry(
          this.timestamp,
          this.distance,
          this.createdBy);
    }
  }

}
