/*
 * Concrete APIBaseError that adds Parcelable support. Each field is written as an int flag, 0 for
 * present and 1 for null, followed by the value only when present. CREATOR reads the fields back
 * in the same order. The order of field writes and reads must match exactly, or later fields will
 * read the wrong bytes.
 */
package com.evdedor.android.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_APIBaseError extends $AutoValue_APIBaseError {

    public static final Parcelable.Creator<AutoValue_APIBaseError> CREATOR = new Parcelable.Creator<AutoValue_APIBaseError>() {
        @Override
        public AutoValue_APIBaseError createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so every flag is read just before its own
            // value. If code is null, the stream holds 1, and the next read is the flag for
            // message.
            return new AutoValue_APIBaseError(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readLong() : null);
        }

        @Override
        public AutoValue_APIBaseError[] newArray(int size) {
            return new AutoValue_APIBaseError[size];
        }
    };

    AutoValue_APIBaseError(
        @Nullable String code,
        @Nullable String message,
        @Nullable String resource,
        @Nullable String field,
        @Nullable Long tfaLockTtlSeconds) {
      super(code, message, resource, field, tfaLockTtlSeconds);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Null is encoded as flag 1 with no value, so only the flag needs to be read back.
        if (getCode() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getCode());
        }
        if (getMessage() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getMessage());
        }
        if (getResource() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getResource());
        }
        if (getField() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getField());
        }
        if (getTfaLockTtlSeconds() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeLong(getTfaLockTtlSeconds());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

}
