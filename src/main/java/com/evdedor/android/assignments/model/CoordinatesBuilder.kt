/*
 * Assembles a Coordinates step by step, starting empty or copied from an existing one. Each setter
 * returns the builder so calls can be chained. build accepts null values, so the result may have
 * no formatted coordinates.
 */
package com.evdedor.android.assignments.model

class CoordinatesBuilder() {

    private var latitude: Double? = null
    private var longitude: Double? = null

    constructor(source: Coordinates) : this() {
        this.latitude = source.latitude
        this.longitude = source.longitude
    }

    fun latitude(latitude: Double?): CoordinatesBuilder {
        this.latitude = latitude
        return this
    }

    fun longitude(longitude: Double?): CoordinatesBuilder {
        this.longitude = longitude
        return this
    }

    fun build(): Coordinates {
        checkRequiredFields()
        return Coordinates(
            latitude = latitude,
            longitude = longitude
        )
    }

    private fun checkRequiredFields() {

    }
}
