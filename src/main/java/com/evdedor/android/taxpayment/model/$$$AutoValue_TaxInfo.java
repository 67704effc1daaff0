/*
 * Holds one immutable tax-information record of twenty-four nullable values and supplies its
 * accessors, text form, equality, hashing and a builder. Values enter only through the
 * package-private constructor, either directly or through Builder.build(), which passes the
 * builder's current values in declaration order to AutoValue_TaxInfo. toBuilder() goes the other
 * way: it seeds a new Builder from an existing record so a caller can change a few values and
 * build a new record while the original stays untouched. Each getter carries a Gson SerializedName
 * annotation, and equals and hashCode both walk all twenty-four values in the same order.
 */
package com.evdedor.android.taxpayment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so instances come only from a concrete subclass, such as the AutoValue_TaxInfo that
 * Builder.build() constructs. It overrides the TaxInfo accessors, toBuilder and the object methods
 * with field-backed versions.
 */
abstract class $$$AutoValue_TaxInfo
        extends TaxInfo {

    /**
     * All values are final and boxed, so null stands for an absent value and nothing after the
     * constructor can change them. Each one takes part in toString, equals and hashCode.
     */
    private final Boolean active;
    private final Long activeDate;
    private final Long inactiveDate;
    private final Long effectiveDate;
    private final String taxVerificationStatusCode;
    private final TaxEntityType taxEntityTypeCode;
    private final Boolean agreeToTerms;
    private final String businessAsName;
    private final String companyName;
    private final String signature;
    private final Long signatureDate;
    private final String countryOfIncorporation;
    private final Boolean foreignStatusAccepted;
    private final String address;
    private final String city;
    private final String state;
    private final String postalCode;
    private final String country;
    private final Boolean business;
    private final String taxNumber;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final TaxDeliveryMethod deliveryMethod;

    /**
     * Stores each argument as given, with no null checks or validation. The parameter order is the
     * same one Builder.build() uses when it constructs AutoValue_TaxInfo. Since many neighbouring
     * parameters share a type, such as the five String address values, a swapped argument compiles
     * without complaint and silently lands in the wrong field.
     */
    $$$AutoValue_TaxInfo(
         Boolean active, 
         Long activeDate, 
         Long inactiveDate, 
         Long effectiveDate, 
         String taxVerificationStatusCode, 
         TaxEntityType taxEntityTypeCode, 
         Boolean agreeToTerms, 
         String businessAsName, 
         String companyName, 
         String signature, 
         Long signatureDate, 
         String countryOfIncorporation, 
         Boolean foreignStatusAccepted, 
         String address, 
         String city, 
         String state, 
         String postalCode, 
         String country, 
         Boolean business, 
         String taxNumber, 
         String firstName, 
         String middleName, 
         String lastName, 
         TaxDeliveryMethod deliveryMethod) {
        this.active = active;
        this.activeDate = activeDate;
        this.inactiveDate = inactiveDate;
        this.effectiveDate = effectiveDate;
        this.taxVerificationStatusCode = taxVerificationStatusCode;
        this.taxEntityTypeCode = taxEntityTypeCode;
        this.agreeToTerms = agreeToTerms;
        this.businessAsName = businessAsName;
        this.companyName = companyName;
        this.signature = signature;
        this.signatureDate = signatureDate;
        this.countryOfIncorporation = countryOfIncorporation;
        this.foreignStatusAccepted = foreignStatusAccepted;
        this.address = address;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.business = business;
        this.taxNumber = taxNumber;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * The Gson SerializedName key equals the value's own name, so the JSON name stays fixed even
     * if the method is renamed; every getter below follows this pattern. Getters return the stored
     * reference and may return null.
     */
    @SerializedName("active")
    @Override
    public Boolean getActive() {
        return active;
    }

    @SerializedName("activeDate")
    @Override
    public Long getActiveDate() {
        return activeDate;
    }

    @SerializedName("inactiveDate")
    @Override
    public Long getInactiveDate() {
        return inactiveDate;
    }

    @SerializedName("effectiveDate")
    @Override
    public Long getEffectiveDate() {
        return effectiveDate;
    }

    @SerializedName("taxVerificationStatusCode")
    @Override
    public String getTaxVerificationStatusCode() {
        return taxVerificationStatusCode;
    }

    @SerializedName("taxEntityTypeCode")
    @Override
    public TaxEntityType getTaxEntityTypeCode() {
        return taxEntityTypeCode;
    }

    @SerializedName("agreeToTerms")
    @Override
    public Boolean getAgreeToTerms() {
        return agreeToTerms;
    }

    @SerializedName("businessAsName")
    @Override
    public String getBusinessAsName() {
        return businessAsName;
    }

    @SerializedName("companyName")
    @Override
    public String getCompanyName() {
        return companyName;
    }

    @SerializedName("signature")
    @Override
    public String getSignature() {
        return signature;
    }

    @SerializedName("signatureDate")
    @Override
    public Long getSignatureDate() {
        return signatureDate;
    }

    @SerializedName("countryOfIncorporation")
    @Override
    public String getCountryOfIncorporation() {
        return countryOfIncorporation;
    }

    @SerializedName("foreignStatusAccepted")
    @Override
    public Boolean getForeignStatusAccepted() {
        return foreignStatusAccepted;
    }

    @SerializedName("address")
    @Override
    public String getAddress() {
        return address;
    }

    @SerializedName("city")
    @Override
    public String getCity() {
        return city;
    }

    @SerializedName("state")
    @Override
    public String getState() {
        return state;
    }

    @SerializedName("postalCode")
    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @SerializedName("country")
    @Override
    public String getCountry() {
        return country;
    }

    @SerializedName("business")
    @Override
    public Boolean getBusiness() {
        return business;
    }

    @SerializedName("taxNumber")
    @Override
    public String getTaxNumber() {
        return taxNumber;
    }

    @SerializedName("firstName")
    @Override
    public String getFirstName() {
        return firstName;
    }

    @SerializedName("middleName")
    @Override
    public String getMiddleName() {
        return middleName;
    }

    @SerializedName("lastName")
    @Override
    public String getLastName() {
        return lastName;
    }

    @SerializedName("deliveryMethod")
    @Override
    public TaxDeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    @Override
    public String toString() {
        // Builds text of the form TaxInfo{active=true, activeDate=..., ..., deliveryMethod=...}
        // with every value in declaration order. String concatenation prints a null value as the
        // word null, so an empty record reads active=null, activeDate=null and so on rather than
        // throwing.
        return "TaxInfo{"
                + "active=" + active + ", "
                + "activeDate=" + activeDate + ", "
                + "inactiveDate=" + inactiveDate + ", "
                + "effectiveDate=" + effectiveDate + ", "
                + "taxVerificationStatusCode=" + taxVerificationStatusCode + ", "
                + "taxEntityTypeCode=" + taxEntityTypeCode + ", "
                + "agreeToTerms=" + agreeToTerms + ", "
                + "businessAsName=" + businessAsName + ", "
                + "companyName=" + companyName + ", "
                + "signature=" + signature + ", "
                + "signatureDate=" + signatureDate + ", "
                + "countryOfIncorporation=" + countryOfIncorporation + ", "
                + "foreignStatusAccepted=" + foreignStatusAccepted + ", "
                + "address=" + address + ", "
                + "city=" + city + ", "
                + "state=" + state + ", "
                + "postalCode=" + postalCode + ", "
                + "country=" + country + ", "
                + "business=" + business + ", "
                + "taxNumber=" + taxNumber + ", "
                + "firstName=" + firstName + ", "
                + "middleName=" + middleName + ", "
                + "lastName=" + lastName + ", "
                + "deliveryMethod=" + deliveryMethod
                + "}";
    }

    /**
     * Two records are equal when every one of the twenty-four values matches, with null equal only
     * to null.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: comparing a record with itself returns true without reading any
        // value.
        if (o == this) {
            return true;
        }
        // Accepts any TaxInfo, not only this class, because the other side's values are read
        // through its getters rather than its fields. A null argument fails instanceof and falls
        // through to false.
        if (o instanceof TaxInfo) {
            TaxInfo that = (TaxInfo) o;
            // Each term treats two nulls as equal and a null against a non-null as unequal;
            // otherwise it delegates to the value's own equals, and the && chain stops at the
            // first mismatch. Long.equals compares values, so two distinct boxed 5L objects still
            // match.
            return ((this.active == null) ? (that.getActive() == null) : this.active.equals(that.getActive()))
                    && ((this.activeDate == null) ? (that.getActiveDate() == null) : this.activeDate.equals(that.getActiveDate()))
                    && ((this.inactiveDate == null) ? (that.getInactiveDate() == null) : this.inactiveDate.equals(that.getInactiveDate()))
                    && ((this.effectiveDate == null) ? (that.getEffectiveDate() == null) : this.effectiveDate.equals(that.getEffectiveDate()))
                    && ((this.taxVerificationStatusCode == null) ? (that.getTaxVerificationStatusCode() == null) : this.taxVerificationStatusCode.equals(that.getTaxVerificationStatusCode()))
                    && ((this.taxEntityTypeCode == null) ? (that.getTaxEntityTypeCode() == null) : this.taxEntityTypeCode.equals(that.getTaxEntityTypeCode()))
                    && ((this.agreeToTerms == null) ? (that.getAgreeToTerms() == null) : this.agreeToTerms.equals(that.getAgreeToTerms()))
                    && ((this.businessAsName == null) ? (that.getBusinessAsName() == null) : this.businessAsName.equals(that.getBusinessAsName()))
                    && ((this.companyName == null) ? (that.getCompanyName() == null) : this.companyName.equals(that.getCompanyName()))
                    && ((this.signature == null) ? (that.getSignature() == null) : this.signature.equals(that.getSignature()))
                    && ((this.signatureDate == null) ? (that.getSignatureDate() == null) : this.signatureDate.equals(that.getSignatureDate()))
                    && ((this.countryOfIncorporation == null) ? (that.getCountryOfIncorporation() == null) : this.countryOfIncorporation.equals(that.getCountryOfIncorporation()))
                    && ((this.foreignStatusAccepted == null) ? (that.getForeignStatusAccepted() == null) : this.foreignStatusAccepted.equals(that.getForeignStatusAccepted()))
                    && ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
                    && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
                    && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
                    && ((this.postalCode == null) ? (that.getPostalCode() == null) : this.postalCode.equals(that.getPostalCode()))
                    && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
                    && ((this.business == null) ? (that.getBusiness() == null) : this.business.equals(that.getBusiness()))
                    && ((this.taxNumber == null) ? (that.getTaxNumber() == null) : this.taxNumber.equals(that.getTaxNumber()))
                    && ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
                    && ((this.middleName == null) ? (that.getMiddleName() == null) : this.middleName.equals(that.getMiddleName()))
                    && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()))
                    && ((this.deliveryMethod == null) ? (that.getDeliveryMethod() == null) : this.deliveryMethod.equals(that.getDeliveryMethod()));
        }
        // Reached for null or for any object that is not a TaxInfo.
        return false;
    }

    /**
     * Combines the same twenty-four values that equals compares, so equal records always give
     * equal hashes, as the hashCode contract requires.
     */
    @Override
    public int hashCode() {
        // Starting from 1 and multiplying by the odd constant 1000003 before each XOR makes the
        // hash depend on a value's position as well as its content. The same string stored in city
        // or in state gives different results.
        int h = 1;
        h *= 1000003;
        // A null value contributes 0 to the XOR, so that step reduces to the multiply alone. For
        // example, with active set to Boolean.TRUE, whose hashCode is 1231, h goes from 1 to
        // 1000003 and then to 1000003 XOR 1231.
        h ^= (active == null) ? 0 : this.active.hashCode();
        h *= 1000003;
        h ^= (activeDate == null) ? 0 : this.activeDate.hashCode();
        h *= 1000003;
        h ^= (inactiveDate == null) ? 0 : this.inactiveDate.hashCode();
        h *= 1000003;
        h ^= (effectiveDate == null) ? 0 : this.effectiveDate.hashCode();
        h *= 1000003;
        h ^= (taxVerificationStatusCode == null) ? 0 : this.taxVerificationStatusCode.hashCode();
        h *= 1000003;
        h ^= (taxEntityTypeCode == null) ? 0 : this.taxEntityTypeCode.hashCode();
        h *= 1000003;
        h ^= (agreeToTerms == null) ? 0 : this.agreeToTerms.hashCode();
        h *= 1000003;
        h ^= (businessAsName == null) ? 0 : this.businessAsName.hashCode();
        h *= 1000003;
        h ^= (companyName == null) ? 0 : this.companyName.hashCode();
        h *= 1000003;
        h ^= (signature == null) ? 0 : this.signature.hashCode();
        h *= 1000003;
        h ^= (signatureDate == null) ? 0 : this.signatureDate.hashCode();
        h *= 1000003;
        h ^= (countryOfIncorporation == null) ? 0 : this.countryOfIncorporation.hashCode();
        h *= 1000003;
        h ^= (foreignStatusAccepted == null) ? 0 : this.foreignStatusAccepted.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : this.address.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : this.city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : this.state.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : this.postalCode.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= (business == null) ? 0 : this.business.hashCode();
        h *= 1000003;
        h ^= (taxNumber == null) ? 0 : this.taxNumber.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : this.firstName.hashCode();
        h *= 1000003;
        h ^= (middleName == null) ? 0 : this.middleName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : this.lastName.hashCode();
        // The int multiplications overflow and wrap silently, which only reshuffles bits and does
        // not break the hash.
        h *= 1000003;
        h ^= (deliveryMethod == null) ? 0 : this.deliveryMethod.hashCode();
        return h;
    }

    /**
     * Returns a fresh Builder preloaded with this record's values. Changing that builder never
     * touches this record, because all its fields are final.
     */
    @Override
    public TaxInfo.Builder toBuilder() {
        return new $$$AutoValue_TaxInfo.Builder(this);
    }

    /**
     * Mutable companion that collects values one setter at a time and turns them into a record
     * with build(). Setters perform no checks and return the builder itself, so calls can be
     * chained.
     */
    static final class Builder
            extends TaxInfo.Builder {
        /**
         * These start as null in a builder made with the no-arg constructor, so any value never
         * set ends up null in the built record.
         */
        private Boolean active;
        private Long activeDate;
        private Long inactiveDate;
        private Long effectiveDate;
        private String taxVerificationStatusCode;
        private TaxEntityType taxEntityTypeCode;
        private Boolean agreeToTerms;
        private String businessAsName;
        private String companyName;
        private String signature;
        private Long signatureDate;
        private String countryOfIncorporation;
        private Boolean foreignStatusAccepted;
        private String address;
        private String city;
        private String state;
        private String postalCode;
        private String country;
        private Boolean business;
        private String taxNumber;
        private String firstName;
        private String middleName;
        private String lastName;
        private TaxDeliveryMethod deliveryMethod;

        /**
         * Package-private empty constructor; every value begins as null.
         */
        Builder() {
        }

        /**
         * Copies values out through the source's getters, so it works for any TaxInfo
         * implementation. toBuilder() is its only caller in this class and passes this.
         */
        private Builder(TaxInfo source) {
            this.active = source.getActive();
            this.activeDate = source.getActiveDate();
            this.inactiveDate = source.getInactiveDate();
            this.effectiveDate = source.getEffectiveDate();
            this.taxVerificationStatusCode = source.getTaxVerificationStatusCode();
            this.taxEntityTypeCode = source.getTaxEntityTypeCode();
            this.agreeToTerms = source.getAgreeToTerms();
            this.businessAsName = source.getBusinessAsName();
            this.companyName = source.getCompanyName();
            this.signature = source.getSignature();
            this.signatureDate = source.getSignatureDate();
            this.countryOfIncorporation = source.getCountryOfIncorporation();
            this.foreignStatusAccepted = source.getForeignStatusAccepted();
            this.address = source.getAddress();
            this.city = source.getCity();
            this.state = source.getState();
            this.postalCode = source.getPostalCode();
            this.country = source.getCountry();
            this.business = source.getBusiness();
            this.taxNumber = source.getTaxNumber();
            this.firstName = source.getFirstName();
            this.middleName = source.getMiddleName();
            this.lastName = source.getLastName();
            this.deliveryMethod = source.getDeliveryMethod();
        }

        /**
         * Overwrites any earlier value, including one copied from a source record, and passing
         * null clears it. Each setter below follows this pattern and returns this for chaining.
         */
        @Override
        public TaxInfo.Builder active(Boolean active) {
            this.active = active;
            return this;
        }

        @Override
        public TaxInfo.Builder activeDate(Long activeDate) {
            this.activeDate = activeDate;
            return this;
        }

        @Override
        public TaxInfo.Builder inactiveDate(Long inactiveDate) {
            this.inactiveDate = inactiveDate;
            return this;
        }

        @Override
        public TaxInfo.Builder effectiveDate(Long effectiveDate) {
            this.effectiveDate = effectiveDate;
            return this;
        }

        @Override
        public TaxInfo.Builder taxVerificationStatusCode(String taxVerificationStatusCode) {
            this.taxVerificationStatusCode = taxVerificationStatusCode;
            return this;
        }

        @Override
        public TaxInfo.Builder taxEntityTypeCode(TaxEntityType taxEntityTypeCode) {
            this.taxEntityTypeCode = taxEntityTypeCode;
            return this;
        }

        @Override
        public TaxInfo.Builder agreeToTerms(Boolean agreeToTerms) {
            this.agreeToTerms = agreeToTerms;
            return this;
        }

        @Override
        public TaxInfo.Builder businessAsName(String businessAsName) {
            this.businessAsName = businessAsName;
            return this;
        }

        @Override
        public TaxInfo.Builder companyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        @Override
        public TaxInfo.Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        @Override
        public TaxInfo.Builder signatureDate(Long signatureDate) {
            this.signatureDate = signatureDate;
            return this;
        }

        @Override
        public TaxInfo.Builder countryOfIncorporation(String countryOfIncorporation) {
            this.countryOfIncorporation = countryOfIncorporation;
            return this;
        }

        @Override
        public TaxInfo.Builder foreignStatusAccepted(Boolean foreignStatusAccepted) {
            this.foreignStatusAccepted = foreignStatusAccepted;
            return this;
        }

        @Override
        public TaxInfo.Builder address(String address) {
            this.address = address;
            return this;
        }

        @Override
        public TaxInfo.Builder city(String city) {
            this.city = city;
            return this;
        }

        @Override
        public TaxInfo.Builder state(String state) {
            this.state = state;
            return this;
        }

        @Override
        public TaxInfo.Builder postalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        @Override
        public TaxInfo.Builder country(String country) {
            this.country = country;
            return this;
        }

        @Override
        public TaxInfo.Builder business(Boolean business) {
            this.business = business;
            return this;
        }

        @Override
        public TaxInfo.Builder taxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
            return this;
        }

        @Override
        public TaxInfo.Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Override
        public TaxInfo.Builder middleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        @Override
        public TaxInfo.Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Override
        public TaxInfo.Builder deliveryMethod(TaxDeliveryMethod deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
            return this;
        }

        /**
         * Can be called repeatedly: each call constructs a new record from the builder's current
         * values and leaves the builder intact, so later setter calls affect only records built
         * afterwards. No value is required, so building without setting anything gives a record
         * whose values are all null.
         */
        @Override
        public TaxInfo build() {
            // The argument order must match the AutoValue_TaxInfo constructor's parameter order.
            // Adjacent values of the same type, such as city and state, would swap without a
            // compile error.
            return new AutoValue_TaxInfo(
                    this.active,
                    this.activeDate,
                    this.inactiveDate,
                    this.effectiveDate,
                    this.taxVerificationStatusCode,
                    this.taxEntityTypeCode,
                    this.agreeToTerms,
                    this.businessAsName,
                    this.companyName,
                    this.signature,
                    this.signatureDate,
                    this.countryOfIncorporation,
                    this.foreignStatusAccepted,
                    this.address,
                    this.city,
                    this.state,
                    this.postalCode,
                    this.country,
                    this.business,
                    this.taxNumber,
                    this.firstName,
                    this.middleName,
                    this.lastName,
                    this.deliveryMethod);
        }
    }

}
