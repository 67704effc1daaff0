/*
 * Maps address component kinds to the lowercase type strings that are matched against a place's
 * address component types.
 */
package com.evdedor.android.utils

enum class AddressType(val type: String) {
    STREET_NUMBER("street_number"),
    ROUTE("route"),
    LOCALITY("locality"),
    SUB_LOCALITY("sublocality"),
    POSTAL_TOWN("postal_town"),
    COUNTRY("country"),
    POSTAL_CODE("postal_code"),
    /**
     * Three administrative levels exist so lookups can fall back from one level to the next.
     */
    ADMINISTRATIVE_AREA_LEVEL_1("administrative_area_level_1"),
    ADMINISTRATIVE_AREA_LEVEL_2("administrative_area_level_2"),
    ADMINISTRATIVE_AREA_LEVEL_3("administrative_area_level_3"),
}
