package com.evdedor.android.onboarding

/**
 * Listens for the result of an identity verification attempt.
 */
interface KycVerificationStateListener {
    /**
     * Success and failure come through separate callbacks that carry no result data.
     */
    fun kycVerificationPassed()
    fun kycVerificationFailed()
}
