/*
 * Wraps one boolean and parcels it by hand as an int, 1 for true and 0 for false. The nested
 * Creator reads that int back, treating any nonzero value as true.
 */
package com.evdedor.android.assignments.model

import android.os.Parcel
import android.os.Parcelable

class StockPartsUsed(val stockPartsUsed: Boolean) : Parcelable {

    class Creator : Parcelable.Creator<StockPartsUsed> {

        override fun newArray(size: Int): kotlin.Array<StockPartsUsed?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): StockPartsUsed {
            // Reads the single int written by writeToParcel, so the two must stay in step.
            return StockPartsUsed(parcel.readInt() != 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (stockPartsUsed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockPartsUsed> = Creator()
    }
}
