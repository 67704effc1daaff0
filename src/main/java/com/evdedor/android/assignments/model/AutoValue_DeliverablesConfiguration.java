/*
 * Lets DeliverablesConfiguration values travel through an Android Parcel. The overview text, the
 * hours to complete and the deadline flag are each written behind an int marker, 0 for present and
 * 1 for null. The requirements list is written last, with no marker. CREATOR reads all four in
 * that same order.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DeliverablesConfiguration extends $AutoValue_DeliverablesConfiguration {

  AutoValue_DeliverablesConfiguration(
      String overview,
      Integer hoursToComplete,
      Boolean deadlineActive,
      List<DeliverableRequirement> deliverableRequirements) {
    super(overview, hoursToComplete, deadlineActive, deliverableRequirements);
  }

  public static final Parcelable.Creator<AutoValue_DeliverablesConfiguration> CREATOR = new Parcelable.Creator<AutoValue_DeliverablesConfiguration>() {
    @Override
    public AutoValue_DeliverablesConfiguration createFromParcel(Parcel in) {
      return new AutoValue_DeliverablesConfiguration(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readArrayList(DeliverablesConfiguration.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_DeliverablesConfiguration[] newArray(int size) {
      return new AutoValue_DeliverablesConfiguration[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getOverview() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getOverview());
    }
    if (getHoursToComplete() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getHoursToComplete());
    }
    if (getDeadlineActive() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getDeadlineActive() ? 1 : 0);
    }
    // writeList handles a null list itself, which is why this value has no marker. Its elements
    // are read back with the DeliverablesConfiguration class loader.
    dest.writeList(getDeliverableRequirements());
  }

}
