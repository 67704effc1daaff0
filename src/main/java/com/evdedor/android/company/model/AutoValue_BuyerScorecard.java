/*
 * Lets BuyerScorecard values travel through an Android Parcel. Each of the four nullable fields is
 * written as a presence flag followed by its value, and CREATOR reads them back in exactly the
 * same order.
 */
package com.evdedor.android.company.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BuyerScorecard extends $AutoValue_BuyerScorecard {

  public static final Parcelable.Creator<AutoValue_BuyerScorecard> CREATOR =
      new Parcelable.Creator<AutoValue_BuyerScorecard>() {
        @Override
        public AutoValue_BuyerScorecard createFromParcel(Parcel in) {
          // Java evaluates constructor arguments left to right, so each flag is read just before
          // its own value, matching the sequence in writeToParcel.
          return new AutoValue_BuyerScorecard(
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (in.readInt() == 0) ? Double.valueOf(in.readDouble()) : null,
              (in.readInt() == 0) ? Double.valueOf(in.readDouble()) : null,
              (in.readInt() == 0) ? Double.valueOf(in.readDouble()) : null);
        }

        @Override
        public AutoValue_BuyerScorecard[] newArray(int size) {
          return new AutoValue_BuyerScorecard[size];
        }
      };

  AutoValue_BuyerScorecard(
      Integer paidWorkCount,
      Double avgTimeToApproveWorkInDays,
      Double avgTimeToPayWorkInDays,
      Double satisfactionRate) {
    super(paidWorkCount, avgTimeToApproveWorkInDays, avgTimeToPayWorkInDays, satisfactionRate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 0 means a value follows and flag 1 means null. For example, paidWorkCount 3 writes the
    // ints 0 and 3, while a null writes only 1.
    if (getPaidWorkCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getPaidWorkCount());
    }
    if (getAvgTimeToApproveWorkInDays() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(getAvgTimeToApproveWorkInDays());
    }
    if (getAvgTimeToPayWorkInDays() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(getAvgTimeToPayWorkInDays());
    }
    if (getSatisfactionRate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(getSatisfactionRate());
    }
  }

  /**
   * Returns 0 to report no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
