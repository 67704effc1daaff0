/*
 * A Parcelable body holding an optional user id plus from and to ids, all null by default.
 */
package com.evdedor.android.usernotifications.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetNotificationsReadBody(
        val userId: String? = null,
        val fromId: String? = null,
        val toId: String? = null
) : Parcelable
