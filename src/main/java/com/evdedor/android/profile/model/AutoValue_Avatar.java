/*
 * Parcelable form of Avatar: url, image and filename are each written as an int presence flag
 * followed by the string only when it is non-null. CREATOR reads the same sequence back, so both
 * sides must keep the same order.
 */
package com.evdedor.android.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Avatar extends $AutoValue_Avatar {
    public static final Parcelable.Creator<AutoValue_Avatar> CREATOR = new Parcelable.Creator<AutoValue_Avatar>() {
        // Reads the fields in url, image, filename order. A flag of 0 means a string follows, and
        // any other value yields null without reading a string.
        public AutoValue_Avatar createFromParcel(Parcel in) {
            return new AutoValue_Avatar(
            (in.readInt() == 0 ? in.readString() : null),
            (in.readInt() == 0 ? in.readString() : null),
            (in.readInt() == 0 ? in.readString() : null)
        );
        }

        public AutoValue_Avatar[] newArray(int size) {
            return new AutoValue_Avatar[size];
        }
    };

    AutoValue_Avatar(
        String url,
        String image,
        String filename) {
        super(url, image, filename);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Example: url "a", image null, filename "f" writes 0, "a", 1, 0, "f". The null image takes a
     * single int and no string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (getUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrl());
        }

        if (getImage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getImage());
        }

        if (getFilename() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFilename());
        }
    }
}
