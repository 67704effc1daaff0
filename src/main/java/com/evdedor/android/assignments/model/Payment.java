/*
 * Immutable, parcelable payment summary. It holds money amounts as BigDecimal, minutes worked as a
 * Double, payment terms, and due and paid timestamps. Every field is nullable, so missing JSON
 * keys leave nulls. Instances come from the Gson adapter or the builder.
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
public abstract class Payment implements Parcelable {

    /**
     * Money amounts use BigDecimal, so decimal values keep their exact scale instead of binary
     * rounding.
     */
    @Nullable
    @SerializedName("additionalExpenses")
    public abstract BigDecimal getAdditionalExpenses();

    @Nullable
    @SerializedName("total")
    public abstract BigDecimal getTotal();

    /**
     * A Double rather than a whole count, so fractional minutes survive reading.
     */
    @Nullable
    @SerializedName("minutesWorked")
    public abstract Double getMinutesWorked();

    @Nullable
    @SerializedName("bonus")
    public abstract BigDecimal getBonus();

    @Nullable
    @SerializedName("unitsCompleted")
    public abstract BigDecimal getUnitsCompleted();

    /**
     * The day count is separate from the nullable enabled flag below; both are read independently.
     */
    @Nullable
    @SerializedName("paymentTermsDays")
    public abstract Long getPaymentTermsDays();

    @Nullable
    @SerializedName("paymentTermsEnabled")
    public abstract Boolean getPaymentTermsEnabled();

    @Nullable
    @SerializedName("dueDate")
    public abstract Long getDueDate();

    @Nullable
    @SerializedName("paidDate")
    public abstract Long getPaidDate();

    /**
     * Any subset of setters may be called before build, since no property is required.
     */
    public static Builder builder() {
        return new AutoValue_Payment.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder additionalExpenses(@Nullable BigDecimal additionalExpenses);
        public abstract Builder total(@Nullable BigDecimal total);
        public abstract Builder minutesWorked(@Nullable Double minutesWorked);
        public abstract Builder bonus(@Nullable BigDecimal bonus);
        public abstract Builder unitsCompleted(@Nullable BigDecimal unitsCompleted);
        public abstract Builder paymentTermsDays(@Nullable Long paymentTermsDays);
        public abstract Builder paymentTermsEnabled(@Nullable Boolean paymentTermsEnabled);
        public abstract Builder dueDate(@Nullable Long dueDate);
        public abstract Builder paidDate(@Nullable Long paidDate);

        public abstract Payment build();
    }

    public static TypeAdapter<Payment> typeAdapter(Gson gson) {
        return new AutoValue_Payment.GsonTypeAdapter(gson);
    }
}
