/*
 * Wraps one optional string so it can be sent through an Android Parcel.
 */
package com.evdedor.android.taxpayment.model

import android.os.Parcel
import android.os.Parcelable

data class HyperwalletAuthenticationToken(val value: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HyperwalletAuthenticationToken> = object : Parcelable.Creator<HyperwalletAuthenticationToken> {
            override fun createFromParcel(source: Parcel): HyperwalletAuthenticationToken = HyperwalletAuthenticationToken(source.readString())

            override fun newArray(size: Int): Array<HyperwalletAuthenticationToken?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single string is the only thing createFromParcel reads back, so the write and read
        // sides must stay in step.
        dest.writeString(value)
    }
}
