/*
 * Wraps a single nullable code string as an account-deletion confirmation request.
 */
package com.evdedor.android.deleteaccount.model

data class DeleteAccountConfirmRequest(
    val code: String?
)
