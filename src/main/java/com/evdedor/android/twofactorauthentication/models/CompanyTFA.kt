/*
 * Holds whether two-factor authentication is enabled and parcels the flag as one byte.
 */
package com.evdedor.android.twofactorauthentication.models

import android.os.Parcel
import android.os.Parcelable

data class CompanyTFA(val enabled: Boolean) : Parcelable {
    /**
     * Reading treats any nonzero byte as true, matching the 1 or 0 written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyTFA> {
        override fun createFromParcel(parcel: Parcel): CompanyTFA {
            return CompanyTFA(parcel)
        }

        override fun newArray(size: Int): Array<CompanyTFA?> {
            return arrayOfNulls(size)
        }
    }
}
