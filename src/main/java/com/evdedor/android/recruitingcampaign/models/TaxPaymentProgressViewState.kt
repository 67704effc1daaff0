package com.evdedor.android.recruitingcampaign.models

/**
 * Compile-time constant; its value is inlined wherever used, so changing it requires recompiling
 * dependents.
 */
const val TOTAL_TAX_PAYMENT_REQUIREMENTS = 2

/**
 * Progress of the tax and payment requirement pair. Each of the two flags completes one of the
 * TOTAL_TAX_PAYMENT_REQUIREMENTS requirements.
 */
data class TaxPaymentProgressViewState(
    val loading: Boolean = false,
    val taxInfoVerified: Boolean = false,
    val paymentReady: Boolean = false
) {
    val numRequirements: Int
        get() = TOTAL_TAX_PAYMENT_REQUIREMENTS

    val numRequirementsComplete: Int
        get() = (if (taxInfoVerified) 1 else 0) + (if (paymentReady) 1 else 0)

    val taxAndPaymentComplete: Boolean
        get() = numRequirementsComplete == numRequirements

    val taxAndPaymentStart: Boolean
        get() = numRequirementsComplete == 0

    val taxAndPaymentInProgress: Boolean
        get() = !taxAndPaymentComplete && !taxAndPaymentStart
}
