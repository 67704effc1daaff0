/*
 * Carries optional archived and viewed flags as a Parcelable value; each defaults to null when
 * omitted.
 */
package com.evdedor.android.usernotifications.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserNotificationsCountBody(
    val archived: Boolean? = null,
    val viewed: Boolean? = null
) : Parcelable
