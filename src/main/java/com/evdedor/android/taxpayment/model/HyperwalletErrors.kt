/*
 * Holds a list of API errors as a Throwable that is also Parcelable. It writes the error count
 * first, then each error, and CREATOR reads them back in that same order.
 */
package com.evdedor.android.taxpayment.model

import android.os.Parcel
import android.os.Parcelable
import com.evdedor.android.core.model.APIBaseError
import java.util.ArrayList

data class HyperwalletErrors(var errors: List<APIBaseError>) : Throwable(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HyperwalletErrors> = object : Parcelable.Creator<HyperwalletErrors> {
            override fun createFromParcel(source: Parcel): HyperwalletErrors {
                // The count comes first because writeToParcel writes the list size before the
                // errors, and the read order must match.
                val count = source.readInt()
                val errors = ArrayList<APIBaseError?>(count)
                for (i in 0 until count) {
                    // readParcelable can return null, which is why the list is typed as nullable
                    // before the cast.
                    val error = source.readParcelable<APIBaseError>(HyperwalletErrors::class.java.classLoader)
                    errors.add(error)
                }
                // The cast only relabels the list, so any null element stays in the list that is
                // typed as non-null.
                @Suppress("UNCHECKED_CAST")
                return HyperwalletErrors(errors as List<APIBaseError>)
            }

            override fun newArray(size: Int): Array<HyperwalletErrors?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.errors.size)
        for (error in this.errors) {
            dest.writeParcelable(error, flags)
        }
    }
}
