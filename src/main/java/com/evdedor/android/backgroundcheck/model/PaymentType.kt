package com.evdedor.android.backgroundcheck.model

/**
 * How a screening is paid. The code is the value reported to analytics.
 */
enum class PaymentType(val code: String) {
    CREDIT_CARD("credit_card")
}
