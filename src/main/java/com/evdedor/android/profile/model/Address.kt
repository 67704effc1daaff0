/*
 * Immutable, parcelable address whose fields may all be null, plus derived display strings built
 * from it. Every formatter skips null or empty fields and puts separators only between the fields
 * that remain, so missing parts never leave stray commas or blank lines. toString gives a short
 * city and state label, fullAddressString joins every part with ", ", completeAddressLine joins
 * only the two street lines, and fullAddressStringWithBreaks puts each part on its own line with
 * city and state sharing one.
 */
package com.evdedor.android.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
        val id: Long? = null,
        val country: String? = null,
        val addressTypeCode: String? = null,
        val city: String? = null,
        val postalCode: String? = null,
        val latitude: Double? = null,
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val state: String? = null,
        val longitude: Double? = null) : Parcelable {

    /**
     * Falls back to whichever of city or state is present. For example, city "Austin" with a null
     * state gives "Austin", and neither present gives "".
     */
    override fun toString(): String {
        return when {
            !city.isNullOrEmpty() && !state.isNullOrEmpty() -> "$city, $state"
            !city.isNullOrEmpty() -> city
            !state.isNullOrEmpty() -> state
            else -> ""
        }
    }

    /**
     * The order is street lines, city, state, postal code, country. For example, a null
     * addressLine1 with city "Lyon" and country "FR" gives "Lyon, FR".
     */
    val fullAddressString : String get() {
        val buffer = StringBuffer()
        if (!addressLine1.isNullOrEmpty()) {
            buffer.append(addressLine1)
        }
        if (!addressLine2.isNullOrEmpty()) {
            // The separator is added before each later field, and only when text already exists,
            // so the result never starts or ends with ", ".
            formatStringBuffer(buffer)
            buffer.append(addressLine2)
        }
        if (!city.isNullOrEmpty()) {
            formatStringBuffer(buffer)
            buffer.append(city)
        }
        if (!state.isNullOrEmpty()) {
            formatStringBuffer(buffer)
            buffer.append(state)
        }
        if (!postalCode.isNullOrEmpty()) {
            formatStringBuffer(buffer)
            buffer.append(postalCode)
        }
        if (!country.isNullOrEmpty()) {
            formatStringBuffer(buffer)
            buffer.append(country)
        }
        return buffer.toString()
    }

    val completeAddressLine: String get () {
        val buffer = StringBuffer()
        if (!addressLine1.isNullOrEmpty()) {
            buffer.append(addressLine1)
        }
        if (!addressLine2.isNullOrEmpty()) {
            formatStringBuffer(buffer)
            buffer.append(addressLine2)
        }
        return buffer.toString()
    }

    /**
     * For example, "1 Main St", city "Boise", state "ID" and postal code "83702" give "1 Main
     * St\nBoise, ID\n83702".
     */
    val fullAddressStringWithBreaks : String get() {
        val buffer = StringBuffer()

        appendField(buffer, addressLine1)
        appendField(buffer, addressLine2)

        // This stays empty when both city and state are missing, so appendField skips that line
        // entirely.
        val cityState = buildString {
            if (!city.isNullOrEmpty()) append(city)
            if (!state.isNullOrEmpty()) {
                if (isNotEmpty()) append(", ")
                append(state)
            }
        }
        appendField(buffer, cityState)
        appendField(buffer, postalCode)
        appendField(buffer, country)
        return buffer.toString()

    }

    // Appends a non-empty field, putting each field on its own line
    private fun appendField(buffer: StringBuffer, field: String?) {
        if (!field.isNullOrEmpty()) {
            if (buffer.isNotEmpty()) {
                buffer.append("\n")
            }
            buffer.append(field)
        }
    }

    /**
     * Called just before each append, so a comma lands only between two non-empty fields.
     */
    private fun formatStringBuffer(buffer: StringBuffer) {
        if (buffer.isNotEmpty()) {
            buffer.append(", ")
        }
    }
}
