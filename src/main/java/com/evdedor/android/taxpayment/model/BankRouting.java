/*
 * Immutable, parcelable value for a bank's routing details, with every field nullable. Instances
 * come from the builder, or from copying an existing one through a with method. Gson reads and
 * writes them through the adapter that typeAdapter returns.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BankRouting implements Parcelable {
    @Nullable
    public abstract Long getId();

    @Nullable
    public abstract String getAddress();

    @Nullable
    public abstract String getBankName();

    @Nullable
    public abstract String getCity();

    @Nullable
    public abstract String getCountry();

    @Nullable
    public abstract String getPostalCode();

    @Nullable
    public abstract String getRoutingNumber();

    @Nullable
    public abstract String getState();

    /**
     * Gson cannot instantiate an abstract class by itself, so deserializing JSON into BankRouting
     * needs this adapter, which builds the concrete subclass.
     */
    public static TypeAdapter<BankRouting> typeAdapter(Gson gson) {
        return new AutoValue_BankRouting.GsonTypeAdapter(gson);
    }

    /**
     * Each with method leaves this instance unchanged and returns a copy with only the named field
     * replaced.
     */
    public abstract BankRouting withId(@Nullable Long id);

    public abstract BankRouting withAddress(@Nullable String address);

    public abstract BankRouting withBankName(@Nullable String bankName);

    public abstract BankRouting withCity(@Nullable String city);

    public abstract BankRouting withCountry(@Nullable String country);

    public abstract BankRouting withPostalCode(@Nullable String postalCode);

    public abstract BankRouting withRoutingNumber(@Nullable String routingNumber);

    public abstract BankRouting withState(@Nullable String state);

    public static Builder builder() {
        return new AutoValue_BankRouting.Builder();
    }

    /**
     * Every property is nullable, so build() succeeds even if no setter was called; any unset
     * field is null.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract BankRouting build();

        public abstract Builder id(@Nullable Long id);

        public abstract Builder address(@Nullable String address);

        public abstract Builder bankName(@Nullable String bankName);

        public abstract Builder city(@Nullable String city);

        public abstract Builder country(@Nullable String country);

        public abstract Builder postalCode(@Nullable String postalCode);

        public abstract Builder routingNumber(@Nullable String routingNumber);

        public abstract Builder state(@Nullable String state);
    }
}
