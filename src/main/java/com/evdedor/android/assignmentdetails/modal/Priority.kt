/*
 * Priority levels; each keyName becomes a spinner item's key sent with requests.
 */
package com.evdedor.android.assignmentdetails.modal

enum class Priority(val keyName: String) {
    EMERGENCY("Emergency"),
    RUSH("Rush"),
    ROUTINE("Routine"),
}
