/*
 * Immutable, parcelable schedule holding both a requested start and a confirmed appointment, each
 * either exact or windowed. The getResolved methods prefer the appointment fields and fall back to
 * the start fields one value at a time. getResolvedSchedule instead picks one whole pair by
 * priority. isValid and isWindowedStart build on the per-value resolvers.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Schedule implements Parcelable {


    @Nullable
    @SerializedName("start")
    public abstract Long getStart();

    @Nullable
    @SerializedName("startWindowBegin")
    public abstract Long getStartWindowBegin();

    @Nullable
    @SerializedName("startWindowEnd")
    public abstract Long getStartWindowEnd();

    @Nullable
    @SerializedName("appointment")
    public abstract Long getAppointment();

    @Nullable
    @SerializedName("appointmentWindowBegin")
    public abstract Long getAppointmentWindowBegin();

    @Nullable
    @SerializedName("appointmentWindowEnd")
    public abstract Long getAppointmentWindowEnd();

    /**
     * AutoValue generates this wither; it returns a copy with only that field replaced and leaves
     * this instance unchanged.
     */
    public abstract Schedule withStart(@Nullable Long start);

    public abstract Schedule withStartWindowEnd(@Nullable Long startWindowEnd);

    /**
     * Windowed whenever a window begin resolves, from either the appointment or the start window,
     * whether or not an end exists.
     */
    public boolean isWindowedStart() {
        return getResolvedWindowBegin() != null;
    }

    /**
     * && binds tighter than ||, so this reads as: a positive resolved start, or both window ends
     * present and positive. A null start with a window of 100 to 200 is valid; a start of 0 with
     * no window is not.
     */
    public boolean isValid() {
        return getResolvedStart() != null && getResolvedStart() > 0 || (getResolvedWindowBegin() != null && getResolvedWindowEnd() != null) && getResolvedWindowBegin() > 0 && getResolvedWindowEnd() > 0;
    }

    /**
     * Each resolver takes the appointment value when it is set, otherwise the start value,
     * independently of the other two.
     */
    public Long getResolvedStart() {
        return getAppointment() != null ? getAppointment() : getStart();
    }

    public Long getResolvedWindowBegin() {
        return getAppointmentWindowBegin() != null ? getAppointmentWindowBegin() : getStartWindowBegin();
    }

    public Long getResolvedWindowEnd() {
        return getAppointmentWindowEnd() != null ? getAppointmentWindowEnd() : getStartWindowEnd();
    }

    public static TypeAdapter<Schedule> typeAdapter(Gson gson) {
        return new AutoValue_Schedule.GsonTypeAdapter(gson);
    }

    /**
     * Chooses the first complete form: an exact appointment, then an appointment window with both
     * ends, then a start window with both ends, else the start alone. The second value is null for
     * exact times. With appointmentWindowBegin 100 but no end, and a start window of 50 to 80,
     * this returns (50, 80), whereas getResolvedWindowBegin gives 100.
     */
    public Pair<Long, Long> getResolvedSchedule(){
        if (getAppointment() != null) {
            return new Pair<>(getAppointment(), null);
        } else if (getAppointmentWindowBegin() != null && getAppointmentWindowEnd() != null) {
            return new Pair<>(getAppointmentWindowBegin(), getAppointmentWindowEnd());
        } else if (getStartWindowBegin() != null && getStartWindowEnd() != null) {
            return new Pair<>(getStartWindowBegin(), getStartWindowEnd());
        } else {
            // Reached when no complete window exists. The start itself may also be null, giving
            // (null, null).
            return new Pair<>(getStart(), null);
        }
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder start(@Nullable Long start);

        public abstract Builder startWindowBegin(@Nullable Long startWindowBegin);

        public abstract Builder startWindowEnd(@Nullable Long startWindowEnd);
        public abstract Builder appointment(@Nullable Long appointment);
        public abstract Builder appointmentWindowBegin(@Nullable Long appointmentWindowBegin);
        public abstract Builder appointmentWindowEnd(@Nullable Long appointmentWindowEnd);

        public abstract Schedule build();
    }

    public static Builder builder() {
        return new AutoValue_Schedule.Builder();
    }
}
