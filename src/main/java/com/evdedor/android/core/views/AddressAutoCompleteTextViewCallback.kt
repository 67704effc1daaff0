/*
 * Receives the Place fetched after the user picks an address prediction.
 */
package com.evdedor.android.core.views

import com.google.android.libraries.places.api.model.Place

interface AddressAutoCompleteTextViewCallback {
    fun onAddressSelected(place: Place)
}
