/*
 * Declares the eight named states a ScreenStatus value can hold.
 */
package com.evdedor.android.profile.model

enum class ScreenStatus {
    REQUESTED, ERROR, PASSED, FAILED, NOT_REQUESTED, CANCELLED, REVIEW, EXPIRED
}
