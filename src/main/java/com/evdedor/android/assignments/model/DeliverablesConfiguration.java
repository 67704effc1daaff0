/*
 * Holds deliverables settings for an assignment: an optional overview text, a deadline flag, a
 * number of hours to complete, and the list of deliverable requirements. It is built through the
 * builder or read by Gson, and the with-methods return changed copies.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {@link AutoValue} immutable.
 */
@AutoValue
public abstract class DeliverablesConfiguration implements Parcelable {

    public static TypeAdapter<DeliverablesConfiguration> typeAdapter(Gson gson) {
        return new AutoValue_DeliverablesConfiguration.GsonTypeAdapter(gson);
    }

    @Nullable @SerializedName("overview") public abstract String getOverview();

    /**
     * A Boolean that may be null, so callers have to handle a missing value separately from false.
     */
    @Nullable @SerializedName("deadlineActive") public abstract Boolean getDeadlineActive();

    @Nullable @SerializedName("hoursToComplete") public abstract Integer getHoursToComplete();

    /**
     * Not nullable: the builder must be given a list before build.
     */
    @SerializedName("deliverableRequirements") public abstract List<DeliverableRequirement> getDeliverableRequirements();

    public static Builder builder() {
        return new AutoValue_DeliverablesConfiguration.Builder();
    }

    /**
     * Returns a copy with a new requirements list, for example after one requirement's
     * deliverables change.
     */
    public abstract DeliverablesConfiguration withDeliverableRequirements(List<DeliverableRequirement> deliverableRequirements);

    /**
     * Returns a copy with only the hour count changed.
     */
    public abstract DeliverablesConfiguration withHoursToComplete(Integer hoursToComplete);

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Sets the overview text.
         */
        public abstract Builder overview(String required);

        public abstract Builder deadlineActive(Boolean deadlineActive);

        /**
         * Sets hoursToComplete.
         */
        public abstract Builder hoursToComplete(Integer id);

        public abstract Builder deliverableRequirements(List<DeliverableRequirement> deliverableRequirements);

        public abstract DeliverablesConfiguration build();
    }
}
