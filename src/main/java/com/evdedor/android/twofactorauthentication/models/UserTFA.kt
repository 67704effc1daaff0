/*
 * Wraps a user's two-factor state so it can travel in a Parcel, written as the enum's ordinal int.
 */
package com.evdedor.android.twofactorauthentication.models

import android.os.Parcel
import android.os.Parcelable

data class UserTFA(val state: State) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserTFA> {
        override fun createFromParcel(parcel: Parcel): UserTFA {
            return UserTFA(parcel)
        }

        override fun newArray(size: Int): Array<UserTFA?> {
            return arrayOfNulls(size)
        }
    }

    enum class State { DISABLED, CONFIGURED, CONFIRMED, EMAIL }

    /**
     * The state is rebuilt by ordinal, so reordering or inserting State constants changes what
     * previously written parcels decode to.
     */
    constructor(parcel: Parcel) : this(
        State.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }
}
