/*
 * Carries a schedule of six optional long values through an Android Parcel: a start time with its
 * window bounds, and an appointment time with its window bounds. writeToParcel puts an int flag
 * before each field, 0 followed by the long when present and 1 alone when null. CREATOR reads the
 * same sequence to rebuild the object. The parcel has no field names, so writer and reader must
 * keep the same order.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Schedule extends $AutoValue_Schedule {
    public static final Parcelable.Creator<AutoValue_Schedule> CREATOR = new Parcelable.Creator<AutoValue_Schedule>() {
        @Override
        public AutoValue_Schedule createFromParcel(Parcel in) {
            // Example: with only start = 500 and appointment = 900 set, the parcel holds 0, 500,
            // 1, 1, 0, 900, 1, 1. The arguments read it left to right into start and appointment
            // and leave all four window bounds null.
            return new AutoValue_Schedule(
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null, 
                in.readInt() == 0 ? (Long) in.readLong() : null);
        }

        @Override
        public AutoValue_Schedule[] newArray(int size) {
            return new AutoValue_Schedule[size];
        }
    };

    AutoValue_Schedule(
            Long start,
            Long startWindowBegin,
            Long startWindowEnd,
            Long appointment,
            Long appointmentWindowBegin,
            Long appointmentWindowEnd) {
        super(start, startWindowBegin, startWindowEnd, appointment, appointmentWindowBegin, appointmentWindowEnd);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getStart() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getStart());
        }
        if (getStartWindowBegin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getStartWindowBegin());
        }
        if (getStartWindowEnd() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getStartWindowEnd());
        }
        if (getAppointment() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getAppointment());
        }
        if (getAppointmentWindowBegin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getAppointmentWindowBegin());
        }
        if (getAppointmentWindowEnd() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getAppointmentWindowEnd());
        }
    }
}
