/*
 * Immutable, parcelable record of when an item reached each stage: creation, draft, sent,
 * accepted, active and completed. Every date is a nullable Long, so a stage not yet reached is
 * just null. Instances come from the builder or from the Gson adapter, which reads each field
 * under its JSON key.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Milestones implements Parcelable {

    @Nullable
    @SerializedName("createdDate")
    public abstract Long getCreatedDate();

    @Nullable
    @SerializedName("draftDate")
    public abstract Long getDraftDate();

    @Nullable
    @SerializedName("sentDate")
    public abstract Long getSentDate();

    @Nullable
    @SerializedName("acceptedDate")
    public abstract Long getAcceptedDate();

    @Nullable
    @SerializedName("activeDate")
    public abstract Long getActiveDate();

    @Nullable
    @SerializedName("completedDate")
    public abstract Long getCompletedDate();

    /**
     * Every property is nullable, so build succeeds with any subset set and the rest left null.
     */
    public static Builder builder() {
        return new AutoValue_Milestones.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder createdDate(@Nullable Long createdDate);
        public abstract Builder draftDate(@Nullable Long draftDate);
        public abstract Builder sentDate(@Nullable Long sentDate);
        public abstract Builder acceptedDate(@Nullable Long acceptedDate);
        public abstract Builder activeDate(@Nullable Long activeDate);
        public abstract Builder completedDate(@Nullable Long completedDate);

        public abstract Milestones build();
    }

    public static TypeAdapter<Milestones> typeAdapter(Gson gson) {
        return new AutoValue_Milestones.GsonTypeAdapter(gson);
    }
}
