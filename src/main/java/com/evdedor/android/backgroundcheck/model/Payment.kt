/*
 * Holds card and billing details as a mutable Parcelable, so a Payment can be passed between
 * Android components. Its sanitize method normalizes the fields in place before use.
 */
package com.evdedor.android.backgroundcheck.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Payment(var paymentType: PaymentType? = null,
                   var paymentCardType: PaymentCardType? = null,
                   var firstName: String? = null,
                   var lastName: String? = null,
                   var cardNumber: String? = null,
                   var cardSecurityCode: String? = null,
                   var cardExpiryMonth: String? = null,
                   var cardExpiryYear: String? = null,
                   var address: String? = null,
                   var address2: String? = null,
                   var city: String? = null,
                   var postalCode: String? = null,
                   var state: String? = null,
                   var country: String? = null) : Parcelable {

    /**
     * Mutates this instance and returns it through apply, so calls can be chained. Blank name,
     * address, city, state and country fields become null.
     */
    fun sanitize() = apply {
        firstName = if (firstName == null || firstName.isNullOrBlank()) null else firstName
        lastName = if (lastName == null || lastName.isNullOrBlank()) null else lastName
        address = if (address == null || address.isNullOrBlank()) null else address
        address2 = if (address2 == null || address2.isNullOrBlank()) null else address2
        city = if (city == null || city.isNullOrBlank()) null else city
        // Removes every whitespace character, so "12 345" becomes "12345". A blank code becomes an
        // empty string, not null.
        postalCode = postalCode?.replace("""\s""".toRegex(), "")
        state = if (state == null || state.isNullOrBlank()) null else state
        country = if (country == null || country.isNullOrBlank()) null else country
        // Removes whitespace the same way, so "1234 5678" becomes "12345678".
        cardNumber = cardNumber?.replace("""\s""".toRegex(), "")
        // Pads a one-digit month, so "7" becomes "07". Null values and longer strings pass through
        // unchanged.
        cardExpiryMonth = if ((cardExpiryMonth?.length ?: 0) == 1) "0$cardExpiryMonth" else cardExpiryMonth
        // Prefixes "20" to any non-null year, so a two-digit "27" becomes "2027".
        cardExpiryYear = cardExpiryYear?.let { "20$it" }
    }

}
