/*
 * Carries membership state for a labor cloud and moves it through an Android Parcel, and
 * LaborCloudDetails writes it inline. Every field is preceded by a presence flag. writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.evdedor.android.laborcloud.model

import android.os.Parcel
import android.os.Parcelable
import com.evdedor.android.laborcloud.model.GroupMembership.ApprovalStatus

data class LaborCloudMembership(
    val isMember: Boolean?,
    val isEligible: Boolean?,
    val requirements: List<LaborCloudRequirement>?,
    val approvalStatus: ApprovalStatus?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag
        if (isMember == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isMember) 1 else 0)
        }
        if (isEligible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEligible) 1 else 0)
        }
        if (requirements == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the items so the reader knows how many requirements to
            // read. An empty list writes 1 then 0 and is read back as an empty list, not null.
            out.writeInt(requirements.size)
            for (requirement in requirements) {
                // Each requirement writes its own fields inline, so this must match what
                // LaborCloudRequirement.CREATOR reads.
                requirement.writeToParcel(out, flags)
            }
        }
        if (approvalStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is sent by its constant name and read back with valueOf, which throws
            // IllegalArgumentException for a name that matches no constant.
            out.writeString(approvalStatus.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaborCloudMembership> = Creator()
    }

    class Creator : Parcelable.Creator<LaborCloudMembership> {
        override fun createFromParcel(parcel: Parcel): LaborCloudMembership {
            // A flag of 0 gives null without reading further; otherwise the next int sets the
            // Boolean, and any nonzero value means true.
            val isMember = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val requirements: ArrayList<LaborCloudRequirement>?
            if (parcel.readInt() == 0) {
                requirements = null
            } else {
                val count = parcel.readInt()
                // The list is presized to the written count, and the loop reads exactly that many
                // entries so the approval status that follows lines up.
                requirements = ArrayList(count)
                for (index in 0 until count) {
                    requirements.add(LaborCloudRequirement.CREATOR.createFromParcel(parcel))
                }
            }
            val approvalStatus = if (parcel.readInt() != 0) ApprovalStatus.valueOf(parcel.readString()!!) else null
            return LaborCloudMembership(isMember, isEligible, requirements, approvalStatus)
        }

        override fun newArray(size: Int): Array<LaborCloudMembership?> {
            return arrayOfNulls(size)
        }
    }
}
