/*
 * Parcels an assessment attempt as id, status and the responded-to-all flag, in that order in both
 * directions, with the flag stored as the int 1 or 0.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AssessmentAttempt extends $AutoValue_AssessmentAttempt {

    public static final Parcelable.Creator<AutoValue_AssessmentAttempt> CREATOR = new Parcelable.Creator<AutoValue_AssessmentAttempt>() {
        @Override
        public AutoValue_AssessmentAttempt createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads follow
            // writeToParcel's order; only 1 reads back as true.
            return new AutoValue_AssessmentAttempt(in.readInt(), in.readString(), in.readInt() == 1);
        }

        @Override
        public AutoValue_AssessmentAttempt[] newArray(int size) {
            return new AutoValue_AssessmentAttempt[size];
        }
    };

    AutoValue_AssessmentAttempt(
            Integer id,
            String status,
            Boolean respondedToAllItems) {
        super(id, status, respondedToAllItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getStatus());
        dest.writeInt(getRespondedToAllItems() ? 1 : 0);
    }
}
