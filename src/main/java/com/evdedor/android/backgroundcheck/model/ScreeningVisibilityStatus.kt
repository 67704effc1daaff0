/*
 * Carries three nullable flags for hiding screening features and parcels them by hand, keeping
 * null distinct from false. writeToParcel writes a presence int followed by a value int for each
 * flag. Creator's createFromParcel reads them back in the same order, so both sides must change
 * together. getBCStatusAPIObject builds a one-entry map for the background-check flag.
 */
package com.evdedor.android.backgroundcheck.model

import android.os.Parcel
import android.os.Parcelable

data class ScreeningVisibilityStatus(val hideScreeningEnabled: Boolean? = null,
                                     val hideBackgroundCheck: Boolean? = null,
                                     val hideDrugTest: Boolean? = null): Parcelable {

    fun getBCStatusAPIObject(): HashMap<String, Boolean> {
        // Null counts as false here, so the map always holds a real boolean.
        return hashMapOf("hideBackgroundCheck" to (hideBackgroundCheck == true))
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A null flag takes one int (0), and a set flag takes two: false writes 1 then 0, and true
        // writes 1 then 1.
        if (hideScreeningEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hideScreeningEnabled) 1 else 0)
        }

        if (hideBackgroundCheck == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hideBackgroundCheck) 1 else 0)
        }

        if (hideDrugTest == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hideDrugTest) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ScreeningVisibilityStatus> {

        override fun newArray(size: Int) = arrayOfNulls<ScreeningVisibilityStatus>(size)

        /**
         * Kotlin evaluates arguments left to right, so each presence read is followed by a value
         * read only when it is nonzero, matching the write layout.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ScreeningVisibilityStatus(
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0
            )
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScreeningVisibilityStatus> = Creator()

    }
}
