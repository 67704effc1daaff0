package com.evdedor.android.profile.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A country of the bundled country list: its name, dialling code and ISO codes.
 */
public abstract class Country implements Parcelable {

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("countryCode")
    public abstract String getCountryCode();

    @SerializedName("iso2")
    public abstract String getIso2();

    @SerializedName("iso3")
    public abstract String getIso3();

    /**
     * True when the name is this country's name, ignoring case.
     */
    public boolean isEqualByName(String name) {
        return name != null && name.equalsIgnoreCase(getName());
    }

    public static TypeAdapter<Country> typeAdapter(Gson gson) { return new $AutoValue_Country.GsonTypeAdapter(gson); }

    public static Country.Builder builder() { return new $$AutoValue_Country.Builder(); }

    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder countryCode(String countryCode);

        public abstract Builder iso2(String iso2);

        public abstract Builder iso3(String iso3);

        public abstract Country build();
    }

    /**
     * The countries the app handles by name. A country string from the server or from an address
     * may be the enum name, the display name, the ISO2 or the ISO3 code.
     */
    public enum CountryMapHelper {
        USA("United States", "US", "USA"),
        CAN("Canada", "CA", "CAN"),
        PR("Puerto Rico", "PR", "PRI");

        private final String name;
        private final String iso;
        private final String iso3;

        CountryMapHelper(String name, String iso, String iso3) {
            this.name = name;
            this.iso = iso;
            this.iso3 = iso3;
        }

        public String getName() {
            return name;
        }

        public String getIso() {
            return iso;
        }

        public String getIso3() {
            return iso3;
        }

        /**
         * Null when the string names none of these countries.
         */
        public static CountryMapHelper getCountry(String country) {
            for (CountryMapHelper helper : values()) {
                if (isCountryMatch(country, helper)) {
                    return helper;
                }
            }
            return null;
        }

        public static boolean isCountryMatch(String country, CountryMapHelper helper) {
            return country != null && (country.equalsIgnoreCase(helper.name())
                    || country.equalsIgnoreCase(helper.name)
                    || country.equalsIgnoreCase(helper.iso)
                    || country.equalsIgnoreCase(helper.iso3));
        }

        public static boolean isUSA(String country) {
            return isCountryMatch(country, USA);
        }

        public static boolean isCanada(String country) {
            return isCountryMatch(country, CAN);
        }

        /**
         * "" when the name is none of these countries.
         */
        public static String getCountryIso3ByName(String country) {
            CountryMapHelper helper = getCountry(country);
            return helper == null ? "" : helper.iso3;
        }
    }
}
