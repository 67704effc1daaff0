package com.evdedor.android.counteroffer.controller

import com.evdedor.android.assignments.model.Assignment

/**
 * True only when the flag is explicitly true and both discount percent and terms are present. A
 * null flag counts as false.
 */
fun Assignment.resolveHasTieredPricing() =
        hasTieredPricing == true && tieredPricing?.discountPercent != null && tieredPricing?.discountTerms != null
