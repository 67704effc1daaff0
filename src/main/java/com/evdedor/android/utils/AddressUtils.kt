package com.evdedor.android.utils

import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.evdedor.android.profile.model.Country

object AddressUtils {

    /**
     * This function returns the address component's name/shortName from the list of addressComponents
     * according the list of types provided for matching. type that will be returned depends on [isLongName].
     * depending on the list of types, [keys] this param would return the 1st occurrence.
     */
    @JvmStatic
    fun List<AddressComponent>.getAddressComponentsFromGoogleAPI(
        keys: List<String>,
        isLongName: Boolean = true
    ): String? {
        var addressComponent: AddressComponent? = null
        // Keys are tried in order, so an earlier key wins even when a later key matches an earlier
        // component.
        for (key in keys) {
            addressComponent = this.firstOrNull { it.types.contains(key) }
            if (addressComponent != null) {
                break
            }
        }
        // Null when no key matches any component, including when the keys or the component list is
        // empty.
        return addressComponent?.run { if (isLongName) name else shortName }
    }

    @JvmStatic
    fun getCompleteAddress(
        addressComponents: AddressComponents,
        bpoAndPRAsUSA: Boolean = false,
        isLongName: Boolean = false
    ): AddressFormat {
        val finalAddressComponents = addressComponents.asList()
        // City falls back from locality through postal town to admin levels 3 and 2, and always
        // takes the long name whatever isLongName says.
        val city = finalAddressComponents.getAddressComponentsFromGoogleAPI(
            listOf(
                AddressType.LOCALITY.type,
                AddressType.SUB_LOCALITY.type,
                AddressType.POSTAL_TOWN.type,
                AddressType.ADMINISTRATIVE_AREA_LEVEL_3.type,
                AddressType.ADMINISTRATIVE_AREA_LEVEL_2.type
            )
        )

        // State can fall back to admin level 2, so city and state may hold the same component when
        // nothing finer exists.
        var state = finalAddressComponents.getAddressComponentsFromGoogleAPI(
            listOf(
                AddressType.ADMINISTRATIVE_AREA_LEVEL_1.type,
                AddressType.ADMINISTRATIVE_AREA_LEVEL_2.type
            ), isLongName
        )
        // Country always takes the short name, ignoring isLongName.
        var country = finalAddressComponents.getAddressComponentsFromGoogleAPI(
            listOf(AddressType.COUNTRY.type), false
        )
        val postalCode = finalAddressComponents.getAddressComponentsFromGoogleAPI(
            listOf(AddressType.POSTAL_CODE.type)
        )
        // Only street number and state follow isLongName; postal code and street name always take
        // the long name.
        val streetNumber = finalAddressComponents.getAddressComponentsFromGoogleAPI(
            listOf(AddressType.STREET_NUMBER.type), isLongName
        )
        val streetName = finalAddressComponents.getAddressComponentsFromGoogleAPI(
            listOf(AddressType.ROUTE.type)
        )

        //Puerto Rico is sent as a US state: state becomes PR and country becomes the USA ISO3 code
        if (bpoAndPRAsUSA && Country.CountryMapHelper.isCountryMatch(country, Country.CountryMapHelper.PR)) {
            // Applied only when the flag is set and the country matches; otherwise the parsed
            // state and country are kept.
            state = Country.CountryMapHelper.PR.iso
            country = Country.CountryMapHelper.USA.iso3
        }

        return AddressFormat(streetNumber, streetName, city, state, country, postalCode)
    }
}
