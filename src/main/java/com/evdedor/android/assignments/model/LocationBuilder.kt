/*
 * Builds a Location step by step. It can start empty or copy every field from an existing
 * Location, so a few fields can be changed on an otherwise immutable record. Setters mutate this
 * builder and can be chained. build() then creates a new Location from the current values.
 */
package com.evdedor.android.assignments.model

class LocationBuilder() {
	private var id: Long? = null
	private var address1: String? = null
	private var address2: String? = null
	private var city: String? = null
	private var state: String? = null
	private var postalCode: String? = null
	private var country: String? = null
	private var coordinates: Coordinates? = null
	private var contacts: List<Person>? = null
	private var name: String? = null
	private var locationNumber: String? = null
	private var instructions: String? = null

	/**
	 * Assigns each field from source. The contacts list reference is shared with source, not
	 * duplicated.
	 */
	constructor(source: Location) : this() {
		id = source.id
		address1 = source.address1
		address2 = source.address2
		city = source.city
		state = source.state
		postalCode = source.postalCode
		country = source.country
		coordinates = source.coordinates
		contacts = source.contacts
		name = source.name
		locationNumber = source.locationNumber
		instructions = source.instructions
	}

	/**
	 * Each setter returns this same builder through apply, so calls can be chained. Passing null
	 * clears the field.
	 */
	fun id(id: Long?) = apply { this.id = id }
	fun address1(address1: String?) = apply { this.address1 = address1 }
	fun address2(address2: String?) = apply { this.address2 = address2 }
	fun city(city: String?) = apply { this.city = city }
	fun state(state: String?) = apply { this.state = state }
	fun postalCode(postalCode: String?) = apply { this.postalCode = postalCode }
	fun country(country: String?) = apply { this.country = country }
	fun coordinates(coordinates: Coordinates?) = apply { this.coordinates = coordinates }
	fun contacts(contacts: List<Person>?) = apply { this.contacts = contacts }
	fun name(name: String?) = apply { this.name = name }
	fun locationNumber(locationNumber: String?) = apply { this.locationNumber = locationNumber }
	fun instructions(instructions: String?) = apply { this.instructions = instructions }
	
	/**
	 * Each call creates a new Location from the builder's current state, so build() can be called
	 * repeatedly after further setter calls. Named arguments keep each value on its own parameter
	 * whatever the constructor order.
	 */
	fun build(): Location {
		checkRequiredFields()
		return Location(
			id = id,
			address1 = address1,
			address2 = address2,
			city = city,
			state = state,
			postalCode = postalCode,
			country = country,
			coordinates = coordinates,
			contacts = contacts,
			name = name,
			locationNumber = locationNumber,
			instructions = instructions)
	}
	
	/**
	 * build() calls this before constructing, so any check placed here can stop a build before a
	 * Location exists.
	 */
	private fun checkRequiredFields() {
		//Fill out required fields check here
	}
}
