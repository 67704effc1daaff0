/*
 * Holds one user record whose fields are all optional, and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in constructor order, and Creator
 * reads them back in that same order. The two nullable Long fields each get an int presence flag
 * before the value. Any change to field order has to be made in both places.
 */
package com.evdedor.android.taxpayment.model

import android.os.Parcel
import android.os.Parcelable

data class HyperwalletUser(
    val clientUserId: String?=null,
    val lastName: String?=null,
    val country: String?=null,
    val city: String?=null,
    val postalCode: String?=null,
    val stateProvince: String?=null,
    val widgetUrl: String?=null,
    val payeeVerificationUrl: String?=null,
    val dateOfBirth: Long?=null,
    val language: String?=null,
    val createdOn: Long?=null,
    val token: String?=null,
    val firstName: String?=null,
    val programToken: String?=null,
    val profileType: String?=null,
    val addressLine1: String?=null,
    val email: String?=null,
    val status: String?=null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientUserId)
        parcel.writeString(lastName)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(stateProvince)
        parcel.writeString(widgetUrl)
        parcel.writeString(payeeVerificationUrl)
        // A Parcel has no null long, so a 0/1 int flag comes first and createFromParcel returns
        // null when it reads 0. For example, a null dateOfBirth writes only 0, while a set value
        // writes 1 and then the long.
        if (dateOfBirth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateOfBirth)
        }
        parcel.writeString(language)

      // This uses the same flag scheme for createdOn, and it must stay after language to match the
      // read order in createFromParcel.
      if (createdOn == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeLong(createdOn)
      }
        parcel.writeString(token)
        parcel.writeString(firstName)
        parcel.writeString(programToken)
        parcel.writeString(profileType)
        parcel.writeString(addressLine1)
        parcel.writeString(email)
        parcel.writeString(status)
    }

    /**
     * Parcel reads are positional, so each readString or readLong here fills the constructor
     * parameter at the same index. Moving one read or write shifts every later value into the
     * wrong field.
     */
    class Creator : Parcelable.Creator<HyperwalletUser> {
        override fun createFromParcel(parcel: Parcel) = HyperwalletUser(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<HyperwalletUser?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HyperwalletUser> = Creator()
    }
}
