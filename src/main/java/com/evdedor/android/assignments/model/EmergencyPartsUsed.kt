/*
 * Wraps one flag so it can be passed between screens in a Parcel, where it is stored as an int 1
 * for true or 0 for false.
 */
package com.evdedor.android.assignments.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class that will be passed between views when capturing emergency parts used state
 */
data class EmergencyPartsUsed(
        val emergencyPartsUsed: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (emergencyPartsUsed) 1 else 0)
    }

    class Creator : Parcelable.Creator<EmergencyPartsUsed> {
        override fun createFromParcel(`in`: Parcel): EmergencyPartsUsed {
            // Any nonzero int reads back as true, which matches the 1 that writeToParcel writes
            // for true.
            return EmergencyPartsUsed(`in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EmergencyPartsUsed?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
