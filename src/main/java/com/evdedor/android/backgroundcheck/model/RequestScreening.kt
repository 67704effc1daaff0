package com.evdedor.android.backgroundcheck.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Body of the screening request. Each step of the form fills its own fields and is merged into the
 * activity's instance with update.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class RequestScreening(var screeningType: ScreeningType? = null,
                            var firstName: String? = null,
                            var middleName: String? = null,
                            var lastName: String? = null,
                            var maidenName: String? = null,
                            var dateOfBirth: String? = null,
                            var email: String? = null,
                            var govtIdNumber: String? = null,
                            var address: String? = null,
                            var address2: String? = null,
                            var city: String? = null,
                            var state: String? = null,
                            var postalCode: String? = null,
                            var country: BackgroundCheckCountry? = null,
                            var paymentApiDTO: Payment? = null) : Parcelable {

    /**
     * Copies every non-null field of other into this instance; null fields leave the current value.
     */
    fun update(other: RequestScreening) {
        other.screeningType?.let { screeningType = it }
        other.firstName?.let { firstName = it }
        other.middleName?.let { middleName = it }
        other.lastName?.let { lastName = it }
        other.maidenName?.let { maidenName = it }
        other.dateOfBirth?.let { dateOfBirth = it }
        other.email?.let { email = it }
        other.govtIdNumber?.let { govtIdNumber = it }
        other.address?.let { address = it }
        other.address2?.let { address2 = it }
        other.city?.let { city = it }
        other.state?.let { state = it }
        other.postalCode?.let { postalCode = it }
        other.country?.let { country = it }
        other.paymentApiDTO?.let { paymentApiDTO = it }
    }

    /**
     * A copy ready to send: blank text becomes null, whitespace is stripped from the postal code and
     * the government id, and the payment is sanitized. This instance and its payment stay as
     * entered, so a retry sanitizes the original values again.
     */
    fun sanitize(): RequestScreening = copy(
            firstName = firstName?.takeIf { it.isNotBlank() },
            middleName = middleName?.takeIf { it.isNotBlank() },
            lastName = lastName?.takeIf { it.isNotBlank() },
            maidenName = maidenName?.takeIf { it.isNotBlank() },
            dateOfBirth = dateOfBirth?.takeIf { it.isNotBlank() },
            email = email?.takeIf { it.isNotBlank() },
            govtIdNumber = govtIdNumber?.replace("""\s""".toRegex(), "")?.takeIf { it.isNotEmpty() },
            address = address?.takeIf { it.isNotBlank() },
            address2 = address2?.takeIf { it.isNotBlank() },
            city = city?.takeIf { it.isNotBlank() },
            state = state?.takeIf { it.isNotBlank() },
            postalCode = postalCode?.replace("""\s""".toRegex(), "")?.takeIf { it.isNotEmpty() },
            paymentApiDTO = paymentApiDTO?.copy()?.sanitize()
    )
}
