/*
 * Carries an optional username and password, hand-parcelled as two strings, either of which may be
 * null.
 */
package com.evdedor.android.twofactorauthentication.models

import android.os.Parcel
import android.os.Parcelable

data class ConfigureUserTFARequest(val username: String? = null, val password: String? = null) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, username then password; changing one order
     * without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigureUserTFARequest> {
        override fun createFromParcel(parcel: Parcel): ConfigureUserTFARequest {
            return ConfigureUserTFARequest(parcel)
        }

        override fun newArray(size: Int): Array<ConfigureUserTFARequest?> {
            return arrayOfNulls(size)
        }
    }
}
