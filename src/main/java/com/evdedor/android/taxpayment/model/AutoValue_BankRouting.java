/*
 * Carries a BankRouting value through an Android Parcel. Each of the eight properties is written
 * as an int flag, 0 when a value follows and 1 when the property is null, followed by the value
 * only when it is present. CREATOR reads the same flags and values in the same order and hands
 * them to the constructor, so both methods must list the fields identically.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BankRouting extends $AutoValue_BankRouting {

    public static final Parcelable.Creator<AutoValue_BankRouting> CREATOR = new Parcelable.Creator<AutoValue_BankRouting>() {
        @Override
        public AutoValue_BankRouting createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads follow the written order:
            // id as a long, then seven strings.
            return new AutoValue_BankRouting(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_BankRouting[] newArray(int size) {
            // Needed by Parcelable.Creator for arrays of this type. All slots start as null.
            return new AutoValue_BankRouting[size];
        }
    };

    AutoValue_BankRouting(
            Long id,
            String city,
            String state,
            String country,
            String address,
            String bankName,
            String postalCode,
            String routingNumber) {
        super(id, city, state, country, address, bankName, postalCode, routingNumber);
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // E.g. id 42 writes 0 then 42L. A null id writes only 1, so the reader skips readLong and
        // passes null.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getId());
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
        if (getCountry() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCountry());
        }
        if (getAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAddress());
        }
        if (getBankName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBankName());
        }
        if (getPostalCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPostalCode());
        }
        if (getRoutingNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRoutingNumber());
        }
    }
}
