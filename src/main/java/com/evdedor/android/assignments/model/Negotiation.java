/*
 * Immutable, parcelable negotiation record. It holds who requested and approved it and when, when
 * it expires, and the schedule, pricing and message it carries. Instances come from the Gson
 * adapter or the builder, and every property is nullable. hasEmployerRescheduleRequest combines
 * the type, the schedule and the initiator flag into one check.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Negotiation implements Parcelable {

    /**
     * Value of the type field that marks a schedule negotiation.
     */
    public static String NEGOTIATION_TYPE_SCHEDULE = "schedule";

    @Nullable
    @SerializedName("requestedBy")
    public abstract String getRequestedBy();

    @Nullable
    @SerializedName("requestedOn")
    public abstract Long getRequestedOn();

    @Nullable
    @SerializedName("approvedBy")
    public abstract String getApprovedBy();

    @Nullable
    @SerializedName("approvedOn")
    public abstract Long getApprovedOn();

    @Nullable
    @SerializedName("expiresOn")
    public abstract Long getExpiresOn();

    @Nullable
    @SerializedName("id")
    public abstract Long getId();

    @Nullable
    @SerializedName("schedule")
    public abstract Schedule getSchedule();

    @Nullable
    @SerializedName("pricing")
    public abstract Pricing getPricing();

    @Nullable
    @SerializedName("tieredPricingAccepted")
    public abstract Boolean getTieredPricingAccepted();

    @Nullable
    @SerializedName("approvalStatus")
    public abstract NegotiationApprovalStatus getApprovalStatus();

    @Nullable
    @SerializedName("type")
    public abstract String getType();

    @Nullable
    @SerializedName("initiatedByResource")
    public abstract Boolean getInitiatedByResource();

    @Nullable
    @SerializedName("message")
    public abstract Message getMessage();

    public boolean hasEmployerRescheduleRequest() {
        // True only for a schedule-type negotiation that has a schedule and was not initiated by
        // the resource. The constant is the receiver of equals, so a null type gives false. The
        // Boolean flag is unboxed last, so it is read only after the first two tests pass.
        return NEGOTIATION_TYPE_SCHEDULE.equals(getType())
                && getSchedule() != null
                && !getInitiatedByResource();
    }

    /**
     * All properties are nullable, so build needs no setter to be called.
     */
    public static Builder builder() {
        return new AutoValue_Negotiation.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder requestedBy(@Nullable String requestedBy);
        public abstract Builder requestedOn(@Nullable Long requestedOn);
        public abstract Builder approvedBy(@Nullable String approvedBy);
        public abstract Builder approvedOn(@Nullable Long approvedOn);
        public abstract Builder expiresOn(@Nullable Long expiresOn);
        public abstract Builder id(@Nullable Long id);
        public abstract Builder schedule(@Nullable Schedule schedule);
        public abstract Builder pricing(@Nullable Pricing pricing);
        public abstract Builder tieredPricingAccepted(@Nullable Boolean tieredPricingAccepted);
        public abstract Builder approvalStatus(@Nullable NegotiationApprovalStatus approvalStatus);
        public abstract Builder type(@Nullable String type);
        public abstract Builder initiatedByResource(@Nullable Boolean initiatedByResource);
        public abstract Builder message(@Nullable Message message);

        public abstract Negotiation build();
    }

    /**
     * Nested schedule, pricing, approval status and message are handled through Gson's adapters
     * for those types.
     */
    public static TypeAdapter<Negotiation> typeAdapter(Gson gson) {
        return new AutoValue_Negotiation.GsonTypeAdapter(gson);
    }

}
