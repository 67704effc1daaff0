package com.evdedor.android.recruitingcampaign.models

/**
 * Compile-time constant; its value is inlined wherever used, so changing it requires recompiling
 * dependents.
 */
const val TOTAL_TAX_PAYMENT_REQUIREMENTS = 2
