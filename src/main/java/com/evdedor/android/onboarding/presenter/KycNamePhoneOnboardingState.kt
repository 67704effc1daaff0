/*
 * Holds a user number, first and last name and a raw phone string, and can be written to and
 * rebuilt from a Parcel. The parsed phone number is never stored; it is derived from the raw
 * string each time it is read.
 */
package com.evdedor.android.onboarding.presenter

import android.os.Parcel
import android.os.Parcelable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberUtil

data class KycNamePhoneOnboardingState(
    var userNumber: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumberString: String? = null) : Parcelable {

    /**
     * Parses again on every access, so it is null both when no string is set and when the string
     * cannot be parsed.
     */
    val phoneNumber: Phonenumber.PhoneNumber?
        get() = if (phoneNumberString != null) toPhoneNumber(phoneNumberString!!) else null

    private fun toPhoneNumber(phoneNumberString: String): Phonenumber.PhoneNumber? {
        return try {
            // With a null default region, libphonenumber only accepts numbers written with a
            // leading plus and country code; anything else throws NumberParseException, which
            // becomes null here.
            PhoneNumberUtil.getInstance().parse(phoneNumberString, null)
        } catch (e: NumberParseException) {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields must be written in the same order createFromParcel reads them back: userNumber,
        // firstName, lastName, phoneNumberString.
        out.writeString(userNumber)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(phoneNumberString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycNamePhoneOnboardingState> = object : Parcelable.Creator<KycNamePhoneOnboardingState> {
            override fun createFromParcel(`in`: Parcel): KycNamePhoneOnboardingState {
                return KycNamePhoneOnboardingState(
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<KycNamePhoneOnboardingState?> {
                return arrayOfNulls(size)
            }
        }
    }


}
