/*
 * Lets a Requirement cross a Parcel. writeToParcel writes each of its five nullable fields as an
 * int marker, 0 when a value follows and 1 for null, then the value. CREATOR reads them back in
 * the same order to rebuild the object. Booleans travel as an int, 1 for true and 0 for false.
 * Writer and reader must keep the same order and encoding, or every later field is read out of
 * step.
 */
package com.evdedor.android.laborcloud.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Requirement extends $AutoValue_Requirement {

    public static final Parcelable.Creator<AutoValue_Requirement> CREATOR = new Parcelable.Creator<AutoValue_Requirement>() {
        @Override
        public AutoValue_Requirement createFromParcel(Parcel in) {
            // Arguments are read in constructor order. Each readInt first takes the marker, and
            // the value is read only when it was 0. Example: a null url wrote only a 1, so no
            // readString runs and the next readInt is the isMet marker.
            return new AutoValue_Requirement(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_Requirement[] newArray(int size) {
            return new AutoValue_Requirement[size];
        }
    };

    AutoValue_Requirement(
            String name,
            String typeName,
            String url,
            Boolean isMet,
            Boolean requirementMet) {
        super(name, typeName, url, isMet, requirementMet);
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String or Boolean and none holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getTypeName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTypeName());
        }
        if (getUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrl());
        }
        // A Boolean takes two ints: isMet false is written as 0 then 0, true as 0 then 1, and null
        // as just 1.
        if (getIsMet() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getIsMet() ? 1 : 0);
        }
        if (getRequirementMet() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRequirementMet() ? 1 : 0);
        }
    }
}
