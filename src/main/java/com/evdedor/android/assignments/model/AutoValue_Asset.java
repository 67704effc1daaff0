/*
 * Carries an asset record through an Android Parcel. writeToParcel writes the optional id, name,
 * description, uuid, MIME type and uri, each behind a 0/1 null marker, then the uploading flag,
 * and CREATOR reads the same sequence back into a new instance. Reads and writes must stay in step
 * field by field, since a Parcel carries no field names.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Asset extends $AutoValue_Asset {

    public static final Parcelable.Creator<AutoValue_Asset> CREATOR = new Parcelable.Creator<AutoValue_Asset>() {
        @Override
        public AutoValue_Asset createFromParcel(Parcel in) {
            // Each ternary reads its marker first and only then the value. A null description
            // therefore uses up one int, while a present one uses up the marker plus the string.
            return new AutoValue_Asset(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_Asset[] newArray(int size) {
            return new AutoValue_Asset[size];
        }
    };

    AutoValue_Asset(
            Long id,
            String name,
            String description,
            String uuid,
            String mimeType,
            String uri,
            boolean uploading) {
        super(id, name, description, uuid, mimeType, uri, uploading);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 1 means absent and nothing follows. 0 means a long id follows.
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
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        if (getUuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUuid());
        }
        if (getMimeType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMimeType());
        }
        if (getUri() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUri());
        }
        // uploading is a primitive boolean, so it is written as 1 or 0 with no null marker and
        // read back as readInt() == 1.
        dest.writeInt(isUploading() ? 1 : 0);
    }
}
