/*
 * Two delivery destinations, each carrying a display key string.
 */
package com.evdedor.android.assignmentdetails.modal

enum class DeliverTo(val keyName: String) {
    CUSTOMER("Customer"),
    HOME_1("Home 1")
}
