/*
 * Enumerates background-check countries, each with a name and code; toString returns the name
 * rather than the constant.
 */
package com.evdedor.android.backgroundcheck.model

enum class BackgroundCheckCountry(val countryName: String,
                                  val countryCode: String) {

    USA("United States", "USA");

    override fun toString(): String = countryName
}
