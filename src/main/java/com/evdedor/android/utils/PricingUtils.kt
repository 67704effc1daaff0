/*
 * Computes assignment money amounts with BigDecimal. Budgets come from a Pricing according to its
 * pricing type and can take a percentage discount. Payout totals are built by layering bonus,
 * marketplace fee, expenses and deductions. calculateTotalBudget gives the base, getReducedBudget
 * adds bonus and expenses and then discounts, and getBudget wraps that with a spend-limit
 * shortcut. Subtotal helpers turn milliseconds into hours in double arithmetic, and the scale
 * extensions round half up.
 */
package com.evdedor.android.utils

import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.model.Pricing
import com.evdedor.android.utils.model.AssignmentUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

object PricingUtils {

    enum class PricingType {
        UNKNOWN,
        FLAT_PRICE,
        PER_HOUR,
        PER_UNIT,
        BLENDED_PER_HOUR,
        INTERNAL;
    }

    @JvmStatic
    fun getBudget(pricing: Pricing?): BigDecimal? {
        return getBudget(pricing, BigDecimal.ZERO)
    }

    /**
     * Example: priceTypeSum 100, bonus 10, marketplaceFee 5 and expenses 20 give a base of 125,
     * and a salaryDeduction of 15 gives 110.
     */
    @JvmStatic
    fun getTotalBudgetInclusiveAllRates(
        assignment: Assignment,
        priceTypeSum: BigDecimal?,
        bonus: BigDecimal?,
        marketplaceFee: BigDecimal?,
        expenses: BigDecimal?,
        salaryDeduction: BigDecimal?,
    ): BigDecimal {

        val base = getTotalWithBonusMarketPlaceExpense(
            priceTypeSum = priceTypeSum,
            bonus = bonus,
            marketplaceFee = marketplaceFee,
            expenses = expenses,
        )

        return when {
            // A non-null salaryDeduction wins, so the fast-funds fee is subtracted only when there
            // is no deduction.
            salaryDeduction != null -> base.subtract(salaryDeduction)
            AssignmentUtils.hasFastFundEligible(assignment) && assignment.fastFundsFee != null -> {
                base.subtract(assignment.fastFundsFee)
            }
            else -> {
                base
            }
        }
    }

    /**
     * Each getTotalWith... function calls the previous one, and every null input counts as zero.
     */
    @JvmStatic
    fun getTotalWithBonus(
        priceTypeSum: BigDecimal?,
        bonus: BigDecimal?,
    ): BigDecimal {
        val price = priceTypeSum ?: BigDecimal.ZERO
        val bonus = bonus ?: BigDecimal.ZERO
        return price.add(bonus)
    }

    @JvmStatic
    fun getTotalWithBonusMarketPlace(
        priceTypeSum: BigDecimal?,
        bonus: BigDecimal?,
        marketplaceFee: BigDecimal?,
    ): BigDecimal {
        val totalWithBonus = getTotalWithBonus(priceTypeSum, bonus)
        val marketplaceFee = marketplaceFee ?: BigDecimal.ZERO
        return totalWithBonus.subtract(marketplaceFee)
    }

    @JvmStatic
    fun getTotalWithBonusMarketPlaceExpense(
        priceTypeSum: BigDecimal?,
        bonus: BigDecimal?,
        marketplaceFee: BigDecimal?,
        expenses: BigDecimal?,
    ): BigDecimal {
        val totalWithBonusMarketplaceFee = getTotalWithBonusMarketPlace(priceTypeSum, bonus, marketplaceFee)
        val expenses = expenses ?: BigDecimal.ZERO
        return totalWithBonusMarketplaceFee.add(expenses)
    }

    @JvmStatic
    fun getBudget(pricing: Pricing?, discountRate: BigDecimal?): BigDecimal? {
        return pricing?.let {
            // The spend limit is returned only when discountRate equals ZERO under BigDecimal
            // equals, which also compares scale. So 0.00 or null goes on to the computed budget.
            pricing.maxSpendLimit?.let { maxSpendLimit ->
                if (discountRate == BigDecimal.ZERO) return@getBudget maxSpendLimit
            }

            val totalBudget = getReducedBudget(pricing, pricing.bonus, pricing.additionalExpenses, discountRate)

            return totalBudget
        }
    }

    /**
     * Returns null when calculateTotalBudget has no base. Otherwise it adds bonus and expenses
     * (null as zero) before discounting.
     */
    @JvmStatic
    fun getReducedBudget(pricing: Pricing?, bonus: BigDecimal?, additionalExpenses: BigDecimal?, discountRate: BigDecimal?): BigDecimal? {
        return calculateTotalBudget(pricing)?.let {
            val finalTotal = it
                .add(bonus ?: BigDecimal.ZERO)
                .add(additionalExpenses ?: BigDecimal.ZERO)

            return calculateReducedTotal(finalTotal, discountRate)
        }
    }

