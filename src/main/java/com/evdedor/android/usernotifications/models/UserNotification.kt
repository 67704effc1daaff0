/*
 * Models one user notification as a Parcelable data class with mutable fields, so it can travel in
 * Bundles or Intents; only createdOn and status are non-null.
 */
package com.evdedor.android.usernotifications.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserNotification(
    var archived: Boolean?,
    var createdBy: String?,
    var createdOn: String,
    var displayMessage: String?,
    var fromUserId: String?,
    var fromUserUuid: String?,
    var isDeleted: Boolean?,
    var modalMessage: String?,
    var modifiedBy: String?,
    var modifiedOn: String?,
    var status: Status,
    var sticky: Boolean?,
    var toUserId: String?,
    var toUserUuid: String?,
    var type: String?,
    var uuid: String?,
    var viewedAt: String?
) : Parcelable
