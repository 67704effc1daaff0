/*
 * Carries one requirement record, with every field nullable, and makes it Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and createFromParcel must keep the same field order.
 * Each enum is written as an int presence flag followed by its name, and the two strings are
 * written directly.
 */
package com.evdedor.android.deleteaccount.model

import android.os.Parcel
import android.os.Parcelable

data class Requirement(
    val code: Code?,
    val description: String?,
    val status: Status?,
    val subCode: String?,
    val severity: Severity?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag alone marks null, so a null code writes one int and no string; 1 is followed by
        // the constant name.
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(code.name)
        }

        out.writeString(description)

        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status.name)
        }

        out.writeString(subCode)

        if (severity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(severity.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Requirement> = object : Parcelable.Creator<Requirement> {
            override fun createFromParcel(`in`: Parcel): Requirement {
                // Reads fields in write order; valueOf throws if a stored name is not a constant
                // of that enum.
                return Requirement(
                    if (`in`.readInt() == 0) null else Code.valueOf(`in`.readString()!!),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else Status.valueOf(`in`.readString()!!),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else Severity.valueOf(`in`.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Requirement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
