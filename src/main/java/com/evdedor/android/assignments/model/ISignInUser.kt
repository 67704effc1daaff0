/*
 * Declares a read-only contract for a signed-in user's profile and onboarding flags. Every
 * property is nullable, so implementers may leave any value absent and callers must handle null.
 */
package com.evdedor.android.assignments.model

interface ISignInUser {
    val pendingVerification: Boolean?
    val userId:String?
    val userNumber: String?
    val firstName: String?
    val lastName: String?
    val email: String?
    val userUuid: String?
    val phoneNumber: String?
    val phoneNumbers: List<PhoneNumber>?
    val onboardingComplete: Boolean?
    val mobileOnboardingComplete: Boolean?
    val recruitingCampaignId: String?
    val recruitingCampaignComplete: Boolean?
    val campaignPaymentCardFeature: Boolean?
    val campaignRequirementsFeature: Boolean?
    val deliveryMethodRequired: Boolean?
}
