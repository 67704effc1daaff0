/*
 * Receives the outcome of a fingerprint prompt: cancellation, a failed match, help or error
 * messages, or success.
 */
package com.evdedor.android.biometric

interface BiometricCallback {
    fun onAuthenticationCancelled()
    fun onAuthenticationFailed()
    fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?)
    fun onAuthenticationError(errorCode: Int, errString: CharSequence?)
    fun onAuthenticationSuccessful()
}
