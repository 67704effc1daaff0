/*
 * Parcelable form of Qualification: id as a long, name as a string, score as a double and type as
 * a string, written and read in that fixed order.
 */
package com.evdedor.android.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Qualification extends $AutoValue_Qualification {
    public static final Parcelable.Creator<AutoValue_Qualification> CREATOR = new Parcelable.Creator<AutoValue_Qualification>() {
        public AutoValue_Qualification createFromParcel(Parcel in) {
            // The read types and their order must mirror writeToParcel: long, String, double,
            // String. The primitives are autoboxed into Long and Double for the constructor.
            return new AutoValue_Qualification(
            in.readLong(),
            in.readString(),
            in.readDouble(),
            in.readString()
        );
        }

        public AutoValue_Qualification[] newArray(int size) {
            return new AutoValue_Qualification[size];
        }
    };

    AutoValue_Qualification(
        Long id,
        String name,
        Double score,
        String type) {
        super(id, name, score, type);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * getId() and getScore() are unboxed to primitives for writeLong and writeDouble.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getName());
        dest.writeDouble(getScore());
        dest.writeString(getType());
    }
}
