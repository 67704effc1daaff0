/*
 * Wraps a single group identifier that goes into a Parcel and comes back out as one string.
 */
package com.evdedor.android.laborcloud.model

import android.os.Parcel
import android.os.Parcelable

data class LaborCloudDetailsRequest(val groupIdentifier: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupIdentifier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaborCloudDetailsRequest> = Creator()
    }

    class Creator : Parcelable.Creator<LaborCloudDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): LaborCloudDetailsRequest {
            // The !! throws if the parcel yields a null string, because groupIdentifier cannot be
            // null.
            return LaborCloudDetailsRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LaborCloudDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
