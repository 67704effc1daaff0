/*
 * Makes a deliverable file record Parcelable. writeToParcel writes thirteen nullable fields, from
 * the id through the relative url, then the uploading flag, and CREATOR reads them back in the
 * identical order. Each nullable field starts with an int marker, 1 for null or 0 when the value
 * follows, while the primitive uploading flag is written bare as 1 or 0. A Parcel has no field
 * names, so any change to the field list must be made at the same position in both places.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Deliverable extends $AutoValue_Deliverable {

    public static final Parcelable.Creator<AutoValue_Deliverable> CREATOR = new Parcelable.Creator<AutoValue_Deliverable>() {
        @Override
        public AutoValue_Deliverable createFromParcel(Parcel in) {
            // Types vary along the sequence: position is read as an int, the upload and rejected
            // dates as longs, and every other field up to the flag as a string. For example, a
            // deliverable whose rejectedDate, rejectedReason and rejectedBy are all null reads
            // three single markers of 1 at that point and passes null for each.
            return new AutoValue_Deliverable(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_Deliverable[] newArray(int size) {
            return new AutoValue_Deliverable[size];
        }
    };

    AutoValue_Deliverable(
            Long id,
            String name,
            String description,
            String uuid,
            String mimeType,
            String uri,
            Integer position,
            String uploadedBy,
            Long uploadDate,
            Long rejectedDate,
            String rejectedReason,
            String rejectedBy,
            String relativeUrl,
            boolean uploading) {
        super(id, name, description, uuid, mimeType, uri, position, uploadedBy, uploadDate, rejectedDate, rejectedReason, rejectedBy, relativeUrl, uploading);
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
        // position is an Integer, so when present it takes marker 0 plus one int, not a long like
        // the id.
        if (getPosition() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getPosition());
        }
        if (getUploadedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUploadedBy());
        }
        // Both dates are stored as raw long values, so whatever unit the getters return is
        // restored unchanged.
        if (getUploadDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getUploadDate());
        }
        if (getRejectedDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getRejectedDate());
        }
        if (getRejectedReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRejectedReason());
        }
        if (getRejectedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRejectedBy());
        }
        if (getRelativeUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRelativeUrl());
        }
        // Written last with no marker, matching the final readInt() == 1 in CREATOR. Any value
        // other than 1 read there yields false.
        dest.writeInt(isUploading() ? 1 : 0);
    }
}
