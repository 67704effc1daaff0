/*
 * Makes NationalId Parcelable on Android: writeToParcel writes country, countryId and englishName
 * as strings in that order, and CREATOR reads them back in the same order to rebuild the value.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NationalId extends $AutoValue_NationalId {
    AutoValue_NationalId(
            String country,
            String countryId,
            String englishName) {
        super(country, countryId, englishName);
    }

    public static final Parcelable.Creator<AutoValue_NationalId> CREATOR = new Parcelable.Creator<AutoValue_NationalId>() {
        @Override
        public AutoValue_NationalId createFromParcel(Parcel in) {
            // The three readString calls must stay in the order writeToParcel writes; all are
            // strings, so a mismatch would silently swap values rather than fail.
            return new AutoValue_NationalId(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_NationalId[] newArray(int size) {
            return new AutoValue_NationalId[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCountry());
        dest.writeString(getCountryId());
        dest.writeString(getEnglishName());
    }

    @Override
    public int describeContents() {
        // Returns 0, as no file descriptors are written into the parcel.
        return 0;
    }
}
