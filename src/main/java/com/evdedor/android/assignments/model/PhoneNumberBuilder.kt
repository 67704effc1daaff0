/*
 * Builds a PhoneNumber either from scratch or seeded with an existing one's five fields. Setters
 * return this same builder for chaining. build() runs checkRequiredFields and then passes the
 * current values by name to a new PhoneNumber.
 */
package com.evdedor.android.assignments.model

class PhoneNumberBuilder() {
	private var countryCode: String? = null
	private var number: String? = null
	private var extension: String? = null
	private var phone: String? = null
	private var type: String? = null

	/**
	 * Copies all five fields so that only the values changed afterwards differ in the built
	 * result.
	 */
	constructor(source: PhoneNumber) : this() {
		countryCode = source.countryCode
		number = source.number
		extension = source.extension
		phone = source.phone
		type = source.type
	}

	fun countryCode(countryCode: String?) = apply { this.countryCode = countryCode }
	fun number(number: String?) = apply { this.number = number }
	fun extension(extension: String?) = apply { this.extension = extension }
	fun phone(phone: String?) = apply { this.phone = phone }
	fun type(type: String?) = apply { this.type = type }
	
	/**
	 * Can be called more than once; each call creates a new PhoneNumber from the builder's current
	 * values.
	 */
	fun build(): PhoneNumber {
		checkRequiredFields()
		return PhoneNumber(
			countryCode = countryCode,
			number = number,
			extension = extension,
			phone = phone,
			type = type)
	}
	
	private fun checkRequiredFields() {
		//Fill out required fields check here
	}
}
