/*
 * Lists four screen types as constants with no attached data or behavior.
 */
package com.evdedor.android.utils

enum class ScreenType {
    ASSIGNMENT_COMPLETE,
    FASTFUNDS_PAYMENT,
    COUNTER_OFFER,
    INVALID
}
