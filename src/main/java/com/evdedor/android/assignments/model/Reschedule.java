/*
 * Immutable request body for moving a start time. It carries an exact start, a start window's
 * begin and end, and a note, all nullable and read or written by Gson under the same keys.
 */
package com.evdedor.android.assignments.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Reschedule {

    @SerializedName("start")
    @Nullable
    public abstract Long getStart();

    @SerializedName("startWindowBegin")
    @Nullable
    public abstract Long getStartWindowBegin();

    @SerializedName("startWindowEnd")
    @Nullable
    public abstract Long getStartWindowEnd();

    @SerializedName("note")
    @Nullable
    public abstract String getNote();

    public static TypeAdapter<Reschedule> typeAdapter(Gson gson) {
        return new AutoValue_Reschedule.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder start(@Nullable Long start);

        public abstract Builder startWindowBegin(@Nullable Long startWindowBegin);

        public abstract Builder startWindowEnd(@Nullable Long startWindowEnd);

        public abstract Builder note(@Nullable String note);

        public abstract Reschedule build();
    }

    /**
     * No property is required, so build accepts any combination, including none.
     */
    public static Builder builder() {
        return new AutoValue_Reschedule.Builder();
    }
}
