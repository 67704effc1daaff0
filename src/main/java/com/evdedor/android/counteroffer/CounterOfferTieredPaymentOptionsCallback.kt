/*
 * Declares the callbacks for tier selection changes and tiered-pricing help taps.
 */
package com.evdedor.android.counteroffer

interface CounterOfferTieredPaymentOptionsCallback {
    fun onTierSelected(tierSelected: Boolean)
    fun onTieredPricingHelpClicked()
}
