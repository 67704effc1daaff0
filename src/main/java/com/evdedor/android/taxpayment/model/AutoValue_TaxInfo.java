/*
 * Carries a TaxInfo value through an Android Parcel. For each of the 24 properties, writeToParcel
 * first writes an int presence flag: 0 when a value follows and 1 when the property is null. The
 * value's form depends on its type: longs and strings are written directly, Booleans as an int 1
 * or 0, and the two enums by constant name. CREATOR reads the flags and values back in exactly the
 * same order and passes them to the constructor. Adding, removing or moving a property therefore
 * means changing the constructor, the reads and the writes together.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TaxInfo extends $AutoValue_TaxInfo {

    public static final Parcelable.Creator<AutoValue_TaxInfo> CREATOR = new Parcelable.Creator<AutoValue_TaxInfo>() {
        @Override
        public AutoValue_TaxInfo createFromParcel(Parcel in) {
            // The reads run in argument order, left to right as Java guarantees, and must match
            // the write order field for field. One skipped or extra read shifts every later value.
            return new AutoValue_TaxInfo(
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? TaxInfo.TaxEntityType.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? TaxInfo.TaxDeliveryMethod.valueOf(in.readString()) : null);
        }

        @Override
        public AutoValue_TaxInfo[] newArray(int size) {
            // Needed by Parcelable.Creator for arrays of this type. All slots start as null.
            return new AutoValue_TaxInfo[size];
        }
    };

    AutoValue_TaxInfo(
            Boolean active,
            Long activeDate,
            Long inactiveDate,
            Long effectiveDate,
            String taxVerificationStatusCode,
            TaxInfo.TaxEntityType taxEntityTypeCode,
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
            TaxInfo.TaxDeliveryMethod deliveryMethod) {
        // Passes all 24 values unchanged, in the same order as the parameters and the parcel
        // reads.
        super(active, activeDate, inactiveDate, effectiveDate, taxVerificationStatusCode, taxEntityTypeCode, agreeToTerms, businessAsName, companyName, signature, signatureDate, countryOfIncorporation, foreignStatusAccepted, address, city, state, postalCode, country, business, taxNumber, firstName, middleName, lastName, deliveryMethod);
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // E.g. true writes 0 then 1, false writes 0 then 0, and a null active writes just 1, so
        // the three cases stay distinct after reading.
        if (getActive() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getActive() ? 1 : 0);
        }
        if (getActiveDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The date properties are plain Long values, written with writeLong and restored
            // unchanged by readLong.
            dest.writeLong(getActiveDate());
        }
        if (getInactiveDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getInactiveDate());
        }
        if (getEffectiveDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getEffectiveDate());
        }
        if (getTaxVerificationStatusCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTaxVerificationStatusCode());
        }
        if (getTaxEntityTypeCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Writing name() rather than the ordinal ties the parcel to constant names, so
            // reordering the TaxEntityType constants does not change what is read back.
            dest.writeString(getTaxEntityTypeCode().name());
        }
        if (getAgreeToTerms() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getAgreeToTerms() ? 1 : 0);
        }
        if (getBusinessAsName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBusinessAsName());
        }
        if (getCompanyName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCompanyName());
        }
        if (getSignature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSignature());
        }
        if (getSignatureDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getSignatureDate());
        }
        if (getCountryOfIncorporation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCountryOfIncorporation());
        }
        if (getForeignStatusAccepted() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getForeignStatusAccepted() ? 1 : 0);
        }
        if (getAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAddress());
        }
        if (getCity() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCity());
        }
        if (getState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getState());
        }
        if (getPostalCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPostalCode());
        }
        if (getCountry() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCountry());
        }
        // business is a nullable Boolean, so null takes one int while true and false each take
        // two.
        if (getBusiness() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getBusiness() ? 1 : 0);
        }
        if (getTaxNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTaxNumber());
        }
        if (getFirstName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFirstName());
        }
        if (getMiddleName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMiddleName());
        }
        if (getLastName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLastName());
        }
        // deliveryMethod is the last entry, matching the final TaxDeliveryMethod.valueOf read in
        // CREATOR.
        if (getDeliveryMethod() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDeliveryMethod().name());
        }
    }
}
