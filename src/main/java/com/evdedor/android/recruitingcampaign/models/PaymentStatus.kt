/*
 * Four payment states, from not started through pending to verified or rejected.
 */
package com.evdedor.android.recruitingcampaign.models

enum class PaymentStatus {
    NOT_STARTED, PENDING, VERIFIED, REJECTED
}
