/*
 * Holds a single trusted device id, parcelled by the Parcelize plugin.
 */
package com.evdedor.android.twofactorauthentication.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmUserTFAResponse(val trustedDeviceId: String) : Parcelable
