/*
 * Pairs one check-in entry with its check-out entry under an optional id. It is parcelable and
 * Gson-serializable. Every property is nullable, so a pair may hold only a check-in while the
 * check-out is still pending.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CheckInOutPair implements Parcelable {

    public static Builder builder() {
        return new AutoValue_CheckInOutPair.Builder();
    }

    public static TypeAdapter<CheckInOutPair> typeAdapter(Gson gson) {
        return new AutoValue_CheckInOutPair.GsonTypeAdapter(gson);
    }

    @SerializedName("id") @Nullable public abstract Long getId();

    @SerializedName("checkIn") @Nullable public abstract TimeTrackingEntry getCheckIn();

    @SerializedName("checkOut") @Nullable public abstract TimeTrackingEntry getCheckOut();

    /**
     * Returns a copy with only the check-in replaced and leaves this instance unchanged.
     */
    public abstract CheckInOutPair withCheckIn(TimeTrackingEntry checkIn);

    /**
     * Returns a copy with only the check-out set, for example to close an open pair.
     */
    public abstract CheckInOutPair withCheckOut(TimeTrackingEntry checkOut);

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(@Nullable Long id);

        public abstract Builder checkIn(@Nullable TimeTrackingEntry checkIn);

        public abstract Builder checkOut(@Nullable TimeTrackingEntry checkOut);

        /**
         * Succeeds even if nothing was set, because every property is nullable.
         */
        public abstract CheckInOutPair build();
    }
}
