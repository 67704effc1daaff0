/*
 * Holds one tax profile as an immutable, parcelable value: names, address, tax number,
 * verification status, entity type, delivery method, flags and dates, each one nullable. Gson
 * reads and writes it through the typeAdapter adapter using the SerializedName keys. Changes are
 * made by copying, one field at a time with a with method or several at once through toBuilder.
 * getDisplayStatus sorts the raw verification code into one of three Status buckets. The nested
 * enums pair constants with string resource ids for their labels.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.evdedor.android.R;

import java.util.Arrays;
import java.util.Locale;

@AutoValue
public abstract class TaxInfo implements Parcelable {
    public static String TAX_INFO_KEY = "taxInfo";

    /**
     * Gson cannot instantiate this abstract class, so reading JSON needs this adapter, which
     * builds the concrete subclass.
     */
    public static TypeAdapter<TaxInfo> typeAdapter(Gson gson) {
        return new AutoValue_TaxInfo.GsonTypeAdapter(gson);
    }

    /**
     * Each SerializedName value is the property name without the get prefix, so the JSON keys are
     * firstName, middleName and so on.
     */
    @SerializedName("firstName")
    @Nullable
    public abstract String getFirstName();

    @SerializedName("middleName")
    @Nullable
    public abstract String getMiddleName();

    @SerializedName("lastName")
    @Nullable
    public abstract String getLastName();

    @SerializedName("companyName")
    @Nullable
    public abstract String getCompanyName();

    @SerializedName("address")
    @Nullable
    public abstract String getAddress();

    @SerializedName("city")
    @Nullable
    public abstract String getCity();

    @SerializedName("state")
    @Nullable
    public abstract String getState();

    @SerializedName("country")
    @Nullable
    public abstract String getCountry();

    @SerializedName("countryOfIncorporation")
    @Nullable
    public abstract String getCountryOfIncorporation();

    @SerializedName("postalCode")
    @Nullable
    public abstract String getPostalCode();

    @SerializedName("signature")
    @Nullable
    public abstract String getSignature();

    /**
     * Dates are boxed Long values, so an absent JSON field stays null rather than becoming zero.
     */
    @SerializedName("signatureDate")
    @Nullable
    public abstract Long getSignatureDate();

    /**
     * A boxed Boolean keeps three states: true, false, or null when unset.
     */
    @SerializedName("active")
    @Nullable
    public abstract Boolean getActive();

    @SerializedName("taxNumber")
    @Nullable
    public abstract String getTaxNumber();

    /**
     * Raw status text; getDisplayStatus compares it against the Status lists after uppercasing it.
     */
    @SerializedName("taxVerificationStatusCode")
    @Nullable
    public abstract String getTaxVerificationStatusCode();

    /**
     * With Gson's default enum handling, the JSON value is the constant name, for example
     * LLC_PARTNERSHIP.
     */
    @SerializedName("taxEntityTypeCode")
    @Nullable
    public abstract TaxEntityType getTaxEntityTypeCode();

    @SerializedName("deliveryMethod")
    @Nullable
    public abstract TaxDeliveryMethod getDeliveryMethod();

    @SerializedName("foreignStatusAccepted")
    @Nullable
    public abstract Boolean getForeignStatusAccepted();

    @SerializedName("activeDate")
    @Nullable
    public abstract Long getActiveDate();

    @SerializedName("inactiveDate")
    @Nullable
    public abstract Long getInactiveDate();

    @SerializedName("effectiveDate")
    @Nullable
    public abstract Long getEffectiveDate();

    @SerializedName("agreeToTerms")
    @Nullable
    public abstract Boolean getAgreeToTerms();

    @SerializedName("businessAsName")
    @Nullable
    public abstract String getBusinessAsName();

    @SerializedName("business")
    @Nullable
    public abstract Boolean getBusiness();

    /**
     * Returns a builder preloaded with every current field, for changing several fields in one
     * step instead of chaining with calls.
     */
    public abstract Builder toBuilder();

    /**
     * Each with method returns a new TaxInfo differing only in the named field; this instance is
     * not changed.
     */
    public abstract TaxInfo withFirstName(@Nullable String firstName);

    public abstract TaxInfo withMiddleName(@Nullable String middleName);

    public abstract TaxInfo withLastName(@Nullable String lastName);

    public abstract TaxInfo withCompanyName(@Nullable String companyName);

    public abstract TaxInfo withAddress(@Nullable String address);

    public abstract TaxInfo withCity(@Nullable String city);

    public abstract TaxInfo withState(@Nullable String state);

    public abstract TaxInfo withCountry(@Nullable String country);

    public abstract TaxInfo withCountryOfIncorporation(@Nullable String countryOfIncorporation);

    public abstract TaxInfo withPostalCode(@Nullable String postalCode);

    public abstract TaxInfo withSignature(@Nullable String signature);

    public abstract TaxInfo withSignatureDate(@Nullable Long signatureDate);

    public abstract TaxInfo withActive(@Nullable Boolean active);

    public abstract TaxInfo withTaxNumber(@Nullable String taxNumber);

    public abstract TaxInfo withTaxVerificationStatusCode(@Nullable String taxVerificationStatusCode);

    public abstract TaxInfo withTaxEntityTypeCode(@Nullable TaxEntityType taxEntityTypeCode);

    public abstract TaxInfo withDeliveryMethod(@Nullable TaxDeliveryMethod deliveryMethod);

    public abstract TaxInfo withForeignStatusAccepted(@Nullable Boolean foreignStatusAccepted);

    public abstract TaxInfo withActiveDate(@Nullable Long activeDate);

    public abstract TaxInfo withInactiveDate(@Nullable Long inactiveDate);

    public abstract TaxInfo withEffectiveDate(@Nullable Long effectiveDate);

    public abstract TaxInfo withAgreeToTerms(@Nullable Boolean agreed);

    public abstract TaxInfo withBusinessAsName(@Nullable String businessName);

    public abstract TaxInfo withBusiness(@Nullable Boolean business);

    /**
     * Uppercases the code with Locale.ROOT so locale rules cannot change letters, then returns the
     * first Status, in declaration order, whose list contains it. For example, "not_matched"
     * becomes "NOT_MATCHED" and yields REJECTED, while null or an unlisted code such as "FOO"
     * reaches the PENDING fallback.
     */
    public Status getDisplayStatus() {
        for (Status status : Status.values()) {
            String taxVerificationStatusCode = getTaxVerificationStatusCode() != null ? getTaxVerificationStatusCode().toUpperCase(Locale.ROOT) : null;
            // List.contains compares with equals and accepts null, so a null code just finds no
            // match and does not throw.
            if (Arrays.asList(status.getStatusList()).contains(taxVerificationStatusCode)) {
                return status;
            }
        }

        return Status.PENDING;
    }

    /**
     * Groups the raw verification codes into three display buckets; if a code were listed under
     * two constants, the one declared first would win.
     */
    public enum Status {
        VERIFIED(new String[]{"APPROVED", "VALIDATED", "SIGNED_FORM_W8"}),
        REJECTED(new String[]{"DUPLICATED_TIN", "INVALID_REQUEST", "NOT_ISSUED", "NOT_MATCHED", "INVALID_TIN_FORMAT", "WRONG_TYPE_SSN", "WRONG_TYPE_EIN", "WRONG_TYPE_BOTH"}),
        /**
         * PENDING results both from UNVERIFIED and, through the fallback in getDisplayStatus, from
         * any null or unlisted code.
         */
        PENDING(new String[]{"UNVERIFIED"});

        private String[] statusList;

        Status(String[] statusList) {
            this.statusList = statusList;
        }

        public String[] getStatusList() {
            return statusList;
        }
    }

    /**
     * Each constant carries a string resource id for its label; LLC_PARTNERSHIP and PARTNER share
     * one resource, so both show the same text.
     */
    public enum TaxEntityType {
        C_CORP(R.string.tax_entity_type_c_corporation),
        CORP(R.string.tax_entity_type_corporation),
        EXEMPT(R.string.tax_entity_type_exempt),
        INDIVIDUAL(R.string.tax_entity_type_individual),
        LLC_C_CORPORATION(R.string.tax_entity_type_llc_c_corporation),
        LLC_CORPORATION(R.string.tax_entity_type_llc_corporation),
        LLC_DISREGARDED(R.string.tax_entity_type_llc_disregarded),
        LLC_PARTNERSHIP(R.string.tax_entity_type_partnership),
        LLC_S_CORPORATION(R.string.tax_entity_type_llc_s_corporation),
        NONE(R.string.tax_entity_type_none),
        OTHER(R.string.tax_entity_type_other),
        PARTNER(R.string.tax_entity_type_partnership),
        S_CORP(R.string.tax_entity_type_s_corporation),
        TRUST(R.string.tax_entity_type_trust);

        private final int displayNameRes;

        TaxEntityType(int displayName) {
            this.displayNameRes = displayName;
        }

        public int getDisplayNameRes() {
            return displayNameRes;
        }
    }

    /**
     * No label resource is attached, unlike the other nested enums.
     */
    public enum TaxDeliveryMethod {
        DIGITAL, PAPER, NONE
    }

    /**
     * No TaxInfo property has this type; it only pairs each country grouping with a string
     * resource id for its label.
     */
    public enum CountryType {
        USA(R.string.country_type_usa),
        CANADA(R.string.country_type_canada),
        OTHER(R.string.country_type_other);

        private int displayCountryTypeRes;

        CountryType(int displayCountryTypeRes) {
            this.displayCountryTypeRes = displayCountryTypeRes;
        }

        public int getDisplayCountryTypeRes() {
            return displayCountryTypeRes;
        }
    }

    /**
     * Every property is nullable, so build() never fails over an unset field; unset fields are
     * null.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder firstName(@Nullable String first);

        public abstract Builder middleName(@Nullable String middleName);

        public abstract Builder lastName(@Nullable String last);

        public abstract Builder companyName(@Nullable String companyName);

        public abstract Builder address(@Nullable String address);

        public abstract Builder city(@Nullable String city);

        public abstract Builder state(@Nullable String state);

        public abstract Builder country(@Nullable String country);

        public abstract Builder countryOfIncorporation(@Nullable String country);

        public abstract Builder postalCode(@Nullable String postalCode);

        public abstract Builder signature(@Nullable String signature);

        public abstract Builder signatureDate(@Nullable Long signatureDate);

        public abstract Builder active(@Nullable Boolean active);

        public abstract Builder taxNumber(@Nullable String taxNumber);

        public abstract Builder taxVerificationStatusCode(@Nullable String taxVerficationStatusCode);

        public abstract Builder taxEntityTypeCode(@Nullable TaxEntityType taxEntityTypeCode);

        public abstract Builder deliveryMethod(@Nullable TaxDeliveryMethod deliveryMethod);

        public abstract Builder foreignStatusAccepted(@Nullable Boolean foreignStatusAccepted);

        public abstract Builder activeDate(@Nullable Long activeDate);

        public abstract Builder inactiveDate(@Nullable Long inactiveDate);

        public abstract Builder effectiveDate(@Nullable Long effectiveDate);

        public abstract Builder agreeToTerms(@Nullable Boolean agreeToTerms);

        public abstract Builder businessAsName(@Nullable String businessName);

        public abstract Builder business(@Nullable Boolean business);

        public abstract TaxInfo build();
    }

    /**
     * Starts an empty builder; to edit an existing TaxInfo, toBuilder() keeps its current values.
     */
    public static Builder builder() {
        return new AutoValue_TaxInfo.Builder();
    }
}
