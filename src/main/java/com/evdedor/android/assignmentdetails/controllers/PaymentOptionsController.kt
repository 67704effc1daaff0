/*
 * Drives a screen where the user picks between two payment options for an assignment, a regular
 * one and a discounted one that uses different terms, and then applies to or accepts the
 * assignment. At construction it reads the two option cards from the activity binding and picks
 * one command, either accepting or applying, from the assignment's assignToFirstResource flag.
 * bindUi fills both cards with terms, rates and budgets, and wires card taps to a shared selection
 * flag that enables the action button and sets the disclaimer text. The action button runs the
 * command with the chosen option. Success returns RESULT_OK to the caller, and failures open
 * dialogs.
 */
package com.evdedor.android.assignmentdetails.controllers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.ApplyPaymentOptionsActivity
import com.evdedor.android.assignmentdetails.handlers.ApplicationDialogHandler
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.commands.AcceptCommand
import com.evdedor.android.assignments.commands.ApplyAcceptCommand
import com.evdedor.android.assignments.commands.ApplyCommand
import com.evdedor.android.assignments.commands.AsyncAssignmentFailureType
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityPaymentOptionsTermsViewBinding
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.PricingUtils
import com.evdedor.android.utils.PricingUtils.PricingType
import java.math.BigDecimal
import java.text.NumberFormat
import javax.inject.Inject

/**
 * The assignment may be null; every read below goes through safe calls. assignmentStatus is passed
 * only to the command built in init.
 */
