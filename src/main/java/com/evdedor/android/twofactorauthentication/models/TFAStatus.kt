/*
 * Holds whether two-factor authentication is enabled at company level, together with the user's
 * own state. Both are written to a Parcel as one byte followed by the state's ordinal int, and the
 * Parcel constructor reads them back in that same order.
 */
package com.evdedor.android.twofactorauthentication.models

import android.os.Parcel
import android.os.Parcelable

data class TFAStatus(
    val companyTFAEnabled: Boolean,
    val userTFAState: UserTFA.State
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TFAStatus> {
        override fun createFromParcel(parcel: Parcel): TFAStatus {
            return TFAStatus(parcel)
        }

        override fun newArray(size: Int): Array<TFAStatus?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        UserTFA.State.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (companyTFAEnabled) 1 else 0)
        parcel.writeInt(userTFAState.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }
}
