/*
 * Requirement record that can be passed through a Parcel. Each nullable non-string field is
 * written as a presence int, 0 for null or 1, followed by the value only when present. The creator
 * reads the fields back in exactly the same order.
 */
package com.evdedor.android.laborcloud.model

import android.os.Parcel
import android.os.Parcelable

data class LaborCloudRequirement(
        val name: String?,
        val typeName: String?,
        val url: String?,
        val mandatory: Boolean?,
        val status: CriterionStatus?) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.typeName)
        out.writeString(this.url)
        // For example, false writes 1 then 0, and null writes a single 0, so the reader knows
        // whether to read a second int.
        if (this.mandatory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.mandatory) 1 else 0)
        }
        if (this.status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Stored by constant name and restored with valueOf, so renaming a constant breaks
            // reading parcels that were already written.
            out.writeString(this.status.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaborCloudRequirement> = object : Parcelable.Creator<LaborCloudRequirement> {
            // Kotlin evaluates the arguments left to right, so these reads follow the write order.
            // A presence int of 1 means the value follows next.
            override fun createFromParcel(parcel: Parcel): LaborCloudRequirement = LaborCloudRequirement(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else CriterionStatus.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<LaborCloudRequirement?> = arrayOfNulls(size)
        }
    }
}
