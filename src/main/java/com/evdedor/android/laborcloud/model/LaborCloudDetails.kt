/*
 * Carries a labor cloud's descriptive fields and optional membership, and converts them to and
 * from an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both methods together. The nested membership is written by
 * LaborCloudMembership's own writeToParcel and read through its CREATOR, so its bytes sit inline
 * inside this layout.
 */
package com.evdedor.android.laborcloud.model

import android.os.Parcel
import android.os.Parcelable

data class LaborCloudDetails(
    val name: String?,
    val description: String?,
    val memberCount: Int?,
    val createdOn: String?,
    val industryName: String?,
    val ownerFullName: String?,
    val companyEffectiveName: String?,
    val avatarLarge: String?,
    val membership: LaborCloudMembership?,
    val requiresApproval: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(description)
        // Nullable values are prefixed with a presence flag
        if (memberCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(memberCount)
        }
        out.writeString(createdOn)
        out.writeString(industryName)
        out.writeString(ownerFullName)
        out.writeString(companyEffectiveName)
        out.writeString(avatarLarge)
        if (membership == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            membership.writeToParcel(out, flags)
        }
        if (requiresApproval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean goes out as an int after its presence flag, 1 for true and 0 for false;
            // for example, false writes 1 then 0.
            out.writeInt(if (requiresApproval) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaborCloudDetails> = Creator()
    }

    class Creator : Parcelable.Creator<LaborCloudDetails> {
        override fun createFromParcel(parcel: Parcel): LaborCloudDetails {
            // Arguments follow writeToParcel's order, and each nullable Int, membership or Boolean
            // reads its flag first. A flag of 0 gives null and reads no value, which keeps the
            // later fields aligned.
            return LaborCloudDetails(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LaborCloudMembership.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LaborCloudDetails?> {
            return arrayOfNulls(size)
        }
    }
}
