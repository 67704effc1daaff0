/*
 * Holds a set of pricing terms as nullable amounts, flags and a note, and can be parcelled between
 * Android components. The pricing type is not stored but worked out from which rate fields are
 * set. equalsBudget then compares two terms by that type and by their rate and limit amounts only.
 */
package com.evdedor.android.assignments.model

import android.os.Parcelable
import com.evdedor.android.utils.PricingUtils
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The parameter order is the one PricingBuilder.build() and the positional calls rely on.
 */
@Parcelize
data class Pricing(
        val flatPrice: BigDecimal? = null,
        val perHour: BigDecimal? = null,
        val maxHours: BigDecimal? = null,
        val blendedPerHour: BigDecimal? = null,
        val initialHours: BigDecimal? = null,
        val perAdditionalHour: BigDecimal? = null,
        val maxAdditionalHours: BigDecimal? = null,
        val perUnit: BigDecimal? = null,
        val maxUnits: BigDecimal? = null,
        val internal: Boolean? = null,
        val disablePriceNegotiation: Boolean? = null,
        val maxSpendLimit: BigDecimal? = null,
        val additionalExpenses: BigDecimal? = null,
        val overridePrice: BigDecimal? = null,
        val bonus: BigDecimal? = null,
        val reimbursement: BigDecimal? = null,
        val note: String? = null,
        val offlinePayment: Boolean? = null,
        val byManual: BigDecimal? = null,
        val byUserInput: BigDecimal? = null,
        val byManualOverTimePrice: BigDecimal? = null,
        val byUserInputOverTimePrice: BigDecimal? = null) : Parcelable {

    /**
     * Derived from the rate fields that are set; it has no backing field, so Gson neither reads
     * nor writes it.
     */
    val pricingType: PricingUtils.PricingType
        get() = when {
            // Order matters: the first true branch wins. So internal == true gives INTERNAL even
            // when flatPrice is also set, and flatPrice plus perHour gives FLAT_PRICE.
            internal == true -> PricingUtils.PricingType.INTERNAL
            flatPrice != null -> PricingUtils.PricingType.FLAT_PRICE
            blendedPerHour != null -> PricingUtils.PricingType.BLENDED_PER_HOUR
            perHour != null -> PricingUtils.PricingType.PER_HOUR
            perUnit != null -> PricingUtils.PricingType.PER_UNIT
            else -> PricingUtils.PricingType.UNKNOWN
        }

    /**
     * Same pricing type and the same rates and limits, compared by value (2.50 equals 2.5).
     */
    fun equalsBudget(other: Pricing?): Boolean {
        // A null other never matches. Neither does a different derived type, so flat 10 and
        // per-hour 10 differ.
        if (other == null || pricingType != other.pricingType) return false
        // Only rates and limits are compared; bonus, reimbursement, overridePrice, expenses, spend
        // limit, flags and note may differ and still count as the same budget.
        return sameValue(flatPrice, other.flatPrice) &&
                sameValue(perHour, other.perHour) &&
                sameValue(maxHours, other.maxHours) &&
                sameValue(blendedPerHour, other.blendedPerHour) &&
                sameValue(initialHours, other.initialHours) &&
                sameValue(perAdditionalHour, other.perAdditionalHour) &&
                sameValue(maxAdditionalHours, other.maxAdditionalHours) &&
                sameValue(perUnit, other.perUnit) &&
                sameValue(maxUnits, other.maxUnits)
    }

    /**
     * Null equals only null. compareTo ignores scale, unlike BigDecimal.equals, so 2.50 against
     * 2.5 gives true here.
     */
    private fun sameValue(a: BigDecimal?, b: BigDecimal?): Boolean =
            if (a == null || b == null) a == b else a.compareTo(b) == 0
}

/**
 * True for any non-null overridePrice, zero included.
 */
val Pricing.isOverridePrice get() = overridePrice != null
