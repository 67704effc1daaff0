package com.evdedor.android.backgroundcheck.model

/**
 * The card brands the payment form recognises from the first digit of the card number.
 */
enum class PaymentCardType {
    VISA,
    MASTERCARD,
    AMEX
}
