/*
 * Holds one country's currency, icon, ISO codes, display name and id.
 */
package com.evdedor.android.taxpayment.model

data class Country(val ccy: String, val ccyName: String, val iconUri: String, val iso: String, val iso3: String, val name: String, val uuid: String)
