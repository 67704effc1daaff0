/*
 * Holds optional credentials and a token, which is empty unless a value is given.
 */
package com.evdedor.android.twofactorauthentication.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmUserTFARequest(
        val username: String? = null,
        val password: String? = null,
        val token: String = ""
) : Parcelable
