/*
 * Carries a company record across a Parcel. writeToParcel emits the id, name, custom signature,
 * number and uuid in that order, and CREATOR reads them back in the same order to build a new
 * instance. Every field may be null, so each is written as an int marker: 1 for null, or 0
 * followed by the value.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Company extends $AutoValue_Company {

    public static final Parcelable.Creator<AutoValue_Company> CREATOR = new Parcelable.Creator<AutoValue_Company>() {
        @Override
        public AutoValue_Company createFromParcel(Parcel in) {
            // Only the id is read as a long and the other four are strings. Swapping any two
            // string writes in writeToParcel would put each string into the wrong field with no
            // error raised.
            return new AutoValue_Company(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Company[] newArray(int size) {
            return new AutoValue_Company[size];
        }
    };

    AutoValue_Company(
            Long id,
            String name,
            String customSignature,
            String number,
            String uuid) {
        super(id, name, customSignature, number, uuid);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents include no file descriptors.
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
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getCustomSignature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCustomSignature());
        }
        if (getNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNumber());
        }
        if (getUuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUuid());
        }
    }
}
