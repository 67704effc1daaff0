/*
 * Holds the screen's inputs as a Parcelable, so the presenter state can be saved and passed back
 * into subscribe. phoneNumber is parsed again from phoneNumberString on every read. It is not a
 * constructor property, so it is neither parcelled nor compared by equals.
 */
package com.evdedor.android.missingphoneindustry.presenter

import android.os.Parcelable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.evdedor.android.profile.model.Industry
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MissingPhoneIndustryState(
        var userNumber: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var phoneNumberString: String? = null,
        var industry: Industry? = null
) : Parcelable {
    /**
     * The default region is null, so libphonenumber parses only numbers in international form with
     * a leading plus; any parse error gives null.
     */
    private fun toPhoneNumber(phoneNumber: String): Phonenumber.PhoneNumber? {
        return try {
            PhoneNumberUtil.getInstance().parse(phoneNumber, null)
        } catch (e: NumberParseException) {
            null
        }
    }

    val phoneNumber: Phonenumber.PhoneNumber?
        get() = phoneNumberString?.let { toPhoneNumber(it) }
}
