/*
 * Backs a string dropdown with a country list, showing each country's name while letting callers
 * map a chosen position back to its ISO codes.
 */
package com.evdedor.android.taxpayment.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.evdedor.android.R
import com.evdedor.android.taxpayment.model.Country

class CountryAdapter(context: Context, private val countryList: List<Country>) : ArrayAdapter<String>(context, R.layout.global_dropdown_item_1line_selected_item_contrast) {

    override fun getCount(): Int {
        return countryList.size
    }

    override fun getItem(position: Int): String? {
        return countryList[position].name
    }

    fun getIso(position: Int): String {
        return countryList[position].iso
    }

    fun getIso3(position: Int): String {
        return countryList[position].iso3
    }

    /**
     * Returns the index of the first country whose name, iso or iso3 exactly equals the text,
     * case-sensitive, or -1 when nothing matches or text is null.
     */
    fun getBestMatchOfCountry(text: String?): Int {
        for ((counter2, country) in countryList.withIndex()) {
            if (country.name == text ||
                country.iso == text ||
                country.iso3 == text) {
                return counter2
            }
        }
        return -1
    }
}
