/*
 * Parcelable form of JobTitle: uuid, name and type are written with writeString and read back in
 * that order. A null string survives the round trip because Parcel records null for strings
 * itself.
 */
package com.evdedor.android.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JobTitle extends $AutoValue_JobTitle {
    public static final Parcelable.Creator<AutoValue_JobTitle> CREATOR = new Parcelable.Creator<AutoValue_JobTitle>() {
        public AutoValue_JobTitle createFromParcel(Parcel in) {
            // The order must match writeToParcel: uuid, name, type.
            return new AutoValue_JobTitle(
            in.readString(),
            in.readString(),
            in.readString()
        );
        }

        public AutoValue_JobTitle[] newArray(int size) {
            return new AutoValue_JobTitle[size];
        }
    };

    AutoValue_JobTitle(
        String uuid,
        String name,
        String type) {
        super(uuid, name, type);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUuid());
        dest.writeString(getName());
        dest.writeString(getType());
    }
}
