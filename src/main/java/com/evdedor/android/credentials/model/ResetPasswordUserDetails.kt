/*
 * Email and names returned for a reset token, and any of them may be null.
 */
package com.evdedor.android.credentials.model

data class ResetPasswordUserDetails(
        val email: String?,
        val firstName: String?,
        val lastName: String?
)
