/*
 * Body for updateNewPassword, holding the reset token as encryptedId and the new password.
 */
package com.evdedor.android.credentials.model

data class ResetPasswordRequest(
        val encryptedId: String,
        val password: String
)