class PaymentOptionsController(
    private val activity: ApplyPaymentOptionsActivity,
    private val assignment: Assignment?,
    assignmentStatus: AssignmentStatus,
    private val analyticsHandler: AnalyticsHandler,
    private val dialogHandler: ApplicationDialogHandler
) {

    /**
     * Views of the regular card. These and the reduced set below are both taken from
     * ActivityPaymentOptionsTermsViewBinding, so the two cards share one layout and differ only in
     * the values written into them.
     */
    private val regularContainer: ActivityPaymentOptionsTermsViewBinding
    private val regularTerms: TextView
    private val regularBudget: TextView
    private val regularBreakdown: TextView
    private val regularLabel: TextView
    private val regularAdditionalBreakdown: TextView
    private val regularAdditionalLabel: TextView
    private val regularReduction: TextView

    /**
     * Views of the reduced card, filled in the same way as the regular card but with the
     * discounted terms and discounted amounts.
     */
    private val reducedContainer: ActivityPaymentOptionsTermsViewBinding
    private val reducedTerms: TextView
    private val reducedBudget: TextView
    private val reducedBreakdown: TextView
    private val reducedLabel: TextView
    private val reducedAdditionalBreakdown: TextView
    private val reducedAdditionalLabel: TextView
    private val reducedReduction: TextView

    /**
     * Holds the selection in three states: null until the user taps a card, false for the regular
     * card and true for the reduced card.
     */
    private var reducedPricingSelected: Boolean? = null
    /**
     * Chosen once in init and reused for every tap on the action button.
     */
    private val command: ApplyAcceptCommand

    /**
     * Filled by the appComponent.inject(this) call in init, so it must not be read before the
     * constructor finishes.
     */
    @Inject
    lateinit var service: EvdeDorService

    // Initializers //

    init {
        activity.binding.run {
            regularContainer = paymentOptionsRegular
            regularTerms = paymentOptionsRegular.paymentOptionsViewTerms
            regularBudget = paymentOptionsRegular.paymentOptionsViewBudget
            regularBreakdown = paymentOptionsRegular.paymentOptionsViewBudgetBreakdown1
            regularLabel = paymentOptionsRegular.paymentOptionsViewBudgetBreakdownLabel1
            regularAdditionalBreakdown = paymentOptionsRegular.paymentOptionsViewBudgetBreakdown2
            regularAdditionalLabel = paymentOptionsRegular.paymentOptionsViewBudgetBreakdownLabel2
            regularReduction = paymentOptionsRegular.paymentOptionsViewReduction
            reducedContainer = paymentOptionsReduced
            reducedTerms = paymentOptionsReduced.paymentOptionsViewTerms
            reducedBudget = paymentOptionsReduced.paymentOptionsViewBudget
            reducedBreakdown = paymentOptionsReduced.paymentOptionsViewBudgetBreakdown1
            reducedLabel = paymentOptionsReduced.paymentOptionsViewBudgetBreakdownLabel1
            reducedAdditionalBreakdown = paymentOptionsReduced.paymentOptionsViewBudgetBreakdown2
            reducedAdditionalLabel = paymentOptionsReduced.paymentOptionsViewBudgetBreakdownLabel2
            reducedReduction = paymentOptionsReduced.paymentOptionsViewReduction
        }

        // Runs after the binding fields are assigned, because a Kotlin init block has to set every
        // val before the object can be used.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        // Only an explicit true selects AcceptCommand. A null assignment or a null flag falls
        // through to ApplyCommand.
        command = if (assignment?.assignToFirstResource ==
            true
        ) {
            AcceptCommand(activity, assignmentStatus, null, analyticsHandler)
        } else {
            ApplyCommand(activity, assignmentStatus, null, analyticsHandler)
        }
        // The failure callback's first argument is ignored; only the failure type decides which
        // dialog appears.
        command.run {
            setSuccessCallback { handleApplicationSuccess() }
            setFailureCallback { _, type ->
                handleApplicationFailed(type)
            }
        }
    }

    // Lifecycle //

    fun bindUi() {
        // Card contents are written before the listeners and the first selection update, so the
        // cards are filled by the time they can be tapped.
        setupTerms()

        // Each tap sets the flag and re-runs updateSelectedTerms, so switching cards updates the
        // highlight, the button state and the disclaimer together.
        regularContainer.root.setOnClickListener {
            reducedPricingSelected = false
            updateSelectedTerms()
        }
        reducedContainer.root.setOnClickListener {
            reducedPricingSelected = true
            updateSelectedTerms()
        }

        // On the first call the flag is still null. Neither card is highlighted, the button is
        // disabled and the disclaimer is invisible until the user picks a card.
        updateSelectedTerms()
        activity.binding.paymentOptionsApplyAccept.run {
            setOnClickListener { applyToAssignment() }
            // Uses the same test as the command choice in init, so the button label matches the
            // command that will run.
            setText(
                if (assignment?.assignToFirstResource ==
                    true
                ) {
                    R.string.assignment_action_accept_button_text
                } else {
                    R.string.assignment_action_apply_button_text
                }
            )
        }
    }

    /**
     * Needs all three terms values. If any is missing, it reports through handleUnexpectedData,
     * which finishes the activity, and returns without touching the views.
     */
    fun setupTerms() {
        val paymentTerms = assignment?.payment?.paymentTermsDays
        val discountTerms = assignment?.tieredPricing?.discountTerms
        val reducedPercent = assignment?.tieredPricing?.discountPercent

        if (paymentTerms == null || discountTerms == null || reducedPercent == null) {
            handleUnexpectedData("Assignment does not have necessary tiered pricing info ${assignment?.assignmentId}")
            return
        }

        // A positive day count uses the day-terms string, for example 30 giving that string with
        // 30. Zero or a negative value shows the immediate-payment text instead.
        if (paymentTerms > 0) {
            regularTerms.text = activity.resources.getString(R.string.payment_options_day_terms, paymentTerms)
        } else {
            regularTerms.text = activity.resources.getString(R.string.payment_options_immediate)
        }
        if (discountTerms > 0) {
            reducedTerms.text =
                activity.resources.getString(R.string.payment_options_day_terms, discountTerms)
        } else {
            reducedTerms.text = activity.resources.getString(R.string.payment_options_immediate)
        }

        // The regular card always shows a zero percent reduction, so the reduced card's
        // discountPercent reads as the difference between the two options.
        regularReduction.text = FormatUtils.formatPercent(BigDecimal.ZERO)
        // Resets both cards to one visible breakdown row and a hidden second row before the
        // pricing type adjusts them. This clears any second row left over from an earlier call,
        // since setupTerms is public.
        regularBreakdown.visibility = View.VISIBLE
        regularLabel.visibility = View.VISIBLE
        regularAdditionalBreakdown.visibility = View.GONE
        regularAdditionalLabel.visibility = View.GONE

        reducedReduction.text = FormatUtils.formatPercent(reducedPercent)
        reducedBreakdown.visibility = View.VISIBLE
        reducedLabel.visibility = View.VISIBLE
        reducedAdditionalBreakdown.visibility = View.GONE
        reducedAdditionalLabel.visibility = View.GONE

        // With no pricing, the breakdown rows keep the defaults set above and neither budget text
        // is written.
        assignment?.pricing?.let { pricing ->
            val maxHoursFormatter: NumberFormat = NumberFormat.getInstance()
            maxHoursFormatter.minimumFractionDigits = 0

            when (pricing.pricingType) {
                // A flat price has no rate to break down, so both cards show only terms, reduction
                // and budget.
                PricingType.FLAT_PRICE -> {
                    regularBreakdown.visibility = View.GONE
                    regularLabel.visibility = View.GONE
                    reducedBreakdown.visibility = View.GONE
                    reducedLabel.visibility = View.GONE
                }
                // The discount applies to the hourly rate only. Both cards label their rate with
                // the same maxHours.
                PricingType.PER_HOUR -> {
                    regularBreakdown.text = FormatUtils.localizedCurrencyString(pricing.perHour)
                    regularLabel.text = activity.resources.getString(
                        R.string.payment_options_hour,
                        maxHoursFormatter.format(pricing.maxHours)
                    )
                    // Built through PricingUtils.calculateReducedTotal from the regular hourly
                    // rate and reducedPercent.
                    val reducedAmountPerHour =
                        PricingUtils.calculateReducedTotal(pricing.perHour!!, reducedPercent)
                    reducedBreakdown.text =
                        FormatUtils.localizedCurrencyString(reducedAmountPerHour)
                    reducedLabel.text = activity.resources.getString(
                        R.string.payment_options_hour,
                        maxHoursFormatter.format(pricing.maxHours)
                    )
                }
                // Per-unit prices are formatted with FormatUtils' per-unit fraction digit bounds
                // on both cards, so the regular and reduced amounts show the same precision.
                PricingType.PER_UNIT -> {
                    regularBreakdown.text = FormatUtils.localizedCurrencyString(
                        pricing.perUnit,
                        FormatUtils.PER_UNIT_DEFAULT_MIN_FRACTION_DIGITS,
                        FormatUtils.PER_UNIT_DEFAULT_MAX_FRACTION_DIGITS
                    )
                    regularLabel.text = activity.resources.getString(
                        R.string.payment_options_unit,
                        maxHoursFormatter.format(pricing.maxUnits)
                    )
                    val reducedAmountPerUnit =
                        PricingUtils.calculateReducedTotal(pricing.perUnit!!, reducedPercent)
                    reducedBreakdown.text = FormatUtils.localizedCurrencyString(
                        reducedAmountPerUnit,
                        FormatUtils.PER_UNIT_DEFAULT_MIN_FRACTION_DIGITS,
                        FormatUtils.PER_UNIT_DEFAULT_MAX_FRACTION_DIGITS
                    )
                    reducedLabel.text = activity.resources.getString(
                        R.string.payment_options_unit,
                        maxHoursFormatter.format(pricing.maxUnits)
                    )
                }
                // Blended pricing fills both rows on each card: blendedPerHour for the
                // initialHours, and perAdditionalHour for up to maxAdditionalHours.
                PricingType.BLENDED_PER_HOUR -> {
                    regularBreakdown.text =
                        FormatUtils.localizedCurrencyString(pricing.blendedPerHour)
                    regularLabel.text = activity.resources.getString(
                        R.string.payment_options_hour,
                        maxHoursFormatter.format(pricing.initialHours)
                    )
                    // The second row is hidden by the reset above, so it is made visible here
                    // before its text is set.
                    regularAdditionalBreakdown.visibility = View.VISIBLE
                    regularAdditionalBreakdown.text = FormatUtils.localizedCurrencyString(
                        pricing.perAdditionalHour
                    )
                    regularAdditionalLabel.visibility = View.VISIBLE
                    regularAdditionalLabel.text = activity.resources.getString(
                        R.string.payment_options_additional_hour,
                        maxHoursFormatter.format(pricing.maxAdditionalHours)
                    )

                    // The initial and additional rates are each reduced separately by the same
                    // percent.
                    val reducedAmountFirstHour =
                        PricingUtils.calculateReducedTotal(pricing.blendedPerHour!!, reducedPercent)
                    reducedBreakdown.text =
                        FormatUtils.localizedCurrencyString(reducedAmountFirstHour)
                    reducedLabel.text = activity.resources.getString(
                        R.string.payment_options_hour,
                        maxHoursFormatter.format(pricing.initialHours)
                    )

                    val reducedAmountAdditionalHour =
                        PricingUtils.calculateReducedTotal(
                            pricing.perAdditionalHour!!,
                            reducedPercent
                        )
                    reducedAdditionalBreakdown.visibility = View.VISIBLE
                    reducedAdditionalBreakdown.text =
                        FormatUtils.localizedCurrencyString(reducedAmountAdditionalHour)
                    reducedAdditionalLabel.visibility = View.VISIBLE
                    reducedAdditionalLabel.text = activity.resources.getString(
                        R.string.payment_options_additional_hour,
                        maxHoursFormatter.format(pricing.maxAdditionalHours)
                    )
                }
                else -> Unit
            }

            // Both budgets come from the same pricing. The reduced one goes through
            // getReducedBudget with null for its two middle arguments and the discount percent
            // last.
            regularBudget.text = FormatUtils.localizedCurrencyString(PricingUtils.getBudget(pricing))
            reducedBudget.text = FormatUtils.localizedCurrencyString(
                PricingUtils.getReducedBudget(
                    pricing,
                    null,
                    null,
                    reducedPercent
                )
            )
        }
    }

    /**
     * Copies the mutable property into a local so that, after the null check below, Kotlin can
     * smart-cast it to a non-null Boolean for the if expression.
     */
    private fun updateSelectedTerms() {
        val reducedSelected = reducedPricingSelected

        regularContainer.root.run {
            // Comparing with == false and == true leaves both cards unselected while the flag is
            // null.
            isSelected = reducedSelected == false
        }
        reducedContainer.root.run {
            isSelected = reducedSelected == true
        }

        val pricingSelected = reducedSelected != null
        activity.binding.run {
            paymentOptionsApplyAccept.isEnabled = pricingSelected
            // INVISIBLE rather than GONE keeps the disclaimer's space in the layout, so nothing
            // shifts when a card is first chosen.
            paymentOptionsDisclaimer.visibility = if (pricingSelected) View.VISIBLE else View.INVISIBLE

            // Text is written only once a card is chosen. Before that the disclaimer stays
            // invisible.
            if (reducedSelected != null) {
                // The action verb and the disclaimer strings come from the application instance,
                // not from the activity.
                val context = EvdeDorApplication.getInstance()
                val actionVerb = context.getString(
                    if (assignment?.assignToFirstResource ==
                        true
                    ) {
                        R.string.payment_options_disclaimer_accepting
                    } else {
                        R.string.payment_options_disclaimer_applying
                    }
                )

                // Each option uses its own day count. For example, choosing the reduced card with
                // discountTerms 15 gives the days string with the verb and 15. The regular card
                // reads paymentTermsDays the same way, and zero or missing days give the immediate
                // text.
                paymentOptionsDisclaimer.text =
                    if (reducedSelected) {
                        if (assignment?.tieredPricing?.discountTerms != null && assignment!!.tieredPricing!!.discountTerms!! > 0) {
                            context.getString(
                                R.string.payment_options_disclaimer_days,
                                actionVerb,
                                assignment.tieredPricing!!.discountTerms
                            )
                        } else {
                            context.getString(R.string.payment_options_disclaimer_immediate, actionVerb)
                        }
                    } else {
                        if (assignment?.payment?.paymentTermsDays != null && assignment.payment!!.paymentTermsDays!! > 0) {
                            context.getString(
                                R.string.payment_options_disclaimer_days,
                                actionVerb,
                                assignment.payment!!.paymentTermsDays
                            )
                        } else {
                            context.getString(R.string.payment_options_disclaimer_immediate, actionVerb)
                        }
                    }
            }
        }
    }

    // User Interaction //

    private fun applyToAssignment() {
        // Passes the assignment, show and hide lambdas for the global loading view, and whether
        // the reduced option was chosen. A null flag would count as regular, but the button stays
        // disabled while the flag is null.
        command.doCommandForAssignmentWithTieredPricing(
            assignment,
            { activity.binding.globalLoading.showLoadingView() },
            { activity.binding.globalLoading.hideLoadingView() },
            reducedPricingSelected == true
        )
    }

    // Callback Handlers //

    fun handleApplicationSuccess() {
        // RESULT_OK tells the launching screen that the apply or accept went through, and for
        // which assignment.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("id", assignment?.id))
        // Runs after setResult so the caller receives RESULT_OK together with the assignment id
        // extra.
        activity.finish()
    }
    /**
     * Only insufficient requirements and scheduling conflicts get their own dialogs. Every other
     * failure type shows the generic apply-failed dialog.
     */
    fun handleApplicationFailed(failureType: AsyncAssignmentFailureType) {
        when (failureType) {
            AsyncAssignmentFailureType.INSUFFICIENT_REQUIREMENTS -> dialogHandler.showInsufficientRequirementsDialog()
            AsyncAssignmentFailureType.SCHEDULING_CONFLICT -> dialogHandler.showSchedulingConflictDialog()
            else -> dialogHandler.showGenericApplyFailedDialog()
        }
    }

    /**
     * Called when required pricing data is missing. It shows a short unknown-error toast, records
     * the message to Crashlytics as a Throwable that is never thrown, and closes the screen.
     */
    private fun handleUnexpectedData(message: String) {
        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        FirebaseCrashlytics.getInstance().recordException(Throwable(message))
        activity.finish()
    }
}
