/*
 * A Parcelable body holding one optional user id, which is null by default.
 */
package com.evdedor.android.usernotifications.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArchiveAllNotificationsBody(
        val userId: String? = null
) : Parcelable
