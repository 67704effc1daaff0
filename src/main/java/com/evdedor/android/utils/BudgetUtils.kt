/*
 * Builds the ordered list of Budget rows that describes an assignment's payment, and makes copies
 * of an assignment whose pricing carries edited values. getBudgetTable is the main path. It takes
 * negotiation rows from getNegotiatePrice, then adds rate rows for each pricing type, then bonus,
 * manual override, marketplace fee, subtotals, expenses, the FastFunds fee and a final TOTAL row,
 * carrying a running price through every step. The private helpers each work out one input:
 * logged-work explanations, a manual or user-entered rate, expenses, the marketplace fee, or a
 * yes/no flag. getAssignmentCopyNewBudget writes new byManual/byUserInput values into a copied
 * Pricing, and a later getBudgetTable call with isManual or isUserInput reads them back.
 */
package com.evdedor.android.utils

import android.content.Context
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.model.Negotiation
import com.evdedor.android.assignments.model.Pricing
import com.evdedor.android.assignments.model.isOverridePrice
import com.evdedor.android.utils.model.AssignmentUtils
import java.math.BigDecimal

/**
 * Serves only as a holder for the static functions in its companion and has no instance members.
 */
class BudgetUtils {
    companion object {

        /**
         * Returns rows in display order, and the list is empty when assignment.pricing is null.
         * For UNKNOWN pricing it holds only negotiation rows; for INTERNAL it holds negotiation
         * rows plus one INTERNAL row outside COUNTER_OFFER. screenType decides whether
         * negotiations, fee recomputation and FastFunds apply. isUserInput and isManual choose
         * where hourly and unit rates come from. showTotal changes only the TOTAL row's title and
         * value text.
         */
        @JvmStatic
        fun getBudgetTable(
            assignment: Assignment,
            screenType: ScreenType = ScreenType.INVALID,
            isUserInput: Boolean = false,
            showTotal: Boolean = false,
            isManual: Boolean = false
        ): List<Budget> {
            // The application context is used here only to look up strings.
            val context = EvdeDorApplication.getInstance()
            // Starts at ZERO and is then replaced by the negotiated total, the pricing type's
            // total, explanation amounts or overridePrice. Its last value feeds every fee,
            // subtotal and total below.
            var price: BigDecimal? = BigDecimal.ZERO
            val budgetList: MutableList<Budget> = ArrayList()
            // Computed once. When true, bonus and expense rows are still shown, but their amounts
            // are kept out of every subtotal and total.
            val isManuallySet = isBudgetManuallySet(assignment)
            if (assignment.pricing != null) {
                // Negotiation rows always come first. The pair's first value is ZERO unless the
                // screen is ASSIGNMENT_COMPLETE or COUNTER_OFFER, isManual is false, and the first
                // negotiation has pricing.
                val negotiations = getNegotiatePrice(screenType, isManual, assignment, context)
                price = negotiations.first
                budgetList.addAll(negotiations.second)
                // On COUNTER_OFFER the negotiated total stays the running price, and no rate rows
                // for the current pricing are added.
                if (screenType != ScreenType.COUNTER_OFFER) {
                    price = PricingUtils.calculateTotalBudget(assignment.pricing)
                    when (assignment.pricing?.pricingType) {
                        PricingUtils.PricingType.FLAT_PRICE -> {
                            // On the completion screen with no manual or user-entered value, the
                            // flat fee shown is the larger of the current and negotiated totals.
                            // For example, a current 100 and a negotiated 120 give 120. A null
                            // current total becomes ZERO first so that max has a value to compare.
                            if (screenType == ScreenType.ASSIGNMENT_COMPLETE && !isUserInput && !isManual) {
                                price = price ?: BigDecimal.ZERO
                                val negotiatedPrice = negotiations.first ?: BigDecimal.ZERO
                                price = price.max(negotiatedPrice)
                            }
                            // Among the rate rows, only the flat-fee row carries the isManuallySet
                            // flag.
                            budgetList.add(Budget(PriceTag.FLAT_PRICE, context.getString(R.string.global_flat_fee), FormatUtils.localizedCurrencyString(price), price, isManuallySet))
                        }
                        PricingUtils.PricingType.PER_HOUR -> {
                            val maxHours = assignment.pricing?.maxHours
                            // PER_HOUR uses the first explanation row. That row is the
                            // hours-worked row whenever minutes were logged, because
                            // addPaymentExplanationIfAvailable adds it before the units row.
                            val paymentExplanations = addPaymentExplanationIfAvailable(assignment, isManuallySet)
                            var budgetFromPaymentExplanations: Budget? = null
                            if (!paymentExplanations.isEmpty()) {
                                budgetFromPaymentExplanations = paymentExplanations[0]
                            }
                            // Without maxHours, neither the explanation nor the rate row is added,
                            // and price stays the calculated total.
                            if (maxHours != null) {
                                if (budgetFromPaymentExplanations != null) {
                                    budgetList.add(budgetFromPaymentExplanations)
                                    price = budgetFromPaymentExplanations.amount
                                }
                                // The helper returns ZERO on ASSIGNMENT_COMPLETE without user
                                // input, which replaces even an explanation amount. It returns
                                // null when no case applies or the chosen fields are null, and the
                                // elvis operator then keeps the earlier price.
                                price = getPriceUpdatedByManualOrUserInput(screenType, isUserInput, isManual, assignment.pricing!!) ?: price
                                budgetList.add(Budget(PriceTag.PER_HOUR, FormatUtils.getLoggedHoursLabel(assignment.pricing?.perHour, maxHours, PriceTag.PER_HOUR), FormatUtils.localizedCurrencyString(price), price))
                            }
                        }
                        PricingUtils.PricingType.PER_UNIT -> {
                            val maxUnits = assignment.pricing?.maxUnits
                            val paymentExplanations = addPaymentExplanationIfAvailable(assignment, isManuallySet)
                            var budgetFromPaymentExplanations: Budget? = null
                            if (!paymentExplanations.isEmpty()) {
                                // PER_UNIT uses the last explanation row, because when both
                                // minutes and units are logged the units row is added last.
                                budgetFromPaymentExplanations = paymentExplanations.last()
                            }
                            if (maxUnits != null) {
                                if (budgetFromPaymentExplanations != null) {
                                    budgetList.add(budgetFromPaymentExplanations)
                                    price = budgetFromPaymentExplanations.amount
                                }
                                price = getPriceUpdatedByManualOrUserInput(screenType, isUserInput, isManual, assignment.pricing!!) ?: price
                                budgetList.add(Budget(PriceTag.PER_UNIT, FormatUtils.getFormattedUnitPriceLabel(context, assignment.pricing?.perUnit, maxUnits), FormatUtils.localizedCurrencyString(price), price))
                            }
                        }
                        PricingUtils.PricingType.BLENDED_PER_HOUR -> {
                            var perHourRate: BigDecimal? = null
                            var perAdditionalHourRate: BigDecimal? = null
                            if (assignment.pricing?.blendedPerHour != null) {
                                // The pair's first value feeds the initial-hours row and its
                                // second feeds the additional-hours row. Both stay null when
                                // blendedPerHour is null.
                                perHourRate = PricingUtils.calculateBlendedHoursRates(assignment.pricing!!).first
                                perAdditionalHourRate = PricingUtils.calculateBlendedHoursRates(assignment.pricing!!).second
                                // Only the non-overtime override replaces the initial-hours rate
                                // here.
                                perHourRate = getPriceUpdatedByManualOrUserInput(screenType, isUserInput, isManual, assignment.pricing!!) ?: perHourRate
                                budgetList.add(Budget(PriceTag.BLENDED_PER_HOUR,
                                    FormatUtils.getLoggedHoursLabel(assignment.pricing?.blendedPerHour, assignment.pricing?.initialHours, PriceTag.PER_HOUR),
                                    FormatUtils.localizedCurrencyString(perHourRate), perHourRate))
                            }
                            // This runs even when blendedPerHour is null, so the additional-hours
                            // rate can come from the override helper alone. Passing true selects
                            // the overtime fields.
                            perAdditionalHourRate = getPriceUpdatedByManualOrUserInput(screenType, isUserInput, isManual, assignment.pricing!!, true) ?: perAdditionalHourRate
                            if (assignment.pricing?.perAdditionalHour != null) {
                                budgetList.add(Budget(PriceTag.ADDITIONAL_PER_HOUR,
                                    FormatUtils.getLoggedHoursLabel(assignment.pricing?.perAdditionalHour, assignment.pricing?.maxAdditionalHours, PriceTag.BLENDED_PER_HOUR),
                                    FormatUtils.localizedCurrencyString(perAdditionalHourRate), perAdditionalHourRate))
                            }
                            // The blended running price is the sum of two parts, and explanation
                            // rows replace either part when present. For example, explanations of
                            // 40 for initial hours and 15 for additional hours give a price of 55.
                            // A part that is still null counts as ZERO.
                            var perHourbudgetExplanation = perHourRate
                            var perAdditionalHourBudget = perAdditionalHourRate
                            // Every explanation row is appended after the rate rows, in the order
                            // the helper built them.
                            for (budget in addPaymentExplanationIfAvailable(assignment, isManuallySet)) {
                                budgetList.add(budget)
                                if (budget.priceTag == PriceTag.PAYMENT_EXPLANATION) {
                                    perHourbudgetExplanation = budget.amount
                                } else if (budget.priceTag == PriceTag.BLENDED_PAYMENT_EXPLANATION) {
                                    perAdditionalHourBudget = budget.amount
                                }
                            }
                            perHourbudgetExplanation = perHourbudgetExplanation ?: BigDecimal.ZERO
                            perAdditionalHourBudget = perAdditionalHourBudget ?: BigDecimal.ZERO
                            price = perHourbudgetExplanation.add(perAdditionalHourBudget)
                        }
                        PricingUtils.PricingType.INTERNAL -> {
                            // The INTERNAL row is built from its tag alone, and the fee and total
                            // section below is skipped for this type.
                            budgetList.add(Budget(PriceTag.INTERNAL))
                        }
                        else -> {
                        }
                    }
                }
                // Everything below also runs on COUNTER_OFFER, where price is still the negotiated
                // total.
                if (assignment.pricing?.pricingType != PricingUtils.PricingType.UNKNOWN &&
                    assignment.pricing?.pricingType != PricingUtils.PricingType.INTERNAL) {

                    // The assignment is eligible when AssignmentUtils marks it FastFunds-eligible
                    // or when the screen is FASTFUNDS_PAYMENT.
                    val isEligibleForFastFunds = isEligibleForFastFunds(assignment, screenType)

                    var bonus: BigDecimal? = null
                    var expenses: BigDecimal? = null
                    var marketplaceFee: BigDecimal? = null
                    var totalBudget: BigDecimal? = null
                    // The title stays empty for the subtotal and expense rows. Only the TOTAL row
                    // built without showTotal assigns it.
                    var title = ""
                    val tempBonus = assignment.pricing!!.bonus
                    if (tempBonus != null) {
                        // The bonus row is shown whenever a bonus exists, but the bonus variable
                        // feeds totals only when the budget is not manually set.
                        bonus = if (!isManuallySet) tempBonus else null
                        budgetList.add(Budget(PriceTag.BONUS, "", FormatUtils.localizedCurrencyStringWithAddition(tempBonus), tempBonus, isManuallySet))
                    }

                    if (isManuallySet) {
                        // The override price replaces the running price entirely, whatever the
                        // pricing type computed above.
                        price = assignment.pricing!!.overridePrice
                        budgetList.add(Budget(PriceTag.PAYMENT_MANUALLY_SET, context.getString(R.string.global_payment_manually_set),
                                FormatUtils.localizedCurrencyString(assignment.pricing!!.overridePrice), assignment.pricing!!.overridePrice))
                    }

                    // The fee row needs all three conditions: monetizedForWorker is exactly true,
                    // and both the fee and its percentage are present.
                    if (assignment.monetizedForWorker == true && assignment.marketplaceFee != null && assignment.marketplaceFeePercentage != null) {
                        marketplaceFee = getMarketplaceFeeIfAvailable(assignment, screenType, bonus, price)
                        budgetList.add(Budget(PriceTag.MARKETPLACE_FEE, String.format(context.getString(R.string.assignment_details_fragment_marketplace_fee_label),
                                FormatUtils.formatPercent(assignment.marketplaceFeePercentage)), FormatUtils.localizedCurrencyStringWithSubtract(marketplaceFee), marketplaceFee))
                    }

                // A bonus subtotal row is added only for a counted bonus, and only when a fee,
                // pricing.additionalExpenses or FastFunds eligibility is present.
                if (marketplaceFee != null || assignment.pricing!!.additionalExpenses != null || isEligibleForFastFunds) {
                    if (!isManuallySet && bonus != null) {
                        totalBudget = PricingUtils.getTotalWithBonus(price, bonus)
                        budgetList.add(Budget(PriceTag.SUBTOTAL_BONUS, title, FormatUtils.localizedCurrencyString(totalBudget), totalBudget))
                    }
                }

                // Expenses come from the first negotiation's pricing on COUNTER_OFFER, and from
                // the current pricing otherwise.
                val expenseRequest = getExpenseIfAvailable(screenType, assignment)
                if (expenseRequest != null) {
                    expenses = if (!isManuallySet) expenseRequest else null
                    budgetList.add(Budget(PriceTag.EXPENSES, title, FormatUtils.localizedCurrencyStringWithAddition(expenseRequest), expenseRequest, isManuallySet))
                }

                // The fee subtotal is added only when a fee exists and expenses or a FastFunds fee
                // come after it.
                if (marketplaceFee != null && (expenses != null || isEligibleForFastFunds)) {
                    totalBudget = PricingUtils.getTotalWithBonusMarketPlace(price, bonus, marketplaceFee)
                    budgetList.add(Budget(PriceTag.SUBTOTAL_MARKETPLACE_FEE, title, FormatUtils.localizedCurrencyString(totalBudget), totalBudget))
                }

                // This subtotal uses the same price, bonus, fee and expenses that the FastFunds
                // fee is computed from on the completion and FastFunds screens.
                if (expenses != null && isEligibleForFastFunds && !isManuallySet) {
                    totalBudget = PricingUtils.getTotalWithBonusMarketPlaceExpense(price, bonus, marketplaceFee, expenses)
                    budgetList.add(Budget(PriceTag.SUBTOTAL_EXPENSE, title, FormatUtils.localizedCurrencyString(totalBudget), totalBudget))
                }

                var fastFundFeeVal: BigDecimal? = null

                if (isEligibleForFastFunds) {
                    if (assignment.fastFundsFeePercentage != null && assignment.fastFundsFee != null) {
                        // The percentage is scaled by 100 for the label only; for example, 0.015
                        // becomes 1.5 before rounding.
                        var fees = assignment.fastFundsFeePercentage.multiply(BigDecimal(100))
                        fees = PricingUtils.run { fees.setRoundHalfUpScale() }
                        // By default the fee is the stored amount. On the completion and FastFunds
                        // screens it is recomputed as the subtotal times the percentage, so a
                        // subtotal of 200 at 0.015 gives 3.000.
                        fastFundFeeVal = assignment.fastFundsFee
                        if (screenType == ScreenType.ASSIGNMENT_COMPLETE || screenType == ScreenType.FASTFUNDS_PAYMENT) {
                            fastFundFeeVal = PricingUtils.getTotalWithBonusMarketPlaceExpense(price, bonus, marketplaceFee, expenses)
                                .multiply(assignment.fastFundsFeePercentage)
                        }
                        budgetList.add(Budget(PriceTag.FAST_FUNDS, String.format(context.getString(R.string.global_budget_fastfunds_fee), FormatUtils.formatPercent(fees)),
                            FormatUtils.localizedCurrencyStringWithSubtract(fastFundFeeVal), fastFundFeeVal))
                    }
                }

                val value: String
                // With showTotal outside the FastFunds payment screen, the title stays empty and
                // the value is the complete_total_budget string around the rounded total. The
                // row's amount is rounded as well.
                if (showTotal && screenType != ScreenType.FASTFUNDS_PAYMENT) {
                    totalBudget = PricingUtils.getTotalBudgetInclusiveAllRates(assignment, price, bonus, marketplaceFee, expenses, fastFundFeeVal)
                    value = String.format(context.getString(R.string.complete_total_budget), FormatUtils.localizedCurrencyString(PricingUtils.run { totalBudget.setRoundHalfUpScale() }))
                    totalBudget = PricingUtils.run { totalBudget.setRoundHalfUpScale() }
                } else {
                    // Otherwise the amount stays unrounded, and the title depends on whether
                    // payment info is shown.
                    totalBudget = PricingUtils.getTotalBudgetInclusiveAllRates(assignment, price, bonus, marketplaceFee, expenses, fastFundFeeVal)
                    title = if (AssignmentUtils.shouldShowPaymentInfo(assignment)) {
                        context.getString(R.string.complete_total_label)
                    } else {
                        context.getString(R.string.global_total_budget)
                    }
                    value = FormatUtils.localizedCurrencyString(totalBudget)
                }
                // The TOTAL row is always the last row when this section runs.
                budgetList.add(Budget(PriceTag.TOTAL, title, value, totalBudget))
                }
            }
            // Returns a read-only copy of the built list.
            return budgetList.toList()
        }

        /**
         * Returns a copy of the assignment with new pricing. For any pricing type other than the
         * three handled here, including null pricing, the copy gets a default Pricing(). When
         * fastFundsFee or marketplaceFee is passed as null, the old value is kept.
         */
        @JvmStatic
        fun getAssignmentCopyNewBudget(assignment: Assignment, pair: Pair<BigDecimal?, BigDecimal?>?, additionalExpenses: BigDecimal?,
                                       updateType: UpdateType, marketplaceFee: BigDecimal?, fastFundsFee: BigDecimal?): Assignment {
            var pricing = Pricing()
            when (assignment.pricing?.pricingType) {
                PricingUtils.PricingType.FLAT_PRICE -> {
                    // The pair's first value is the new flat price. A null pair, a null first
                    // value or null expenses keeps the stored value.
                    pricing = assignment.pricing!!.copy(
                        flatPrice = pair?.first ?: assignment.pricing!!.flatPrice,
                        additionalExpenses = additionalExpenses ?: assignment.pricing!!.additionalExpenses
                    )
                }
                PricingUtils.PricingType.PER_HOUR, PricingUtils.PricingType.PER_UNIT -> {
                    var updatedManual: BigDecimal? = null
                    var updatedInput: BigDecimal? = null
                    // Branches are checked in order. Manual and user-input updates count only when
                    // no expenses are passed, and the value not being updated is cleared. BY_DONE
                    // copies pair.first, so a null pair clears byManual. The fallback keeps both
                    // stored values when expenses are passed, and clears both otherwise.
                    if (updateType == UpdateType.BY_MANUALLY && additionalExpenses == null) {
                        // A pair whose first value is null falls back to the stored byManual. A
                        // user-input update with no pair instead writes ZERO.
                        updatedManual = pair?.let { it.first } ?: assignment.pricing!!.byManual
                    } else if (updateType == UpdateType.BY_USER_INPUT && additionalExpenses == null) {
                        updatedInput = pair?.let { it.first } ?: BigDecimal.ZERO
                    } else if (updateType == UpdateType.BY_DONE) {
                        updatedManual = pair?.first
                    } else {
                        updatedManual = if (additionalExpenses == null) null else assignment.pricing!!.byManual
                        updatedInput = if (additionalExpenses == null) null else assignment.pricing!!.byUserInput
                    }

                    pricing = assignment.pricing!!.copy(
                        additionalExpenses = additionalExpenses ?: assignment.pricing!!.additionalExpenses,
                        byManual = updatedManual,
                        byUserInput = updatedInput
                    )
                }
                PricingUtils.PricingType.BLENDED_PER_HOUR -> {
                    var updatedManual: BigDecimal? = null
                    var updatedManualOverTime: BigDecimal? = null
                    var updatedInput: BigDecimal? = null
                    var updatedInputOverTime: BigDecimal? = null

                    // The same rules apply to the overtime values, which come from pair.second.
                    // For example, BY_USER_INPUT with a null pair sets both user values to ZERO
                    // and clears both manual values.
                    when {
                        updateType == UpdateType.BY_MANUALLY && additionalExpenses == null -> {
                            updatedManual = pair?.let { it.first } ?: assignment.pricing!!.byManual
                            updatedManualOverTime = pair?.let { it.second } ?: assignment.pricing!!.byManualOverTimePrice
                        }
                        updateType == UpdateType.BY_USER_INPUT && additionalExpenses == null -> {
                            updatedInput = pair?.let { it.first } ?: BigDecimal.ZERO
                            updatedInputOverTime = pair?.let { it.second } ?: BigDecimal.ZERO
                        }
                        updateType == UpdateType.BY_DONE -> {
                            updatedManual = pair?.first
                            updatedManualOverTime = pair?.second
                        }
                        else -> {
                            updatedManual = if (additionalExpenses == null) null else assignment.pricing!!.byManual
                            updatedManualOverTime = if (additionalExpenses == null) null else assignment.pricing!!.byManualOverTimePrice
                            updatedInput = if (additionalExpenses == null) null else assignment.pricing!!.byUserInput
                            updatedInputOverTime = if (additionalExpenses == null) null else assignment.pricing!!.byUserInputOverTimePrice
                        }
                    }

                    pricing = assignment.pricing!!.copy(
                        additionalExpenses = additionalExpenses ?: assignment.pricing!!.additionalExpenses,
                        byManual = updatedManual,
                        byManualOverTimePrice = updatedManualOverTime,
                        byUserInput = updatedInput,
                        byUserInputOverTimePrice = updatedInputOverTime
                    )
                }
                else -> {
                }
            }

            return assignment.copy(
                pricing = pricing,
                fastFundsFee = fastFundsFee ?: assignment.fastFundsFee,
                marketplaceFee = marketplaceFee ?: assignment.marketplaceFee
            )
        }

            /**
             * Builds rows only when payment info is shown and a payment exists. There is one hours
             * row for non-blended pricing, or a BLENDED_PAYMENT_EXPLANATION row followed by a
             * PAYMENT_EXPLANATION row for blended pricing with initialHours, then a units row.
             * Each part is added only when its logged amount is above zero.
             */
            private fun addPaymentExplanationIfAvailable(assignment: Assignment, isManuallySet: Boolean): List<Budget> {
                val context = EvdeDorApplication.getInstance()
                val budgetList = ArrayList<Budget>()

                if (AssignmentUtils.shouldShowPaymentInfo(assignment) && assignment.payment != null) {
                    if (assignment.payment?.minutesWorked != null && assignment.payment?.minutesWorked!! > 0) {
                        // Minutes are converted by TimeUtils, and the result goes through its
                        // string form into a BigDecimal.
                        val minutesWorked = TimeUtils.getHoursFromMinutes(assignment.payment?.minutesWorked!!)
                        var hoursWorked = BigDecimal(minutesWorked.toString())
                        // The default payment is hours times perHour, and a missing perHour counts
                        // as zero.
                        var totalPayment = hoursWorked.multiply(assignment.pricing?.perHour ?: BigDecimal.ZERO)
                        if(assignment.pricing != null && assignment.pricing?.pricingType == PricingUtils.PricingType.BLENDED_PER_HOUR) {
                            if (assignment.pricing?.initialHours != null) {
                                // Example: initialHours 8, 10 hours worked and perAdditionalHour
                                // 30 give 2 additional hours worth 60. The initial hours are then
                                // capped at 8 and multiplied by blendedPerHour. With 6 hours
                                // worked, the additional row shows 0 hours and ZERO, and all 6
                                // hours stay initial.
                                var additionalHoursWorked = hoursWorked.subtract(assignment.pricing?.initialHours!!)
                                var additionalTotalPayment: BigDecimal = BigDecimal.ZERO
                                if (additionalHoursWorked.compareTo(BigDecimal.ZERO) > 0) {
                                    additionalTotalPayment = additionalHoursWorked.multiply(assignment.pricing?.perAdditionalHour ?: BigDecimal.ZERO)
                                } else {
                                    additionalHoursWorked = BigDecimal.ZERO
                                }
                                budgetList.add(Budget(PriceTag.BLENDED_PAYMENT_EXPLANATION,
                                    FormatUtils.getLoggedHoursLabel(null, additionalHoursWorked, PriceTag.BLENDED_PAYMENT_EXPLANATION),
                                    FormatUtils.localizedCurrencyString(additionalTotalPayment), additionalTotalPayment, isManuallySet))

                                hoursWorked = assignment.pricing?.initialHours?.min(hoursWorked) ?: hoursWorked
                                totalPayment = hoursWorked.multiply(assignment.pricing?.blendedPerHour)
                            }
                            budgetList.add(Budget(PriceTag.PAYMENT_EXPLANATION,
                                FormatUtils.getLoggedHoursLabel(null, hoursWorked, PriceTag.PAYMENT_EXPLANATION),
                                FormatUtils.localizedCurrencyString(totalPayment), totalPayment, isManuallySet))
                        } else if (assignment.pricing != null) {
                            budgetList.add(Budget(PriceTag.PAYMENT_EXPLANATION,
                                FormatUtils.getLoggedHoursLabel(null, hoursWorked, PriceTag.PAYMENT_EXPLANATION),
                                FormatUtils.localizedCurrencyString(totalPayment), totalPayment, isManuallySet))
                        }
                    }
                    // The units row is independent of the minutes check, so both rows can appear.
                    if (assignment.payment?.unitsCompleted != null && assignment.payment?.unitsCompleted!!.compareTo(BigDecimal.ZERO) > 0) {
                        // Example: 5 units at a perUnit of 4 give 20, and a missing perUnit counts
                        // as zero.
                        val totalPayment = assignment.payment?.unitsCompleted!!.multiply(assignment.pricing?.perUnit ?: BigDecimal.ZERO)
                        budgetList.add(Budget(PriceTag.PAYMENT_EXPLANATION,
                            String.format(context.getString(R.string.global_payment_units_completed),
                                FormatUtils.getPluralizedUnitString(assignment.payment?.unitsCompleted)),
                            FormatUtils.localizedCurrencyString(totalPayment), totalPayment, isManuallySet))
                    }
                }
                return budgetList.toList()
            }

        /**
         * Uses only the first negotiation. It returns ZERO and an empty list when the screen or
         * isManual rules it out, or when that negotiation has no pricing. For UNKNOWN or INTERNAL
         * pricing no rows are added, but the price is still the calculated total.
         */
        private fun getNegotiatePrice(type: ScreenType, isManual: Boolean, assignment: Assignment, context: Context): Pair<BigDecimal?, List<Budget>> {
            var price: BigDecimal? = BigDecimal.ZERO
            val budgetList: MutableList<Budget> = ArrayList()

            if ((type == ScreenType.ASSIGNMENT_COMPLETE || type == ScreenType.COUNTER_OFFER) && !isManual) {
                val negotiations: List<Negotiation?>? = assignment.negotiations
                if (negotiations != null && negotiations.firstOrNull() != null && negotiations.first()?.pricing != null) {

                    val pricing = negotiations.first()!!.pricing
                    price = PricingUtils.calculateTotalBudget(pricing)

                    when (pricing?.pricingType) {
                        PricingUtils.PricingType.FLAT_PRICE -> {
                            budgetList.add(Budget(PriceTag.NEGOTIATION_FLAT_PRICE, context.getString(R.string.global_flat_fee),
                                FormatUtils.localizedCurrencyString(price), price))
                        }
                        PricingUtils.PricingType.PER_HOUR -> {
                            budgetList.add(Budget(PriceTag.NEGOTIATION_PER_HOUR,
                                    FormatUtils.getLoggedHoursLabel(pricing.perHour, pricing.maxHours, PriceTag.PER_HOUR),
                                    FormatUtils.localizedCurrencyString(price), price))
                        }
                        PricingUtils.PricingType.PER_UNIT -> {
                            budgetList.add(Budget(PriceTag.NEGOTIATION_PER_UNIT,
                                    FormatUtils.getFormattedUnitPriceLabel(context, pricing.perUnit, pricing.maxUnits),
                                    FormatUtils.localizedCurrencyString(price), price))
                        }
                        PricingUtils.PricingType.BLENDED_PER_HOUR -> {
                            // The blended rows show the two rate parts, while the returned price
                            // stays the calculated total.
                            val hourBudgets = PricingUtils.calculateBlendedHoursRates(pricing)
                            val perHourBudget = hourBudgets.first
                            val perAdditionalHourBudget = hourBudgets.second

                            if (pricing.blendedPerHour != null) {
                                budgetList.add(Budget(PriceTag.NEGOTIATION_BLENDED_PER_HOUR,
                                        FormatUtils.getLoggedHoursLabel(pricing.blendedPerHour, pricing.initialHours, PriceTag.PER_HOUR),
                                        FormatUtils.localizedCurrencyString(perHourBudget), perHourBudget))
                            }
                            if (pricing.perAdditionalHour != null) {
                                budgetList.add(Budget(PriceTag.NEGOTIATION_ADDITIONAL_PER_HOUR,
                                        FormatUtils.getLoggedHoursLabel(pricing.perAdditionalHour, pricing.maxAdditionalHours, PriceTag.BLENDED_PER_HOUR),
                                        FormatUtils.localizedCurrencyString(perAdditionalHourBudget), perAdditionalHourBudget))
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            return Pair(price, budgetList.toList())
        }

            /**
             * Precedence: ASSIGNMENT_COMPLETE without user input gives ZERO, even when isManual is
             * set. Otherwise isUserInput reads the user fields, falling back to the manual ones.
             * Otherwise isManual reads the manual fields, with null mapped to ZERO. When none
             * applies it returns null, so callers keep their own price.
             */
            private fun getPriceUpdatedByManualOrUserInput(type: ScreenType = ScreenType.INVALID, isUserInput: Boolean = false, isManual: Boolean = false, pricing: Pricing, isOverTime: Boolean = false): BigDecimal? {
                var perHour: BigDecimal? = null
                val perHourWeekdays: BigDecimal?
                val perHourWeekend: BigDecimal?

                if (type == ScreenType.ASSIGNMENT_COMPLETE && !isUserInput) {
                    perHour = BigDecimal.ZERO
                } else if (isUserInput) {
                    if (!isOverTime) {
                        perHourWeekdays = pricing.byUserInput
                        val perHourWeekends = pricing.byManual
                        // When both are set, byUserInput wins because it is applied last.
                        perHour = perHourWeekends ?: perHour
                        perHour = perHourWeekdays ?: perHour
                    } else {
                        // For overtime, byUserInputOverTimePrice wins over byManualOverTimePrice
                        // because it is applied last. When both are null, the result is null.
                        perHourWeekdays = pricing.byManualOverTimePrice
                        perHourWeekend = pricing.byUserInputOverTimePrice
                        perHour = perHourWeekdays ?: perHour
                        perHour = perHourWeekend ?: perHour
                    }
                } else if (isManual) {
                    if (!isOverTime) {
                        perHour = pricing.byManual
                        perHour = perHour ?: BigDecimal.ZERO
                    } else {
                        perHour = pricing.byManualOverTimePrice ?: BigDecimal.ZERO
                    }
                }
                return perHour
            }

        /**
         * True only when payment info is shown, pricing exists, and its isOverridePrice is exactly
         * true.
         */
        private fun isBudgetManuallySet(assignment: Assignment): Boolean {
            return if (AssignmentUtils.shouldShowPaymentInfo(assignment) && assignment.pricing != null)
                assignment.pricing?.isOverridePrice == true
            else false
        }

        private fun isEligibleForFastFunds(assignment: Assignment, type: ScreenType): Boolean {
            return AssignmentUtils.hasFastFundEligible(assignment) || type == ScreenType.FASTFUNDS_PAYMENT
        }

        /**
         * Returns null when the chosen source, whether the first negotiation's pricing or the
         * current pricing, is missing or has no additionalExpenses.
         */
        private fun getExpenseIfAvailable(type: ScreenType, assignment: Assignment): BigDecimal? {
            var expenses: BigDecimal? = null
            if (type == ScreenType.COUNTER_OFFER) {
                if (assignment.negotiations?.firstOrNull() != null) {
                    val expenseRequest = assignment.negotiations?.first()?.pricing
                    if (expenseRequest != null)
                        expenses = expenseRequest.additionalExpenses
                }
            } else {
                val expenseRequest = assignment.pricing
                if (expenseRequest != null)
                    expenses = expenseRequest.additionalExpenses
            }
            return expenses
        }

        /**
         * On the completion and counter-offer screens the fee is recomputed as price plus bonus
         * times a percentage expressed in hundreds, with nulls counted as zero. For example, 200
         * plus 20 at 10 gives 22. On other screens the stored fee is returned unchanged.
         */
        private fun getMarketplaceFeeIfAvailable(assignment: Assignment, type: ScreenType, bonus: BigDecimal?, price: BigDecimal?): BigDecimal? {
            var marketplaceFee = assignment.marketplaceFee
            if (type == ScreenType.ASSIGNMENT_COMPLETE || type == ScreenType.COUNTER_OFFER) {
                val subTotalBudget = (price ?: BigDecimal.ZERO).add(bonus ?: BigDecimal.ZERO)
                marketplaceFee = subTotalBudget.multiply(assignment.marketplaceFeePercentage?.divide(BigDecimal(100)))
            }
            return marketplaceFee
        }
    }
}
