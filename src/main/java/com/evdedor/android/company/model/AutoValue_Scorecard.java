/*
 * Lets Scorecard values travel through an Android Parcel. writeToParcel writes the six Integer
 * fields in constructor order, each preceded by a presence flag, and CREATOR reads them back in
 * the same order to rebuild the object.
 */
package com.evdedor.android.company.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Scorecard extends $AutoValue_Scorecard {

  public static final Parcelable.Creator<AutoValue_Scorecard> CREATOR =
      new Parcelable.Creator<AutoValue_Scorecard>() {
        @Override
        public AutoValue_Scorecard createFromParcel(Parcel in) {
          // The six reads are identical, so only their position ties each value to its field.
          // Reordering a parameter here without doing the same in writeToParcel would swap counts
          // with no error.
          return new AutoValue_Scorecard(
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
              (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_Scorecard[] newArray(int size) {
          return new AutoValue_Scorecard[size];
        }
      };

  AutoValue_Scorecard(
      Integer workCompletedCount,
      Integer workCancelledCount,
      Integer workAbandonedCount,
      Integer onTimePercentage,
      Integer deliverableOnTimePercentage,
      Integer satisfactionRate) {
    super(
        workCompletedCount,
        workCancelledCount,
        workAbandonedCount,
        onTimePercentage,
        deliverableOnTimePercentage,
        satisfactionRate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 0 is followed by the value and flag 1 stands alone. For example, workCompletedCount 12
    // with every other field null writes 0, 12, then five 1s, which is seven ints in all.
    if (getWorkCompletedCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getWorkCompletedCount());
    }
    if (getWorkCancelledCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getWorkCancelledCount());
    }
    if (getWorkAbandonedCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getWorkAbandonedCount());
    }
    if (getOnTimePercentage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getOnTimePercentage());
    }
    if (getDeliverableOnTimePercentage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getDeliverableOnTimePercentage());
    }
    if (getSatisfactionRate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getSatisfactionRate());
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
