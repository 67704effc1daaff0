/*
 * A single hook for reporting a new notification count, which may be null.
 */
package com.evdedor.android.usernotifications

interface UserNotificationUpdateCallback {
    fun setNewNotifications(newNotifications: Int?)
}
