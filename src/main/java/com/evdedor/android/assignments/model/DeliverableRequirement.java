/*
 * Describes one deliverable requirement: an id, a type string, instructions, the list of
 * deliverables submitted for it and an optional required file count. The type string is mapped to
 * DeliverableRequirementType, and the builder starts with an empty deliverables list.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link AutoValue} immutable.
 */
@AutoValue
public abstract class DeliverableRequirement implements Parcelable {

    /**
     * Matches the raw type against each enum constant's request parameter. For example, "sign_off"
     * gives SIGN_OFF, while "video" or a null type gives OTHER.
     */
    public DeliverableRequirementType getDeliverableRequirementType() {
        if (DeliverableRequirementType.PHOTOS.getRequestParam().equals(getType())) {
            return DeliverableRequirementType.PHOTOS;
        } else if (DeliverableRequirementType.SIGN_OFF.getRequestParam().equals(getType())) {
            return DeliverableRequirementType.SIGN_OFF;
        } else {
            // Fallback for any other type
            return DeliverableRequirementType.OTHER;
        }
    }

    public static TypeAdapter<DeliverableRequirement> typeAdapter(Gson gson) {
        return new AutoValue_DeliverableRequirement.GsonTypeAdapter(gson);
    }

    @SerializedName("id") public abstract Long getId();

    @Nullable @SerializedName("type") public abstract String getType();

    @SerializedName("instructions") public abstract String getInstructions();

    @SerializedName("deliverables") public abstract List<Deliverable> getDeliverables();

    @Nullable @SerializedName("requiredNumberOfFiles") public abstract Integer getRequiredNumberOfFiles();

    /**
     * Presets an empty mutable list so build succeeds when no deliverables are set, because that
     * property is not nullable.
     */
    public static Builder builder() {
        return new AutoValue_DeliverableRequirement.Builder().deliverables(new ArrayList<Deliverable>());
    }

    /**
     * Returns a copy with the deliverables list replaced, for example after adding or removing
     * one.
     */
    public abstract DeliverableRequirement withDeliverables(List<Deliverable> deliverables);

    /**
     * Returns 0 rather than failing when the list is null.
     */
    public int getNumDeliverables() {
        if (getDeliverables() == null) return 0;
        return getDeliverables().size();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(Long id);

        public abstract Builder type(@Nullable String type);

        public abstract Builder instructions(String instructions);

        public abstract Builder deliverables(List<Deliverable> deliverables);

        public abstract Builder requiredNumberOfFiles(@Nullable Integer requiredNumberOfFiles);

        public abstract DeliverableRequirement build();
    }
}
