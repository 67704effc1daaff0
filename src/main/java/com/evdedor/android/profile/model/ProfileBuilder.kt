/*
 * Builds Profile values step by step, either from scratch or starting from an existing Profile.
 * Each setter overwrites one pending field and returns the same builder, so calls can be chained
 * in any order. build then passes all fifteen values to the Profile constructor. Any field never
 * set stays null, or keeps the value copied from the source profile.
 */
package com.evdedor.android.profile.model

import com.evdedor.android.assignments.model.PhoneNumber

class ProfileBuilder() {
    private var avatarUri: String? = null

    private var skills: List<Skill>? = null

    private var firstName: String? = null

    private var lastName: String? = null

    private var secondaryEmail: String? = null

    private var phoneNumber: String? = null

    private var address: Address? = null

    private var jobTitle: String? = null

    private var userNumber: String? = null

    private var email: String? = null

    private var phoneNumbers: List<PhoneNumber>? = null

    private var flowComplete: Boolean? = null

    private var pendingVerification: Boolean? = null

    private var industries: List<Industry>? = null

    private var insurance: List<Insurance>? = null

    /**
     * Copies each field by reference. The lists and the Address are the same objects the source
     * Profile holds, so mutating them through another reference affects both.
     */
    constructor(source: Profile) : this() {
        avatarUri = source.avatarUri
        skills = source.skills
        firstName = source.firstName
        lastName = source.lastName
        secondaryEmail = source.secondaryEmail
        phoneNumber = source.phoneNumber
        address = source.address
        jobTitle = source.jobTitle
        userNumber = source.userNumber
        email = source.email
        phoneNumbers = source.phoneNumbers
        flowComplete = source.flowComplete
        pendingVerification = source.pendingVerification
        industries = source.industries
        insurance = source.insurance
    }

    /**
     * Passing null clears the field. Every setter below follows the same pattern: assign the
     * value, then return this for chaining.
     */
    fun avatarUri(avatarUri: String?): ProfileBuilder {
        this.avatarUri = avatarUri
        return this
    }

    fun skills(skills: List<Skill>?): ProfileBuilder {
        this.skills = skills
        return this
    }

    fun firstName(firstName: String?): ProfileBuilder {
        this.firstName = firstName
        return this
    }

    fun lastName(lastName: String?): ProfileBuilder {
        this.lastName = lastName
        return this
    }

    fun secondaryEmail(secondaryEmail: String?): ProfileBuilder {
        this.secondaryEmail = secondaryEmail
        return this
    }

    fun phoneNumber(phoneNumber: String?): ProfileBuilder {
        this.phoneNumber = phoneNumber
        return this
    }

    fun address(address: Address?): ProfileBuilder {
        this.address = address
        return this
    }

    fun jobTitle(jobTitle: String?): ProfileBuilder {
        this.jobTitle = jobTitle
        return this
    }

    fun userNumber(userNumber: String?): ProfileBuilder {
        this.userNumber = userNumber
        return this
    }

    fun email(email: String?): ProfileBuilder {
        this.email = email
        return this
    }

    /**
     * Replaces the whole list reference. Elements are never merged with a previous list.
     */
    fun phoneNumbers(phoneNumbers: List<PhoneNumber>?): ProfileBuilder {
        this.phoneNumbers = phoneNumbers
        return this
    }

    /**
     * null, false and true stay distinct, and Profile's parcel code preserves all three.
     */
    fun flowComplete(flowComplete: Boolean?): ProfileBuilder {
        this.flowComplete = flowComplete
        return this
    }

    fun pendingVerification(pendingVerification: Boolean?): ProfileBuilder {
        this.pendingVerification = pendingVerification
        return this
    }

    fun industries(industries: List<Industry>?): ProfileBuilder {
        this.industries = industries
        return this
    }

    fun insurance(insurance: List<Insurance>?): ProfileBuilder {
        this.insurance = insurance
        return this
    }

    /**
     * Builds from the current pending values without resetting them. The builder can be changed
     * and built again, and each call returns a new Profile.
     */
    fun build(): Profile {
        checkRequiredFields()
        return Profile(avatarUri, skills, firstName, lastName, secondaryEmail, phoneNumber, address, jobTitle, userNumber, email, phoneNumbers, flowComplete, pendingVerification, industries, insurance)
    }

    // No field is required; every value may stay null.
    private fun checkRequiredFields() {
    }
}
