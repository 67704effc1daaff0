/*
 * Parcelable form of Country: name, countryCode, iso2 and iso3 are written as four plain strings,
 * and CREATOR reads them back in the same order. No null flags are used because Parcel.writeString
 * and readString carry null themselves.
 */
package com.evdedor.android.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Country extends $AutoValue_Country {
    public static final Parcelable.Creator<AutoValue_Country> CREATOR = new Parcelable.Creator<AutoValue_Country>() {
        public AutoValue_Country createFromParcel(Parcel in) {
            // The order must match writeToParcel: name, countryCode, iso2, iso3.
            return new AutoValue_Country(
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString()
        );
        }

        public AutoValue_Country[] newArray(int size) {
            return new AutoValue_Country[size];
        }
    };

    AutoValue_Country(
        String name,
        String countryCode,
        String iso2,
        String iso3) {
        super(name, countryCode, iso2, iso3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getCountryCode());
        dest.writeString(getIso2());
        dest.writeString(getIso3());
    }
}
