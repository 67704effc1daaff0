/*
 * Mutable builder that collects the ten Address fields and turns them into an Address. Start it
 * empty or copy an existing Address with the secondary constructor. Then change fields with
 * chained setters and finish with build. The builder keeps its state after build, so calling build
 * again gives an equal Address.
 */
package com.evdedor.android.profile.model

class AddressBuilder() {
    private var id: Long? = null
    private var country: String? = null
    private var addressTypeCode: String? = null
    private var city: String? = null
    private var postalCode: String? = null
    private var latitude: Double? = null
    private var addressLine1: String? = null
    private var addressLine2: String? = null
    private var state: String? = null
    private var longitude: Double? = null

    /**
     * Every field is copied, so build() with no setter calls returns an Address equal to source.
     * This lets callers change single fields of an existing address.
     */
    constructor(source: Address) : this() {
        this.id = source.id
        this.country = source.country
        this.addressTypeCode = source.addressTypeCode
        this.city = source.city
        this.postalCode = source.postalCode
        this.latitude = source.latitude
        this.addressLine1 = source.addressLine1
        this.addressLine2 = source.addressLine2
        this.state = source.state
        this.longitude = source.longitude
    }

    /**
     * Each setter stores its value and returns this same builder through apply, so calls can be
     * chained. Passing null clears the field.
     */
    fun id(id: Long?) = apply { this.id = id }
    fun country(country: String?) = apply { this.country = country }
    fun addressTypeCode(addressTypeCode: String?) = apply { this.addressTypeCode = addressTypeCode }
    fun city(city: String?) = apply { this.city = city }
    fun postalCode(postalCode: String?) = apply { this.postalCode = postalCode }
    fun latitude(latitude: Double?) = apply { this.latitude = latitude }
    fun addressLine1(addressLine1: String?) = apply { this.addressLine1 = addressLine1 }
    fun addressLine2(addressLine2: String?) = apply { this.addressLine2 = addressLine2 }
    fun state(state: String?) = apply { this.state = state }
    fun longitude(longitude: Double?) = apply { this.longitude = longitude }

    fun build(): Address {
        checkRequiredFields()
        // Named arguments tie each builder field to the Address parameter of the same name, so the
        // parameter order does not matter here.
        return Address(
                id = id,
                country = country,
                addressTypeCode = addressTypeCode,
                city = city,
                postalCode = postalCode,
                latitude = latitude,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                state = state,
                longitude = longitude)
    }

    private fun checkRequiredFields() {}
}
