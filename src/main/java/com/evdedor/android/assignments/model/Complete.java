/*
 * Carries the data for completing a job: a required resolution text and optional minutes override,
 * units, tax percent, extra expenses and price override. Money-like amounts use BigDecimal, so
 * decimal values keep their exact scale. It is built through the builder or Gson, and the
 * with-methods give copies with one value changed.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

@AutoValue
public abstract class Complete implements Parcelable {

    public static Builder builder() {
        return new AutoValue_Complete.Builder();
    }

    public static TypeAdapter<Complete> typeAdapter(Gson gson) {
        return new AutoValue_Complete.GsonTypeAdapter(gson);
    }

    @Nullable @SerializedName("overrideMinutesWorked") public abstract Long getOverrideMinutesWorked();

    /**
     * Not nullable, so build fails unless a resolution is set.
     */
    @SerializedName("resolution") public abstract String getResolution();

    @Nullable @SerializedName("units") public abstract BigDecimal getUnits();

    @Nullable @SerializedName("taxPercent") public abstract BigDecimal getTaxPercent();

    @Nullable @SerializedName("additionalExpenses") public abstract BigDecimal getAdditionalExpenses();

    @Nullable @SerializedName("overridePrice") public abstract BigDecimal getOverridePrice();

    /**
     * Returns a new instance with only the resolution replaced; the receiver stays unchanged.
     */
    public abstract Complete withResolution(String resolution);

    /**
     * Returns a copy with only the tax percent replaced.
     */
    public abstract Complete withTaxPercent(BigDecimal taxPercent);

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Sets the overrideMinutesWorked property even though the parameter name differs.
         */
        public abstract Builder overrideMinutesWorked(Long minutesWorked);

        public abstract Builder resolution(String resolution);

        public abstract Builder units(BigDecimal units);

        public abstract Builder taxPercent(BigDecimal taxPercent);

        public abstract Builder additionalExpenses(BigDecimal additionalExpenses);

        public abstract Builder overridePrice(BigDecimal overridePrice);

        public abstract Complete build();
    }
}
