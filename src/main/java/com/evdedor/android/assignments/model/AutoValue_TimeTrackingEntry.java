/*
 * Parcels a single time-tracking entry of three nullable fields. Each field is written as a marker
 * int, 1 for null and 0 followed by the value, and CREATOR reads them back in the same order.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;

@SuppressWarnings("all")
final class AutoValue_TimeTrackingEntry extends $AutoValue_TimeTrackingEntry {

  AutoValue_TimeTrackingEntry(
      Long timestamp,
      Double distance,
      Long createdBy) {
    super(timestamp, distance, createdBy);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getTimestamp() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Unboxes the Long; this is reached only after the null check above.
      dest.writeLong(getTimestamp());
    }
    if (getDistance() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Written as a double with full precision, then read back with the matching double read.
      dest.writeDouble(getDistance());
    }
    if (getCreatedBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(getCreatedBy());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_TimeTrackingEntry> CREATOR = new Creator<AutoValue_TimeTrackingEntry>() {
    @Override
    public AutoValue_TimeTrackingEntry createFromParcel(Parcel in) {
      // The constructor's argument order (timestamp, distance, createdBy) must match the write
      // order above, since each marker read decides whether the next value read happens.
      return new AutoValue_TimeTrackingEntry(
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readLong() : null);
    }

    @Override
    public AutoValue_TimeTrackingEntry[] newArray(int size) {
      return new AutoValue_TimeTrackingEntry[size];
    }
  };
}
