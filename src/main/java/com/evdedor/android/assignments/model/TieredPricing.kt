/*
 * Parcelable value holding an optional discount percentage, discount terms and acceptance flag,
 * each defaulting to null.
 */
package com.evdedor.android.assignments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class TieredPricing(
  val discountPercent: BigDecimal? = null,
  val discountTerms: Long? = null,
  val tieredPricingAccepted: Boolean? = null
) : Parcelable
