/*
 * Immutable, parcelable value holding a country, a country id and an English name, all nullable.
 * Instances come from create, which fills all three at once, or from the builder. Gson handles
 * them through the adapter that typeAdapter returns.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NationalId implements Parcelable {

    @Nullable
    public abstract String getCountry();

    @Nullable
    public abstract String getCountryId();

    @Nullable
    public abstract String getEnglishName();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder country(@Nullable String country);

        public abstract Builder countryId(@Nullable String countryId);

        public abstract Builder englishName(@Nullable String englishName);

        public abstract NationalId build();
    }

    public static TypeAdapter<NationalId> typeAdapter(Gson gson) {
        return new AutoValue_NationalId.GsonTypeAdapter(gson);
    }

    /**
     * The arguments go to the constructor in the same order, country then countryId then
     * englishName; any of them may be null.
     */
    public static NationalId create(String country, String countryId, String englishName) {
        return new AutoValue_NationalId(country, countryId, englishName);
    }

    public static Builder builder() {
        return new AutoValue_NationalId.Builder();
    }
}
