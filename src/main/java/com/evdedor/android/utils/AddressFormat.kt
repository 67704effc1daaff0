/*
 * Holds one address split into street number, street name, city, state, country and postal code.
 */
package com.evdedor.android.utils

data class AddressFormat(
    var streetNumber: String?,
    var streetName: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    var postalCode: String?
)
