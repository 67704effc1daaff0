/*
 * Parcels a check-in/check-out pair. The nullable id goes behind a marker int (0 then the long, or
 * a single 1 for null), followed by the check-in and check-out entries as nested parcelables.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CheckInOutPair extends $AutoValue_CheckInOutPair {

    public static final Parcelable.Creator<AutoValue_CheckInOutPair> CREATOR = new Parcelable.Creator<AutoValue_CheckInOutPair>() {
        @Override
        public AutoValue_CheckInOutPair createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching writeToParcel: id marker and value,
            // then check-in, then check-out.
            return new AutoValue_CheckInOutPair(
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readParcelable(CheckInOutPair.class.getClassLoader()),
                    in.readParcelable(CheckInOutPair.class.getClassLoader()));
        }

        @Override
        public AutoValue_CheckInOutPair[] newArray(int size) {
            return new AutoValue_CheckInOutPair[size];
        }
    };

    AutoValue_CheckInOutPair(
            Long id,
            TimeTrackingEntry checkIn,
            TimeTrackingEntry checkOut) {
        super(id, checkIn, checkOut);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getId());
        }
        dest.writeParcelable(getCheckIn(), flags);
        dest.writeParcelable(getCheckOut(), flags);
    }
}
