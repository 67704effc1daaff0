/*
 * Holds a seed string and a list of recovery codes, parcelled by the Parcelize plugin.
 */
package com.evdedor.android.twofactorauthentication.models

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigureUserTFAResponse(val tfaSeed: String, val recoveryCodes: ArrayList<String>) :
    Parcelable
