/*
 * Lets an Answer be written into and rebuilt from an Android Parcel. writeToParcel puts out the
 * five fields in a fixed order, and each field has an int flag in front of it. CREATOR reads the
 * same flags and values back in the same order to rebuild the value, so the two methods must
 * always change together.
 */
package com.evdedor.android.messages.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Answer extends $AutoValue_Answer {

    public static final Parcelable.Creator<AutoValue_Answer> CREATOR = new Parcelable.Creator<AutoValue_Answer>() {
        @Override
        public AutoValue_Answer createFromParcel(Parcel in) {
            // The reads must match writeToParcel field by field: createdBy, id, createdDate,
            // createdByNumber, text. A flag of 0 means a value follows, and any other flag gives
            // null and reads nothing more for that field.
            return new AutoValue_Answer(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Answer[] newArray(int size) {
            return new AutoValue_Answer[size];
        }
    };

    AutoValue_Answer(
            String createdBy,
            Long id,
            Long createdDate,
            String createdByNumber,
            String text) {
        super(createdBy, id, createdDate, createdByNumber, text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing 1 with no value marks null. If the order of these blocks changed, every later
        // field would be read from the wrong place.
        if (getCreatedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedBy());
        }
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The null check above means this Long is never null when it is unboxed for writeLong.
            dest.writeLong(getId());
        }
        if (getCreatedDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getCreatedDate());
        }
        if (getCreatedByNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedByNumber());
        }
        if (getText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getText());
        }
    }
}
