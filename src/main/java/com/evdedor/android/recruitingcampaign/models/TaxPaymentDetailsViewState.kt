/*
 * Immutable view state listing tax and payment requirements, which is empty by default.
 */
package com.evdedor.android.recruitingcampaign.models

data class TaxPaymentDetailsViewState(
    val requirements: List<TaxPaymentRequirementViewState> = emptyList()
)
