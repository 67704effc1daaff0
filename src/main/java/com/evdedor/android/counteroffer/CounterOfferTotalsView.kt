/*
 * Shows the running totals for a counter offer: the subtotal after any tier discount, an editable
 * additional expense, the grand total, and the reduction and payment-terms notes. The subtotal and
 * tieredPricingSelected setters, as well as every edit of the expense field, funnel into
 * updateTotals, which recomputes the three amount texts. The editMode setter decides which rows
 * are visible from the current subtotal, expense and tier flag. The assignment setter fills
 * one-time texts such as the discount percent and the default payment-terms disclaimer. The
 * expense amount is kept only in the edit field's text and is parsed again on every read.
 */
package com.evdedor.android.counteroffer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evdedor.android.R
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.databinding.ActivityCounterOfferTotalsBinding
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.PricingUtils
import java.math.BigDecimal
import java.math.RoundingMode

class CounterOfferTotalsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * order. Moving this below init would leave binding unset when the watcher is attached.
     */
    var binding: ActivityCounterOfferTotalsBinding =
        ActivityCounterOfferTotalsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Makes each keystroke in the expense field recompute the totals, including text written
        // by the additionalExpense setter.
        binding.additionalExpenseEdit.addTextChangedListener(AdditionalExpenseTextWatcher())
    }

    /**
     * Visibility is computed from the current subtotal, additionalExpense and
     * tieredPricingSelected, so it must be set again after those change. Example: not editing,
     * subtotal 100, expense 0, tier selected gives totalReduction visible and subtotalReduction
     * hidden. With expense 5, totalReduction hides and subtotalReduction shows beside the now
     * visible subtotal row.
     */
    var editMode: Boolean = false
        set(value) {
            field = value

            // Outside edit mode, the view hides when there is no positive subtotal. While editing
            // it always shows.
            if (value || subtotal > BigDecimal.ZERO) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

            binding.additionalExpenseMoneySign.isVisible = value
            binding.counterOfferDisclaimer.isVisible = !value
            binding.additionalExpenseEdit.isVisible = value
            binding.additionalExpenseAmount.isVisible =
                !value && additionalExpense > BigDecimal.ZERO
            // The label follows whichever of the two expense views is showing, so it hides when
            // neither is visible.
            binding.additionalExpenseLabel.isVisible =
                binding.additionalExpenseEdit.isVisible || binding.additionalExpenseAmount.isVisible
            binding.subtotalAmount.isVisible =
                value || additionalExpense > BigDecimal.ZERO
            binding.subtotalLabel.isVisible =
                value || additionalExpense > BigDecimal.ZERO
            binding.totalReduction.isVisible =
                !value && tieredPricingSelected && subtotal > BigDecimal.ZERO && additionalExpense <= BigDecimal.ZERO
            binding.subtotalReduction.isVisible =
                tieredPricingSelected && (value || (!tieredPricingSelected || !binding.totalReduction.isVisible))
        }

    var assignment: Assignment? = null
        set(value) {
            field = value

            // Texts are written only while a reduction text is still empty, which normally means
            // only on the first assignment. Later assignments keep the first discount percent.
            if (binding.subtotalReduction.text.isEmpty() || binding.totalReduction.text.isEmpty()) {
                context.getString(R.string.counter_offer_reduction_included, value?.tieredPricing?.discountPercent)
                    .also { text ->
                        binding.subtotalReduction.text = text
                        binding.totalReduction.text = text
                    }
            }

            // Only a blank disclaimer gets the default terms. Once tieredPricingSelected has set
            // it, this setter leaves it alone.
            if (binding.counterOfferDisclaimer.text.isEmpty()) {
                binding.counterOfferDisclaimer.text = context.getString(
                    R.string.counter_offer_disclaimer,
                    value?.payment?.paymentTermsDays
                )
            }
        }

    var tieredPricingSelected: Boolean = false
        set(value) {
            // Updates the reduction note, the disclaimer days and the totals together. The
            // editMode setter can later widen or narrow the reduction note's visibility again.
            field = value

            binding.subtotalReduction.isVisible = editMode && value

            val days = when (value) {
                true -> assignment?.tieredPricing?.discountTerms
                false -> assignment?.payment?.paymentTermsDays
            }

            // A null days value is passed straight into the format string.
            binding.counterOfferDisclaimer.text = context.getString(R.string.counter_offer_disclaimer, days)

            updateTotals()
        }

    var subtotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            updateTotals()
        }

    /**
     * Backed only by the edit field's text. Any text BigDecimal cannot parse, including an empty
     * field, reads as 0.00. Results are rounded half up to 2 places, so "12.345" reads as 12.35.
     */
    var additionalExpense: BigDecimal
        get() {
            return try {
                BigDecimal(binding.additionalExpenseEdit.text.toString())
            } catch (e: NumberFormatException) {
                BigDecimal.ZERO
            }.setScale(2, RoundingMode.HALF_UP)
        }
        set(value) {
            // Writing the text fires the watcher, so setting this property also recomputes the
            // totals.
            binding.additionalExpenseEdit.setText(
                value.setScale(2, RoundingMode.HALF_UP).toPlainString()
            )
        }

    /**
     * The discount falls back to 0 when no tier is chosen or the assignment has no tiered pricing,
     * so the subtotal passes through calculateReducedTotal with no tier discount. Example with no
     * tier: subtotal 100 and expense "12.345" show subtotal 100, expense 12.35 and total 112.35.
     */
    private fun updateTotals() {
        val tieredPricingPercentage = if (tieredPricingSelected) {
            assignment?.tieredPricing?.discountPercent ?: BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }

        val newSubtotal = PricingUtils.calculateReducedTotal(subtotal, tieredPricingPercentage)

        binding.subtotalAmount.text = FormatUtils.localizedCurrencyString(newSubtotal)

        // The local copy parses the field once and reuses the value for both the expense text and
        // the total.
        val additionalExpense = additionalExpense
        binding.additionalExpenseAmount.text = FormatUtils.localizedCurrencyString(additionalExpense)

        binding.totalAmount.text =
            FormatUtils.localizedCurrencyString(newSubtotal.add(additionalExpense).setScale(2, RoundingMode.HALF_UP))
    }

    /**
     * Only afterTextChanged is used, so totals are recomputed once the edit has been applied to
     * the text.
     */
    inner class AdditionalExpenseTextWatcher : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            updateTotals()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Do nothing
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Do nothing
        }
    }
}
