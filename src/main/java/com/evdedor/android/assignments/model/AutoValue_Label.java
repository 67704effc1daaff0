/*
 * Puts a label into a Parcel and back. writeToParcel writes the id, code, description, note,
 * worker-can-update flag and color hex code, and CREATOR reads them in the same order. Nullable
 * fields are prefixed with an int marker, 1 for null or 0 when the value follows.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Label extends $AutoValue_Label {

    public static final Parcelable.Creator<AutoValue_Label> CREATOR = new Parcelable.Creator<AutoValue_Label>() {
        @Override
        public AutoValue_Label createFromParcel(Parcel in) {
            // The fifth read has no marker because workerCanUpdate is a primitive boolean. It sits
            // between note and colorHexCode, so moving it on one side only would shift every later
            // read.
            return new AutoValue_Label(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Label[] newArray(int size) {
            return new AutoValue_Label[size];
        }
    };

    AutoValue_Label(
            Long id,
            String code,
            String description,
            String note,
            boolean workerCanUpdate,
            String colorHexCode) {
        super(id, code, description, note, workerCanUpdate, colorHexCode);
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
        if (getCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCode());
        }
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        if (getNote() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNote());
        }
        // Written bare as 1 or 0. For example, a label with workerCanUpdate true and a null
        // colorHexCode ends the parcel with the ints 1 and 1.
        dest.writeInt(isWorkerCanUpdate() ? 1 : 0);
        if (getColorHexCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getColorHexCode());
        }
    }
}
