/*
 * Makes a message Parcelable. writeToParcel writes the created date, text, created-by and
 * created-by-number strings, question flag, visibility and message, each nullable and prefixed by
 * an int marker, and CREATOR reads the same sequence to build a new instance. Read and write
 * orders must match exactly, since a Parcel stores only raw values.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Message extends $AutoValue_Message {

    public static final Parcelable.Creator<AutoValue_Message> CREATOR = new Parcelable.Creator<AutoValue_Message>() {
        @Override
        public AutoValue_Message createFromParcel(Parcel in) {
            // Only the first field is a long and only the fifth is a Boolean; the other five are
            // strings. A question flag of true reads marker 0 and then 1 and becomes Boolean.TRUE,
            // while marker 1 alone gives null.
            return new AutoValue_Message(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Message[] newArray(int size) {
            return new AutoValue_Message[size];
        }
    };

    AutoValue_Message(
            Long createdDate,
            String text,
            String createdBy,
            String createdByNumber,
            Boolean isQuestion,
            String visibility,
            String message) {
        super(createdDate, text, createdBy, createdByNumber, isQuestion, visibility, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getCreatedDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The created date is kept as a raw long, so it comes back in whatever unit
            // getCreatedDate returns.
            dest.writeLong(getCreatedDate());
        }
        if (getText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getText());
        }
        if (getCreatedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedBy());
        }
        if (getCreatedByNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedByNumber());
        }
        // The question flag is unboxed only after this null check, so a null flag writes just the
        // marker.
        if (getIsQuestion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getIsQuestion() ? 1 : 0);
        }
        if (getVisibility() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getVisibility());
        }
        if (getMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMessage());
        }
    }
}
