/*
 * Defines the buyer-side scorecard as an abstract value type with four nullable metrics. The
 * metrics are read through getters whose SerializedName keys match the JSON fields. Instances come
 * from a builder or from Gson, and they can be parcelled because the type implements Parcelable.
 */
package com.evdedor.android.company.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class BuyerScorecard implements Parcelable {

    @SerializedName("paidWorkCount")
    public abstract Integer getPaidWorkCount();

    @SerializedName("avgTimeToApproveWorkInDays")
    public abstract Double getAvgTimeToApproveWorkInDays();

    @SerializedName("avgTimeToPayWorkInDays")
    public abstract Double getAvgTimeToPayWorkInDays();

    @SerializedName("satisfactionRate")
    public abstract Double getSatisfactionRate();

    /**
     * Returns a fresh $$AutoValue_BuyerScorecard.Builder on each call. Any setter that is never
     * called leaves its field at that builder's default.
     */
    public static Builder builder() {
        return new $$AutoValue_BuyerScorecard.Builder();
    }

    /**
     * Creates a new $AutoValue_BuyerScorecard.GsonTypeAdapter bound to the given Gson instance,
     * for registration with Gson.
     */
    public static TypeAdapter<BuyerScorecard> typeAdapter(Gson gson) {
        return new $AutoValue_BuyerScorecard.GsonTypeAdapter(gson);
    }

    /**
     * Each setter returns the builder for chaining. build produces the BuyerScorecard.
     */
    public abstract static class Builder {
        public abstract Builder paidWorkCount(Integer paidWorkCount);
        public abstract Builder avgTimeToApproveWorkInDays(Double avgTimeToApproveWorkInDays);
        public abstract Builder avgTimeToPayWorkInDays(Double avgTimeToPayWorkInDays);
        public abstract Builder satisfactionRate(Double satisfactionRate);
        public abstract BuyerScorecard build();
    }
}
