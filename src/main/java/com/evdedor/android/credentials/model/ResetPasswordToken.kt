/*
 * Carries the reset token, as encryptedId, for the resetPasswordRequest lookup.
 */
package com.evdedor.android.credentials.model

data class ResetPasswordToken(
        val encryptedId: String?
)
