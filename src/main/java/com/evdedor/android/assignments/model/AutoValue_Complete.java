/*
 * Lets Complete values (a resolution, an override of minutes worked and four BigDecimal amounts)
 * travel through an Android Parcel. writeToParcel puts the six values in a fixed order, each
 * behind an int marker: 0 when a value follows and 1 when it is null. CREATOR reads them back in
 * that same order, so the two sides must always change together.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Complete extends $AutoValue_Complete {

  AutoValue_Complete(
      String resolution,
      Long overrideMinutesWorked,
      BigDecimal units,
      BigDecimal additionalExpenses,
      BigDecimal overridePrice,
      BigDecimal taxPercent) {
    super(resolution, overrideMinutesWorked, units, additionalExpenses, overridePrice, taxPercent);
  }

  public static final Parcelable.Creator<AutoValue_Complete> CREATOR = new Parcelable.Creator<AutoValue_Complete>() {
    @Override
    public AutoValue_Complete createFromParcel(Parcel in) {
      // Each marker decides whether the value itself is read. If resolution is null and 30 minutes
      // are worked, the stream holds 1, then 0 and 30L, which gives null and 30.
      return new AutoValue_Complete(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readLong() : null,
          in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null,
          in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null,
          in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null,
          in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null
      );
    }

    @Override
    public AutoValue_Complete[] newArray(int size) {
      return new AutoValue_Complete[size];
    }
  };

  @Override
  public int describeContents() {
    // Returns 0 because none of the six values carries a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getResolution() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getResolution());
    }
    if (getOverrideMinutesWorked() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(getOverrideMinutesWorked());
    }
    if (getUnits() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // BigDecimal goes through Java serialization, and createFromParcel casts the result back.
      dest.writeSerializable(getUnits());
    }
    if (getAdditionalExpenses() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(getAdditionalExpenses());
    }
    if (getOverridePrice() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(getOverridePrice());
    }
    if (getTaxPercent() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(getTaxPercent());
    }
  }

}
