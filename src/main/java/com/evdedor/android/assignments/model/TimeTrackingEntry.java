/*
 * Immutable AutoValue value for one time-tracking record: a timestamp, a createdBy value and a
 * distance. Gson reads and writes it through the generated adapter, and Android passes it as a
 * Parcelable.
 */
package com.evdedor.android.assignments.model;

import android.annotation.SuppressLint;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
@AutoValue
public abstract class TimeTrackingEntry implements Parcelable {

    @SerializedName("timestamp")
    public abstract Long getTimestamp();

    @SerializedName("createdBy")
    public abstract Long getCreatedBy();

    @SerializedName("distance")
    public abstract Double getDistance();

    public static TypeAdapter<TimeTrackingEntry> typeAdapter(Gson gson) {
        return new AutoValue_TimeTrackingEntry.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_TimeTrackingEntry.Builder();
    }

    /**
     * Generated builder; set the three values, then call build().
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder timestamp(Long timestamp);

        public abstract Builder createdBy(Long createdBy);

        public abstract Builder distance(Double distance);

        public abstract TimeTrackingEntry build();
    }
}
