/*
 * Parcelable insurance record whose fields may all be null. Issue and expiry dates are held as
 * Long values, and the type and status as plain Strings.
 */
package com.evdedor.android.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Insurance(
        val type: String? = null,
        val provider: String? = null,
        val policyNumber: String? = null,
        val coverage: String? = null,
        val issueDate: Long? = null,
        val expiryDate: Long? = null,
        val status: String? = null) : Parcelable
