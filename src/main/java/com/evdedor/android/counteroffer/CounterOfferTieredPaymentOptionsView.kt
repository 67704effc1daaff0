/*
 * Shows the payment-terms choice for a counter offer, but only when the assignment has tiered
 * pricing. While editing it shows a spinner offering standard terms or discounted tiered terms.
 * Otherwise it shows a read-only label naming the chosen terms. The assignment setter creates the
 * spinner adapter and listener once. Subtotal changes rebuild the spinner's entries. The editMode
 * and tieredPricingSelected setters switch which child views are visible and what the label says.
 * Spinner picks made in edit mode update tieredPricingSelected and go out through the callback,
 * which also receives help-icon taps.
 */
package com.evdedor.android.counteroffer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdedor.android.R
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.databinding.ActivityCounterOfferPaymentOptionsBinding
import com.evdedor.android.utils.PricingUtils
import java.math.BigDecimal

class CounterOfferTieredPaymentOptionsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Assigning this is what enables the spinner, so a subtotal set earlier only reaches the list
     * when this setter calls updateSpinnerList(subtotal).
     */
    var assignment: Assignment? = null
        set(value) {
            field = value
            // The null check on spinnerAdapter means the adapter and listener are built only on
            // the first tiered assignment. Later assignments keep them, and the list is only
            // refreshed through subtotal changes.
            if (value?.hasTieredPricing == true && spinnerAdapter == null) {
                spinnerAdapter =
                    ArrayAdapter<String>(
                        context,
                        R.layout.background_check_activity_spinner_dropdown
                    ).also { arrayAdapter ->
                        arrayAdapter.setDropDownViewResource(R.layout.global_dropdown_item_1line_selected_item_contrast)
                        // The adapter is attached to the spinner before any items are added, so
                        // the later add calls and notifyDataSetChanged show up directly in the
                        // spinner.
                        binding.paymentOptionsSpinner.adapter = arrayAdapter
                    }
                binding.paymentOptionsSpinner.onItemSelectedListener =
                    PaymentOptionsSpinnerSelectedListener()

                // Populate initial values
                updateSpinnerList(subtotal)
            }
        }

    /**
     * Drives visibility for three cases: editing shows the spinner, not editing with a positive
     * subtotal shows the read-only label, and anything else hides the whole view. Without tiered
     * pricing on the assignment, the view is always hidden.
     */
    var editMode = false
        set(value) {
            field = value
            if (assignment?.hasTieredPricing == true) {
                if (value) {
                    visibility = View.VISIBLE
                    binding.paymentOptionsEditLabel.visibility = View.VISIBLE
                    binding.paymentOptionsSpinner.visibility = View.VISIBLE
                    binding.paymentOptionsLabel.visibility = View.GONE
                    binding.paymentOptionsSelectedOption.visibility = View.GONE

                    // Keeps the spinner in step with the stored choice, using the list order built
                    // by updateSpinnerList (standard terms at 0, tiered at 1). The field is
                    // already true here, so a selection event passes the listener's editMode
                    // check.
                    binding.paymentOptionsSpinner.setSelection(if (tieredPricingSelected) 1 else 0)
                } else if (!value && subtotal > BigDecimal.ZERO) {
                    visibility = View.VISIBLE
                    binding.paymentOptionsEditLabel.visibility = View.GONE
                    binding.paymentOptionsSpinner.visibility = View.GONE
                    binding.paymentOptionsLabel.visibility = View.VISIBLE
                    binding.paymentOptionsSelectedOption.visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }

    val binding: ActivityCounterOfferPaymentOptionsBinding =
        ActivityCounterOfferPaymentOptionsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until an assignment with tiered pricing arrives, so updateSpinnerList does
     * nothing before then.
     */
    private var spinnerAdapter: ArrayAdapter<String>? = null

    /**
     * Besides storing the choice, rewrites the read-only label: tiered discount terms when true,
     * the assignment's regular payment terms when false.
     */
    var tieredPricingSelected = false
        set(value) {
            field = value

            val days = when (value) {
                true -> assignment?.tieredPricing?.discountTerms
                false -> assignment?.payment?.paymentTermsDays
            }

            // When the chosen days value is null, the label keeps its previous text. A value of 0
            // days reads as immediate payment, and for example 30 fills the day-terms string with
            // 30.
            days?.let {
                binding.paymentOptionsSelectedOption.text =
                    if (it == 0L) context.getString(R.string.payment_options_immediate) else context.getString(
                        R.string.payment_options_day_terms,
                        it
                    )
            }
        }

    /**
     * Every change rebuilds the spinner entries, so the amounts shown always follow the latest
     * subtotal.
     */
    var subtotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            updateSpinnerList(value)
        }

    var callback: CounterOfferTieredPaymentOptionsCallback? = null

    /**
     * Help taps are forwarded only when a callback is set, and are ignored otherwise.
     */
    init {
        binding.paymentOptionsHelpIcon.setOnClickListener {
            callback?.onTieredPricingHelpClicked()
        }
    }

    /**
     * Defaults to zero; callers pass the current subtotal.
     */
    private fun updateSpinnerList(value: BigDecimal = BigDecimal.ZERO) {
        // The rounded subtotal is used both for the standard entry and as the input to the reduced
        // total, so both entries start from the same figure.
        val subtotal = PricingUtils.run { value.setRoundHalfUpScale() }
        spinnerAdapter?.let { arrayAdapter ->
            arrayAdapter.clear()
            // The standard-terms entry is added before the tiered entry, so when both exist they
            // sit at positions 0 and 1. The listener and editMode depend on that order.
            assignment?.payment?.paymentTermsDays?.let { paymentTermsDays ->
                arrayAdapter.add(
                    context.getString(
                        R.string.payment_options_counter_offer_dropdown,
                        subtotal.toPlainString(),
                        paymentTermsDays
                    )
                )
            }
            assignment?.tieredPricing?.let {
                arrayAdapter.add(
                    context.getString(
                        R.string.payment_options_counter_offer_dropdown,
                        PricingUtils.run {
                            // The reduced amount is computed from the already rounded subtotal
                            // using the tier's discountPercent, then rounded again before it is
                            // formatted.
                            PricingUtils.calculateReducedTotal(
                                subtotal,
                                it.discountPercent
                            ).setRoundHalfUpScale()
                        },
                        it.discountTerms
                    )
                )
            }
            // clear and add are followed by one notify call, so the spinner redraws once after the
            // whole list has been rebuilt.
            arrayAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps spinner positions to the tier flag. Position 1 means tiered pricing and any other
     * position means standard terms.
     */
    inner class PaymentOptionsSpinnerSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            p0: AdapterView<*>?,
            p1: View?,
            position: Int,
            p3: Long
        ) {
            // Events that arrive while not editing are dropped, so setting the adapter or
            // selection outside edit mode neither changes the flag nor calls back.
            if (editMode) {
                tieredPricingSelected = position == 1
                callback?.onTierSelected(tieredPricingSelected)
            }
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            // Do nothing
        }
    }
}
