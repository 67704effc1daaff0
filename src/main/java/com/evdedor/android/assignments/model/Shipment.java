/*
 * Immutable, parcelable shipment record holding identifiers, value, priority, recipient, carrier,
 * tracking, return flags, address and count, all nullable. Instances come from the Gson adapter or
 * the builder. toString formats name and number through an app string resource. isReturnShipment
 * turns the nullable return flag into a plain boolean.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

import java.math.BigDecimal;

@AutoValue
public abstract class Shipment implements Parcelable {

    /**
     * Known values for the shippingProvider field. The field itself is a free string, so other
     * values can arrive from JSON.
     */
    public static final String SHIPPING_PROVIDER_UPS = "ups";
    public static final String SHIPPING_PROVIDER_DHL = "dhl";
    public static final String SHIPPING_PROVIDER_FEDEX = "fedex";
    public static final String SHIPPING_PROVIDER_USPS = "usps";
    public static final String SHIPPING_PROVIDER_STOCK = "stock";
    public static final String SHIPPING_PROVIDER_OTHER = "other";

    @Nullable
    @SerializedName("uuid")
    public abstract String getUuid();

    @Nullable
    @SerializedName("name")
    public abstract String getName();

    @Nullable
    @SerializedName("number")
    public abstract String getNumber();

    /**
     * Declared value as BigDecimal, keeping its decimal scale exact.
     */
    @Nullable
    @SerializedName("value")
    public abstract BigDecimal getValue();

    @Nullable
    @SerializedName("priority")
    public abstract String getPriority();

    @Nullable
    @SerializedName("deliverTo")
    public abstract String getDeliverTo();

    @Nullable
    @SerializedName("shippingProvider")
    public abstract String getShippingProvider();

    @Nullable
    @SerializedName("trackingNumber")
    public abstract String getTrackingNumber();

    /**
     * requiresReturn and returnShipment are separate flags; only returnShipment feeds
     * isReturnShipment.
     */
    @Nullable
    @SerializedName("requiresReturn")
    public abstract Boolean getRequiresReturn();

    @Nullable
    @SerializedName("returnShipment")
    public abstract Boolean getReturnShipment();

    @Nullable
    @SerializedName("shippingAddress")
    public abstract Location getShippingAddress();

    @Nullable
    @SerializedName("count")
    public abstract Integer getCount();

    public static TypeAdapter<Shipment> typeAdapter(Gson gson) {
        return new AutoValue_Shipment.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_Shipment.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder uuid(@Nullable String uuid);

        public abstract Builder name(@Nullable String name);

        public abstract Builder number(@Nullable String number);

        public abstract Builder value(@Nullable BigDecimal value);

        public abstract Builder priority(@Nullable String priority);

        public abstract Builder deliverTo(@Nullable String deliverTo);

        public abstract Builder shippingProvider(@Nullable String shippingProvider);

        public abstract Builder trackingNumber(@Nullable String trackingNumber);

        public abstract Builder requiresReturn(@Nullable Boolean requiresReturn);

        public abstract Builder returnShipment(@Nullable Boolean returnShipment);

        public abstract Builder shippingAddress(@Nullable Location location);

        public abstract Builder count(@Nullable Integer count);

        public abstract Shipment build();
    }

    @Override
    public String toString() {
        // Takes the format string from the application singleton, so that instance must exist when
        // this runs. Name and number are passed as the format arguments.
        return EvdeDorApplication.getInstance().getString(R.string.part_typeahead_formatted, getName(), getNumber());
    }

    /**
     * A missing flag counts as not a return: null gives false, and otherwise the stored value is
     * returned.
     */
    public boolean isReturnShipment() {
        if (getReturnShipment() != null) {
            return getReturnShipment();
        } else {
            return false;
        }
    }
}
