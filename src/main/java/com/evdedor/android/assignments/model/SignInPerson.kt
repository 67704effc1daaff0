/*
 * Carries the signed-in user's identity, contact details and onboarding or campaign flags as
 * nullable values behind ISignInUser. A static factory fills it from loose arguments and also
 * builds its phone list. Two derived properties join the first and last names for display.
 */
package com.evdedor.android.assignments.model

data class SignInPerson (

	override val phoneNumber: String? = null,
	override val userId: String? = null,
	override val firstName: String? = null,
	override val lastName: String? = null,
	override val userNumber: String? = null,
	override val phoneNumbers: List<PhoneNumber>? = null,
	override val email: String? = null,
	override val userUuid: String? = null,
	override val onboardingComplete: Boolean? = null,
	override val deliveryMethodRequired: Boolean? = null,
	override val pendingVerification: Boolean? = null,
	override val mobileOnboardingComplete: Boolean? = null,
	override val recruitingCampaignComplete: Boolean? = null,
	override val recruitingCampaignId: String? = null,
	override val campaignRequirementsFeature: Boolean? = null,
	override val campaignPaymentCardFeature: Boolean? = null

): ISignInUser {

	companion object {

		/**
		 * phoneNumbers is always a one-entry list typed MOBILE built from phoneNumber. When
		 * phoneNumber is null the list still has that entry, with a null phone.
		 */
		@JvmStatic
		fun create(
			firstName: String?,
			lastName: String?,
			userNumber: String?,
			phoneNumber: String?,
			email: String?,
			userId: String?,
			userUuid: String?,
			onboardingComplete: Boolean?,
			deliveryMethodRequired: Boolean?,
			pendingVerification: Boolean?,
			mobileOnboardingComplete: Boolean?,
			recruitingCampaignComplete: Boolean?,
			recruitingCampaignId: String?,
			campaignRequirementsFeature: Boolean?,
			campaignPaymentCardFeature: Boolean?
		) = SignInPerson(
			phoneNumber = phoneNumber,
			userId =userId,
			firstName = firstName,
			lastName = lastName,
			userNumber = userNumber,
			phoneNumbers = listOf(PhoneNumber(phone = phoneNumber, type = "MOBILE")),
			email = email,
			userUuid = userUuid,
			onboardingComplete = onboardingComplete,
			deliveryMethodRequired = deliveryMethodRequired,
			pendingVerification = pendingVerification,
			mobileOnboardingComplete = mobileOnboardingComplete,
			recruitingCampaignComplete = recruitingCampaignComplete,
			recruitingCampaignId = recruitingCampaignId,
			campaignRequirementsFeature = campaignRequirementsFeature,
			campaignPaymentCardFeature = campaignPaymentCardFeature
		)
	}

	/**
	 * A newline goes in only if something was already written. So "Ann","Lee" gives "Ann\nLee", a
	 * null or empty first name gives just "Lee", and both null gives "".
	 */
	val nameMultiline: String
		get() = StringBuilder().apply {
			firstName?.let {append(it)}
			lastName?.let {
				if (length > 0) append("\n")
				append(it)
			}
		}.toString()

	/**
	 * Same joining as nameMultiline but with a space, e.g. "Ann Lee". A missing part leaves no
	 * stray space.
	 */
	val name: String
		get() = StringBuilder().apply {
			firstName?.let {append(it)}
			lastName?.let {
				if (length > 0) append(" ")
				append(it)
			}
		}.toString()
}
