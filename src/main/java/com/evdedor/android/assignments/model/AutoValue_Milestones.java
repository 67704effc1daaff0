/*
 * Carries six optional timestamps through an Android Parcel. writeToParcel writes each field in a
 * fixed order as an int flag: 0 when the value is present, followed by the long, or 1 when it is
 * null, with nothing after it. CREATOR reads the same sequence back in the same order and passes
 * it to the constructor. Any change to field order or encoding must be made on both sides at once,
 * because the parcel holds no field names.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Milestones extends $AutoValue_Milestones {
    public static final Parcelable.Creator<AutoValue_Milestones> CREATOR = new Parcelable.Creator<AutoValue_Milestones>() {
        @Override
        public AutoValue_Milestones createFromParcel(Parcel in) {
            // Each argument reads one flag and, only if the flag is 0, one long. Java evaluates
            // arguments left to right, so this order must match the write order: accepted, draft,
            // active, sent, created, completed.
            return new AutoValue_Milestones(
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null);
        }

        @Override
        public AutoValue_Milestones[] newArray(int size) {
            return new AutoValue_Milestones[size];
        }
    };

    AutoValue_Milestones(
            Long acceptedDate,
            Long draftDate,
            Long activeDate,
            Long sentDate,
            Long createdDate,
            Long completedDate) {
        super(acceptedDate, draftDate, activeDate, sentDate, createdDate, completedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getAcceptedDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getAcceptedDate());
        }
        if (getDraftDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getDraftDate());
        }
        if (getActiveDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getActiveDate());
        }
        if (getSentDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getSentDate());
        }
        if (getCreatedDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getCreatedDate());
        }
        if (getCompletedDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getCompletedDate());
        }
    }
}
