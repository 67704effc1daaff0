/*
 * Immutable value object carrying six Integer metrics, read from JSON by Gson and passable between
 * Android components as a Parcelable. The generated AutoValue_Scorecard class supplies the
 * implementation: builder() returns its Builder, whose setters are called before build(), and
 * typeAdapter() returns its Gson adapter, which maps each getter to the JSON key in its
 * SerializedName annotation.
 */
package com.evdedor.android.company.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Scorecard implements Parcelable {

    @SerializedName("onTimePercentage")
    public abstract Integer getOnTimePercentage();

    @SerializedName("satisfactionRate")
    public abstract Integer getSatisfactionRate();

    @SerializedName("workAbandonedCount")
    public abstract Integer getWorkAbandonedCount();

    @SerializedName("workCompletedCount")
    public abstract Integer getWorkCompletedCount();

    @SerializedName("workCancelledCount")
    public abstract Integer getWorkCancelledCount();

    @SerializedName("deliverableOnTimePercentage")
    public abstract Integer getDeliverableOnTimePercentage();

    public static Builder builder() {
        return new AutoValue_Scorecard.Builder();
    }

    public static TypeAdapter<Scorecard> typeAdapter(Gson gson) {
        return new AutoValue_Scorecard.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder onTimePercentage(Integer value);

        public abstract Builder satisfactionRate(Integer value);

        public abstract Builder workAbandonedCount(Integer value);

        public abstract Builder workCompletedCount(Integer value);

        public abstract Builder workCancelledCount(Integer value);

        public abstract Builder deliverableOnTimePercentage(Integer value);

        /**
         * Because no property is marked nullable, AutoValue's build() throws if any of the six
         * setters was never called or was given null.
         */
        public abstract Scorecard build();
    }
}
