/*
 * Makes an assessment value Parcelable so it can be passed in a Bundle or Intent. writeToParcel
 * flattens the id, name, required flag and latest attempt in a fixed order, and CREATOR rebuilds
 * an instance by reading them back in that same order. Each nullable field is preceded by an int
 * marker: 0 when a value follows, 1 for null.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Assessment extends $AutoValue_Assessment {

    public static final Parcelable.Creator<AutoValue_Assessment> CREATOR = new Parcelable.Creator<AutoValue_Assessment>() {
        @Override
        public AutoValue_Assessment createFromParcel(Parcel in) {
            // The argument order here must mirror writeToParcel exactly. For example, a required
            // flag of true reads as marker 0 and then 1, giving Boolean.TRUE, while marker 1 gives
            // null and reads nothing more for that field.
            return new AutoValue_Assessment(
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    (AssessmentAttempt) in.readParcelable(Assessment.class.getClassLoader()));
        }

        @Override
        public AutoValue_Assessment[] newArray(int size) {
            return new AutoValue_Assessment[size];
        }
    };

    AutoValue_Assessment(
            Integer id,
            String name,
            Boolean required,
            AssessmentAttempt latestAttempt) {
        super(id, name, required, latestAttempt);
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
            dest.writeInt(getId());
        }
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (isRequired() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isRequired() ? 1 : 0);
        }
        // The attempt gets no marker of its own, because writeParcelable records the object's
        // class before its contents, or a null class name for null, and readParcelable restores it
        // or returns null.
        dest.writeParcelable(getLatestAttempt(), flags);
    }
}
