/*
 * Holds a signed-in user record as an ISignInUser, adding a token string that Gson fills from the
 * JSON key named in its annotation. Every field is nullable, so any key missing from the JSON
 * leaves its field null.
 */
package com.evdedor.android.assignments.model

import com.google.gson.annotations.SerializedName

data class CSRFTokenPerson(
    override val phoneNumber: String?,
    override val userId: String?,
    override val firstName: String?,
    override val lastName: String?,
    override val userNumber: String?,
    override val phoneNumbers: List<PhoneNumber>?,
    override val email: String?,
    override val userUuid: String?,
    override val onboardingComplete: Boolean?,
    override val deliveryMethodRequired: Boolean?,
    @SerializedName("CSRFToken")

    val csrfToken: String?,

    override val pendingVerification: Boolean?,
    override val mobileOnboardingComplete: Boolean?,
    override val recruitingCampaignComplete: Boolean?,
    override val recruitingCampaignId: String?,
    override val campaignRequirementsFeature: Boolean?,
    override val campaignPaymentCardFeature: Boolean?
    ) : ISignInUser
