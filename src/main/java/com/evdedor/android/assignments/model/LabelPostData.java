/*
 * Request body pairing an optional message with an optional schedule. It is built through the
 * nested builder and handled by Gson under "message" and "schedule".
 */
package com.evdedor.android.assignments.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LabelPostData {


    @Nullable
    @SerializedName("message")
    public abstract String getMessage();

    @Nullable
    @SerializedName("schedule")
    public abstract Schedule getSchedule();

    public static Builder builder() {
        // Both properties are nullable, so build succeeds even when neither setter is called.
        return new $AutoValue_LabelPostData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder message(@Nullable String message);
        public abstract Builder schedule(@Nullable Schedule schedule);

        public abstract LabelPostData build();
    }

    /**
     * The schedule is read and written through Gson's adapter for Schedule.
     */
    public static TypeAdapter<LabelPostData> typeAdapter(Gson gson) {
        return new AutoValue_LabelPostData.GsonTypeAdapter(gson);
    }
}
