/*
 * Parcel form of AssignmentApplication. Pricing and schedule go as nested parcelables, and each
 * nullable scalar is preceded by a marker int: 0 when a value follows, 1 for null.
 * createFromParcel reads the same sequence in the same order.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AssignmentApplication extends $AutoValue_AssignmentApplication {

    public static final Parcelable.Creator<AutoValue_AssignmentApplication> CREATOR = new Parcelable.Creator<AutoValue_AssignmentApplication>() {
        @Override
        public AutoValue_AssignmentApplication createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each marker is read before its value; a
            // marker of 1 means the value read is skipped entirely.
            return new AutoValue_AssignmentApplication(
                    in.readParcelable(AssignmentApplication.class.getClassLoader()),
                    in.readParcelable(AssignmentApplication.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? (in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_AssignmentApplication[] newArray(int size) {
            return new AutoValue_AssignmentApplication[size];
        }
    };

    AutoValue_AssignmentApplication(
            Pricing pricing,
            Schedule schedule,
            String message,
            Long expirationDate,
            Boolean tieredPricingAccepted) {
        super(pricing, schedule, message, expirationDate, tieredPricingAccepted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeParcelable(getPricing(), flags);
        dest.writeParcelable(getSchedule(), flags);

        if (getMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMessage());
        }

        if (getExpirationDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getExpirationDate());
        }

        // The flag uses two ints, the marker 0 then 1 or 0. For example, false writes 0,0, true
        // writes 0,1, and null writes a single 1.
        if (getTieredPricingAccepted() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getTieredPricingAccepted() ? 1 : 0);
        }
    }
}