    /**
     * Returns null when any factor needed by the pricing type is missing. Blended example: 20 × 4
     * initial hours + 30 × 2 additional hours = 140.
     */
    @JvmStatic
    fun calculateTotalBudget(pricing: Pricing?): BigDecimal? {
        return pricing?.let {
            when (pricing.pricingType) {
                PricingType.FLAT_PRICE -> pricing.flatPrice
                PricingType.PER_HOUR -> {
                    if (pricing.perHour != null && pricing.maxHours != null) {
                        pricing.perHour?.multiply(pricing.maxHours)
                    } else {
                        null
                    }
                }
                PricingType.PER_UNIT -> {
                    if (pricing.perUnit != null && pricing.maxUnits != null) {
                        pricing.perUnit?.multiply(pricing.maxUnits)
                    } else {
                        null
                    }
                }
                PricingType.BLENDED_PER_HOUR -> {
                    if (pricing.blendedPerHour != null &&
                        pricing.initialHours != null &&
                        pricing.perAdditionalHour != null &&
                        pricing.maxAdditionalHours != null
                    ) pricing.blendedPerHour?.multiply(pricing.initialHours)?.add(pricing.perAdditionalHour?.multiply(pricing.maxAdditionalHours))
                    else null
                }
                // These types have no computable budget.
                PricingType.INTERNAL,
                PricingType.UNKNOWN,
                -> null
            }
        }
    }

    /**
     * Unlike calculateTotalBudget, missing parts become ZERO here instead of null. The pair holds
     * the initial-hours total and the additional-hours total.
     */
    @JvmStatic
    fun calculateBlendedHoursRates(pricing: Pricing?): Pair<BigDecimal, BigDecimal> {
        return pricing?.let {
            val blendedHoursTotal = if (pricing.blendedPerHour != null && pricing.initialHours != null) {
                pricing.blendedPerHour?.multiply(pricing.initialHours)
            } else null
            val blendedAdditionalHoursTotal = if (pricing.perAdditionalHour != null && pricing.maxAdditionalHours != null) {
                pricing.perAdditionalHour?.multiply(pricing.maxAdditionalHours)
            } else null
            return Pair(first = blendedHoursTotal ?: BigDecimal.ZERO, second = blendedAdditionalHoursTotal ?: BigDecimal.ZERO)
        } ?: Pair(first = BigDecimal.ZERO, second = BigDecimal.ZERO)
    }

    @JvmStatic
    fun calculateReducedTotal(total: BigDecimal?, discountRate: BigDecimal?): BigDecimal {
        return total?.let {
            val onePercent = BigDecimal.valueOf(100)
            // discountRate is a percentage. 10 gives 1 − 10/100 = 0.9, so a total of 200 becomes
            // 180.0. A null rate leaves the total unchanged, and a null total yields ZERO.
            val discountRateDecimal = discountRate?.let { BigDecimal.ONE.subtract(it.divide(onePercent)) } ?: BigDecimal.ONE
            total.multiply(discountRateDecimal)
        } ?: BigDecimal.ZERO
    }

    /**
     * The milliseconds are first passed through TimeUtils.roundToNearestHourAndMinute. The result
     * is then priced per hour in double arithmetic.
     */
    @JvmStatic
    fun calculateSubtotal(price: BigDecimal, millis: Long): BigDecimal =
        BigDecimal.valueOf(price.toDouble() * TimeUtils.roundToNearestHourAndMinute(millis) / TimeUnit.HOURS.toMillis(1))

    /**
     * No rounding of the times here. For example, price 30 over 5,400,000 ms gives 45.0, and
     * overtime 45 over 1,800,000 ms gives 22.5.
     */
    @JvmStatic
    fun calculateSubtotal(
        price: BigDecimal,
        millis: Long,
        overtimePrice: BigDecimal,
        overtimeMillis: Long,
    ): Pair<BigDecimal, BigDecimal> =
        Pair(
            BigDecimal.valueOf(price.toDouble() * millis / TimeUnit.HOURS.toMillis(1)),
            BigDecimal.valueOf(overtimePrice.toDouble() * overtimeMillis / TimeUnit.HOURS.toMillis(1)),
        )

    /**
     * Uses the default locale's DecimalFormat with no forced fraction digits, so 12.50 formats as
     * "12.5" and 12 as "12".
     */
    @JvmStatic
    fun getFormattedTieredRateDecimal(rate: BigDecimal): String {
        val formatter = DecimalFormat()
        formatter.minimumFractionDigits = 0
        return formatter.format(rate)
    }

    /**
     * Two places, half up: 1.005 becomes 1.01.
     */
    @JvmStatic
    fun BigDecimal.setRoundHalfUpScale(): BigDecimal = this.notNullValue().setScale(2, RoundingMode.HALF_UP)

    /**
     * Three places for per-unit amounts, half up: 0.12345 becomes 0.123.
     */
    @JvmStatic
    fun BigDecimal.setPerUnitCurrencyScale(): BigDecimal = this.notNullValue().setScale(3, RoundingMode.HALF_UP)
}
