/*
 * Runs the screen for composing a counter offer on an assignment. It offers a budget type and its
 * rate, unit and expense fields, optional tiered payment terms, a reschedule and expiry, plus a
 * note. The activity is the passive view of CounterofferPresenter. Text watchers and spinner
 * listeners turn every edit into a Pricing object or a setter call on the presenter. The presenter
 * calls back through the CounterofferView methods to fill fields, totals, the budget table, the
 * schedule and the error states. Date fields open a picker through the presenter and
 * DateTimePickerDialogController, and the chosen time comes back in onDateTimeSelected. Presenter
 * state is parcelled on save and handed back to subscribe on recreation.
 */
package com.evdedor.android.counteroffer

import android.widget.EditText
import com.evdedor.android.utils.currencyToBigDecimal
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.assignmentdetails.dialog.InsufficientRequirementsDialogFragment
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.model.AssignmentApplication
import com.evdedor.android.assignments.model.Pricing
import com.evdedor.android.assignments.model.Schedule
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.adapters.NoPaddingSpinnerAdapter
import com.evdedor.android.core.dialog.DateTimePickerDialogController
import com.evdedor.android.core.handlers.DialogHandler
import com.evdedor.android.core.network.ApplyError
import com.evdedor.android.counteroffer.controller.CounterofferPresenter
import com.evdedor.android.counteroffer.controller.CounterofferPresenterState
import com.evdedor.android.databinding.ActivityNewCounterOfferBinding
import com.evdedor.android.utils.Budget
import com.evdedor.android.utils.CurrencyTextWatcher
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.HintAdapter
import com.evdedor.android.utils.PriceTag
import com.evdedor.android.utils.equalsZero
import com.evdedor.android.utils.imageSpanString
import timber.log.Timber
import java.math.BigDecimal
import java.util.Calendar

/**
 * Blank text gives null instead of a parsed value, so empty fields become null slots in the
 * Pricing built by updateAssignmentApplication.
 */
private fun EditText.getCurrencyBigDecimalValue() = text.toString().takeIf { it.isNotBlank() }?.currencyToBigDecimal()

/**
 * Holds no pricing logic of its own. It reads the views and forwards values to the presenter, and
 * renders whatever the presenter pushes back through the view interface.
 */
class NewCounterofferActivity : BaseModalActivity(),
    CounterofferPresenter.CounterofferView,
    DateTimePickerDialogController.DateTimePickerDialogCallback {

    // Created lazily on first access. The root and snackbar parent returned below both come from
    // this one inflation.
    val binding: ActivityNewCounterOfferBinding by lazy { ActivityNewCounterOfferBinding.inflate(layoutInflater) }

    override fun getSnackBarParentId(): Int = binding.counterofferRoot.id

    override fun getRootView(): View = binding.root

    // Based on state variable
    private var selectedType: BudgetType? = null

    // Instance Variables
    var presenter: CounterofferPresenter? = null
        // Only this class assigns the presenter. onDestroy nulls it, which turns every later
        // presenter?. call into a no-op.
        private set
    // Stays -1 when the launching intent has no assignmentId extra, and that value is still passed
    // to subscribe.
    private var assignmentId: Long = -1
    // Remembers which date field opened the picker, so onDateTimeSelected knows where the chosen
    // time belongs.
    private var selectedDateView: TextView? = null
    private var dateTimePickerDialogController: DateTimePickerDialogController? = null
    private var budgetTypeAdapter: ArrayAdapter<String>? = null

    // Replaced each time a marketplace fee row is drawn. The fee label's clickable span uses
    // whichever handler is current.
    private var marketplaceDialogHandler: DialogHandler? = null

    // Currency formatting watcher
    private var currencyTextWatcher: CurrencyTextWatcher? = CurrencyTextWatcher()

    // The toast uses the application instance as its context, then the screen finishes, since
    // nothing is left to show without an assignment.
    override fun showError(throwable: Throwable) {
        Timber.e("CounterofferActivity (assignmentFetchFailed) ${throwable.message}")
        Toast.makeText(
            EvdeDorApplication.getInstance(),
            R.string.error_unknown,
            Toast.LENGTH_SHORT
        ).show()
        finish() // quit if this condition occurs
    }

    override fun getMenuResId(): Int = 0 // No menu on this modal dialog...

    // Every watcher and listener is attached before the presenter subscribes. That way, values the
    // presenter writes into the fields during subscribe pass through the watchers and reach
    // updateAssignmentApplication.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assignmentId = intent.getLongExtra("assignmentId", -1L)
        // Additional notes field OnTextChanged listener
        binding.counterofferAdditionalNotesEdit.addTextChangedListener(AdditionalNotesTextWatcher())
        // Setup budget and submit fields
        setUpBudgetTypeSpinner()
        setUpSubmit()
        // Setup Text Fields
        setUpCounterofferTextWatchers()
        setUpCounterofferCurrencyWatchers()
        // Schedule things
        setupScheduleListeners()
        // Built after the listeners but before the presenter, so a picker request from the
        // presenter during subscribe has a controller to use.
        dateTimePickerDialogController = DateTimePickerDialogController(this, this)

        presenter = CounterofferPresenter(this)
        // On a fresh start the state is null. After recreation it is the parcel stored by
        // onSaveInstanceState under PRESENTER_STATE_KEY.
        presenter?.subscribe(assignmentId, savedInstanceState?.getParcelable<CounterofferPresenterState>(PRESENTER_STATE_KEY))
    }

    // A single watcher instance is shared by the five pricing fields. Any change rebuilds the full
    // Pricing from the current texts instead of patching a single value.
    private fun setUpCounterofferTextWatchers() {
        val textChangedListener = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateAssignmentApplication()
            }
        }

        // These listeners are registered before setUpCounterofferCurrencyWatchers runs, so on the
        // rate and expense fields this watcher comes first in the listener list.
        binding.counterofferRate1Edit.addTextChangedListener(textChangedListener)
        binding.counterofferUnit1Edit.addTextChangedListener(textChangedListener)
        binding.counterofferRate2Edit.addTextChangedListener(textChangedListener)
        binding.counterofferUnit2Edit.addTextChangedListener(textChangedListener)
        binding.counterofferExpenseEdit.addTextChangedListener(textChangedListener)
    }

    // Unit fields get no currency formatting and keep plain numbers, which matches
    // updateBudgetFields writing them with toPlainString.
    private fun setUpCounterofferCurrencyWatchers() {
        binding.counterofferRate1Edit.addTextChangedListener(currencyTextWatcher)
        binding.counterofferRate2Edit.addTextChangedListener(currencyTextWatcher)
        binding.counterofferExpenseEdit.addTextChangedListener(currencyTextWatcher)
    }

    // -- Scheduling -- //

    private fun setupScheduleListeners() {

        // Both buttons only flip the presenter's scheduleEditMode flag. Showing the panel and
        // reading the entered schedule happen in updateScheduleEditMode.
        binding.counterofferRescheduleDoneCancel.setOnClickListener {
            presenter?.scheduleEditMode = false
        }

        binding.counterofferRescheduleDateTime.setOnClickListener {
            presenter?.scheduleEditMode = true
        }

        binding.counterofferRescheduleLayout.rescheduleTypeRadioGroup.setOnCheckedChangeListener { radioGroup: RadioGroup, checkedId: Int ->
            onRescheduleRadioChange(radioGroup, checkedId)
        }

        // The three reschedule fields and the expiry field share onDateFieldFocus, which tells
        // them apart by view id.
        binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.setOnClickListener { onDateFieldFocus(it) }

        binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.setOnClickListener { onDateFieldFocus(it) }

        binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.setOnClickListener { onDateFieldFocus(it) }

        binding.counterofferOfferExpiresDateTime.setOnClickListener { onDateFieldFocus(it) }
    }

    // The presenter's state is saved after the superclass call. A null presenter stores null,
    // which onCreate then passes to subscribe as no saved state.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val savedState = presenter?.getSavedState()
        outState.putParcelable(PRESENTER_STATE_KEY, savedState)
    }

    // References are dropped after destruction, so late callbacks that reach the presenter through
    // presenter?. do nothing.
    override fun onDestroy() {
        super.onDestroy()

        budgetTypeAdapter = null
        paymentOptionsAdapter = null
        presenter = null
        currencyTextWatcher = null
    }

    // -- Budget Type -- //

    enum class BudgetType(@StringRes val displayNameResId: Int) {
        FLAT_FEE(R.string.counteroffer_budget_type_flat_fee),
        HOURLY(R.string.counteroffer_budget_type_hourly),
        UNIT(R.string.counteroffer_budget_type_unit),
        BLENDED(R.string.counteroffer_budget_type_blended)
    }

    fun setUpBudgetTypeSpinner() {
        // Display names are resolved once here, in the same order as values(), which keeps
        // position and ordinal aligned.
        val budgetTypeValues = BudgetType.values().map { getString(it.displayNameResId) }
        budgetTypeAdapter = NoPaddingSpinnerAdapter(
            this,
            R.layout.global_dropdown_item_1line_selected_item_contrast,
            budgetTypeValues
        )

        binding.counterofferBudgetTypeSpinner.adapter = budgetTypeAdapter
        binding.counterofferBudgetTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Indexes values() directly by spinner position, relying on the adapter having
                    // exactly one entry per enum constant.
                    presenter?.setBudgetType(BudgetType.values()[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }
    }

    // When disabled, the spinner and label are only hidden, and the existing adapter is left in
    // place. When enabled, a new adapter and listener are installed on every call, and the two
    // entries are built from minQuantity, proRate and maxQuantity.
    override fun updatePaymentOptions(
        enabled: Boolean,
        minQuantity: Long?,
        maxQuantity: Long?,
        proRate: BigDecimal?,
        setSelection: Boolean,
        shouldSelectSecond: Boolean
    ) {
        val visibility = if (enabled) View.VISIBLE else View.GONE
        binding.counterofferPaymentOptionsSpinner.visibility = visibility
        binding.counterofferPaymentOptionsSpinnerLabel.visibility = visibility

        if (visibility == View.VISIBLE) {
            val values = arrayOf<String>(
                getString(R.string.counteroffer_payment_options_dropdown_no_reduction, minQuantity),
                getString(R.string.counteroffer_payment_options_dropdown, proRate, maxQuantity)
            )
            paymentOptionsAdapter = TierSelectionAdapter(values)
            binding.counterofferPaymentOptionsSpinner.adapter = paymentOptionsAdapter
            binding.counterofferPaymentOptionsSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Passes the raw spinner position, so the presenter has to interpret
                        // positions using the same layout TierSelectionAdapter produces.
                        presenter?.setTieredPricingSelection(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // do nothing
                    }
                }
            // Only selects programmatically when asked. The index chosen is 2 or 1, which sets the
            // spinner's position in TierSelectionAdapter.
            if (setSelection) {
                binding.counterofferPaymentOptionsSpinner.setSelection(if (shouldSelectSecond) 2 else 1)
            }
        }
    }

    // Records the type first, then clears the fields. Each clear fires the pricing watcher, so the
    // rebuilt Pricing already uses the new type's slots and empty values.
    override fun updateSelectedBudgetType(type: BudgetType) {
        selectedType = type
        // Keeps the type spinner in step when the presenter sets the type, for example after
        // restoring state.
        binding.counterofferBudgetTypeSpinner.setSelection(type.ordinal)

        // Reset all fields to their default visibility and clear them
        binding.counterofferRate1Layout.visibility = View.VISIBLE
        binding.counterofferRate1Edit.text?.clear()
        binding.counterofferUnit1Layout.visibility = View.VISIBLE
        binding.counterofferUnit1Edit.text?.clear()
        binding.counterofferRate2Layout.visibility = View.GONE
        binding.counterofferRate2Edit.text?.clear()
        binding.counterofferUnit2Layout.visibility = View.GONE
        binding.counterofferUnit2Edit.text?.clear()
        binding.counterofferExpenseEdit.text?.clear()

        // Activate specific fields if necessary
        when (selectedType) {
            BudgetType.FLAT_FEE -> {
                binding.counterofferUnit1Layout.visibility = View.GONE
                binding.counterofferRate1Layout.hint = getString(R.string.counteroffer_flat_fee_hint)
            }
            BudgetType.HOURLY -> {
                binding.counterofferRate1Layout.hint = getString(R.string.counteroffer_hourly_rate_hint)
                binding.counterofferUnit1Layout.hint = getString(R.string.counteroffer_max_hours_hint)
            }
            BudgetType.UNIT -> {
                binding.counterofferRate1Layout.hint = getString(R.string.counteroffer_unit_rate_hint)
                binding.counterofferUnit1Layout.hint = getString(R.string.counteroffer_max_units_hint)
            }
            BudgetType.BLENDED -> {
                binding.counterofferRate2Layout.visibility = View.VISIBLE
                binding.counterofferUnit2Layout.visibility = View.VISIBLE
                binding.counterofferRate1Layout.hint = getString(R.string.counteroffer_initial_hourly_rate_hint)
                binding.counterofferUnit1Layout.hint = getString(R.string.counteroffer_initial_max_hours_hint)
                binding.counterofferRate2Layout.hint = getString(R.string.counteroffer_additional_hour_rate_hint)
                binding.counterofferUnit2Layout.hint = getString(R.string.counteroffer_additional_max_hours_hint)
            }
            // selectedType has just been given a non-null value, and this arm is there only to
            // satisfy the nullable when.
            null -> {}
        }
        // Unit rates are given 3 decimal places, while every other type gets 2, matching
        // centsValueToRepresent in updateBudgetFields.
        currencyTextWatcher?.truncateCentsValue = if (type == BudgetType.UNIT) 3 else 2
    }

    // A null argument leaves that field's current text alone. Writing a field fires its watchers,
    // so a Pricing rebuild follows each value that is set.
    override fun updateBudgetFields(
        negotiableRate1: BigDecimal?,
        negotiableUnit1: BigDecimal?,
        negotiableRate2: BigDecimal?,
        negotiableUnit2: BigDecimal?
    ) {
        // unit rates use a different cents value than the other types
        val centsValueToRepresent = if (selectedType == BudgetType.UNIT) 3 else 2

        negotiableRate1?.let {
            // Rates are formatted with 2 and centsValueToRepresent, so for UNIT the rate text can
            // carry a third decimal.
            binding.counterofferRate1Edit.setText(FormatUtils.localizedCurrencyString(it, 2, centsValueToRepresent))
        }

        negotiableUnit1?.let {
            // Units drop trailing zeros and avoid exponent form. For example 8.00 becomes "8", and
            // 10.00 becomes "10" rather than 1E+1.
            binding.counterofferUnit1Edit.setText(it.stripTrailingZeros().toPlainString())
        }

        negotiableRate2?.let {
            binding.counterofferRate2Edit.setText(FormatUtils.localizedCurrencyString(it, 2, centsValueToRepresent))
        }

        negotiableUnit2?.let {
            binding.counterofferUnit2Edit.setText(it.stripTrailingZeros().toPlainString())
        }
    }

    // Fills the assignment's own budget table from the presenter's list. Visibility is only
    // switched on, never back off, and tags not handled here are skipped.
    override fun updateCurrentBudget(list: List<Budget>) {
        val assignmentBudget = binding.includeAssignmentBudgetTable

        list.forEach { budget ->
            when (budget.priceTag) {
                // These four tags write to the same label and amount row, so if the list holds
                // several of them, the last one wins.
                PriceTag.FLAT_PRICE,
                PriceTag.PER_UNIT,
                PriceTag.PER_HOUR,
                PriceTag.BLENDED_PER_HOUR ->
                    assignmentBudget.let {
                        it.assignmentBudgetPriceTypeLabel.text = budget.label
                        it.assignmentBudgetPriceTypeAmount.text = budget.currencyString
                    }

                PriceTag.ADDITIONAL_PER_HOUR ->
                    assignmentBudget.let {
                        it.assignmentBudgetAdditionalHoursLabel.visibility = View.VISIBLE
                        it.assignmentBudgetAdditionalHoursRate.visibility = View.VISIBLE
                        it.assignmentBudgetAdditionalHoursLabel.text = budget.label
                        it.assignmentBudgetAdditionalHoursRate.text = budget.currencyString
                    }

                // Besides showing the fee row, this rebuilds the marketplace info dialog handler
                // through showMarketplaceBudgetBreakdown.
                PriceTag.MARKETPLACE_FEE ->
                    assignmentBudget.let {
                        it.marketplaceFeeRegularFrameLayout.visibility = View.VISIBLE
                        it.includeMarketplaceFeeRegularItem.assignmentBudgetMarketplaceFeeViewsGroup.visibility = View.VISIBLE
                        showMarketplaceBudgetBreakdown(budget)
                    }

                PriceTag.TOTAL ->
                    assignmentBudget.let {
                        it.assignmentBudgetTotalViewsGroup.visibility = View.VISIBLE
                        it.assignmentBudgetTotalLabel.text = budget.label
                        it.assignmentBudgetTotalAmount.text = budget.currencyString
                    }
                else -> {}
            }
        }
    }

    // -- Totals -- //

    override fun updateTotalsViews(
        total: BigDecimal,
        marketplaceFeePercent: Long?
    ) {
        // A total equal to zero shows a dash instead of a formatted zero amount.
        binding.counterofferTotal.text = if (total.equalsZero()) getString(R.string.global_dash) else FormatUtils.localizedCurrencyString(total)

        // The disclaimer is shown only when a fee percent is given, and it is hidden otherwise.
        marketplaceFeePercent?.let {
            binding.counterofferTermsDisclaimer.text = getString(R.string.counter_offer_disclaimer, marketplaceFeePercent)
            binding.counterofferTermsDisclaimer.visibility = View.VISIBLE
        } ?: run {
            binding.counterofferTermsDisclaimer.visibility = View.GONE
        }
    }

    // Maps the visible fields onto Pricing's 22 positional slots. Flat fee uses slot 1, hourly
    // slots 2–3, blended slots 4–7 and unit slots 8–9, and the expense always goes in slot 16.
    // Every other slot is null. Changing Pricing's parameter order would silently shift these
    // values into the wrong fields.
    private fun updateAssignmentApplication() {
        selectedType?.let { budgetType ->
            // Prepare subset of fields; Pricing takes its values by position
            val assignmentApplication = when (budgetType) {
                BudgetType.FLAT_FEE -> Pricing(
                    binding.counterofferRate1Edit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    binding.counterofferExpenseEdit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null
                )
                BudgetType.HOURLY -> Pricing(
                    null,
                    binding.counterofferRate1Edit.getCurrencyBigDecimalValue(),
                    binding.counterofferUnit1Edit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    binding.counterofferExpenseEdit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null
                )
                BudgetType.UNIT -> Pricing(
                    null, null, null, null, null, null, null,
                    binding.counterofferRate1Edit.getCurrencyBigDecimalValue(),
                    binding.counterofferUnit1Edit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null,
                    binding.counterofferExpenseEdit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null
                )
                BudgetType.BLENDED -> Pricing(
                    null, null, null,
                    binding.counterofferRate1Edit.getCurrencyBigDecimalValue(),
                    binding.counterofferUnit1Edit.getCurrencyBigDecimalValue(),
                    binding.counterofferRate2Edit.getCurrencyBigDecimalValue(),
                    binding.counterofferUnit2Edit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null, null, null,
                    binding.counterofferExpenseEdit.getCurrencyBigDecimalValue(),
                    null, null, null, null, null, null
                )
            }
            // Sent on every text change, so the presenter always holds the latest full set of
            // values for the selected type.
            presenter?.setAssignmentApplication(assignmentApplication)
        }
    }

    // -- Submission -- //

    override fun showLoading() = binding.counterofferLoading.showLoadingView()

    override fun hideLoading() = binding.counterofferLoading.hideLoadingView()

    override fun updateSubmit(enabled: Boolean) {
        binding.counterofferSubmit.isEnabled = enabled
    }

    private fun setUpSubmit() {
        // The button only triggers submit. Enabling it and handling the outcome come back through
        // updateSubmit and the handle or show methods.
        binding.counterofferSubmit.setOnClickListener { presenter?.submit() }
    }

    // Returns the presenter's result intent to the caller with RESULT_OK and closes the screen.
    override fun handleSubmitSuccess(result: Intent) {
        setResult(RESULT_OK, result)
        finish()
    }

    override fun sendSubmitSuccessAnalytics(
        assignment: Assignment,
        application: AssignmentApplication
    ) {
        analyticsHandler.sendCounterOfferSuccessAnalytics(assignment, application)
    }

    // The dialog needs an assignmentId and a screen that is not finishing. Failure analytics are
    // sent in every case.
    override fun showInsufficientRequirementsDialog(error: ApplyError.ApplyValidationError) {
        error.assignmentId?.takeIf { !isFinishing }?.let {
            DialogUtils.getRequirementsNotMetFailureDialogApply(it)
                .show(supportFragmentManager, InsufficientRequirementsDialogFragment::class.java.name)
        }
        sendFailureAnalytics(error)
    }

    override fun showSchedulingConflictErrorDialog(error: ApplyError.ApplyValidationError) {
        if (!isFinishing) {
            DialogUtils.getSchedulingConflictErrorDialog(false)
                .show(supportFragmentManager, "1016")
        }
        sendFailureAnalytics(error)
    }

    // The error's friendly message is logged and shown in a snackbar, then reported as a failure.
    override fun showApplyMessageError(error: ApplyError.ApplyMessageError) {
        val errorMessage = error.friendlyErrorMessage
        Timber.e("CounterofferActivity $errorMessage")
        showSnackBarCustomMessage(errorMessage)
        sendFailureAnalytics(error)
    }

    // The dialog is skipped while finishing. Analytics are sent only when an error object is
    // present.
    override fun showCounterofferFailureDialog(e: ApplyError?) {
        if (!isFinishing) {
            DialogUtils.getCounterOfferFailureDialog()
                .show(supportFragmentManager, ConfirmationDialogFragment::class.java.name)
        }
        if (e != null) {
            sendFailureAnalytics(e)
        }
    }

    // Reduces every failure type to its message and code for the analytics call.
    private fun sendFailureAnalytics(applyError: ApplyError) {
        val errorMessage = applyError.errorMessage
        val errorCode = applyError.errorCode
        analyticsHandler.sendCounterofferFailureAnalytics(errorMessage, errorCode)
    }

    // A resolved start time means a specific-time reschedule. Anything else, including a null
    // schedule, is shown as a window built from the resolved begin and end.
    override fun updateSchedule(schedule: Schedule?) {
        schedule?.resolvedStart?.let {
            binding.counterofferRescheduleTitle.text = getString(R.string.counteroffer_reschedule_specific_date_title)
            binding.counterofferRescheduleDateTime.text = FormatUtils.formatRescheduleDateTime(it)
        } ?: kotlin.run {
            binding.counterofferRescheduleTitle.text = getString(R.string.counteroffer_reschedule_window_title)
            val fromDateTimeString: String? = schedule?.resolvedWindowBegin?.let { FormatUtils.formatRescheduleDateTime(it) }
            val toDateTimeString: String? = schedule?.resolvedWindowEnd?.let { FormatUtils.formatRescheduleDateTime(it) }
            binding.counterofferRescheduleDateTime.text = String.format("%s - %s", fromDateTimeString, toDateTimeString)
        }
    }

    // A null expiration clears the text.
    override fun updateExpiration(expirationMillis: Long?) {
        binding.counterofferOfferExpiresDateTime.text = expirationMillis?.let { FormatUtils.formatRescheduleDateTime(it) }
    }

    // Leaving edit mode commits what the panel holds. Without a readable or valid schedule,
    // presenter.updateSchedule() is called with no argument. A valid specific time or window is
    // checked against the current time, and only then pushed along with an expiry check.
    override fun updateScheduleEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            binding.counterofferRescheduleLayout.root.visibility = View.VISIBLE
            binding.counterofferRescheduleDoneCancel.visibility = View.VISIBLE
        } else {
            binding.counterofferRescheduleLayout.root.visibility = View.GONE
            binding.counterofferRescheduleDoneCancel.visibility = View.GONE
            val schedule = makeScheduleFromView()

            schedule?.let {
                if (!it.isValid) {
                    presenter?.updateSchedule()
                    // Because let is inline, this return leaves updateScheduleEditMode itself, not
                    // just the lambda.
                    return
                } else if (binding.counterofferRescheduleLayout.rescheduleSpecificTime.isChecked) {
                    val millis = FormatUtils.getRescheduleMillsFromString(
                        binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.text.toString()
                    )
                    // A null result here means no presenter, which falls through to the
                    // no-argument updateSchedule call below.
                    val isValid = presenter?.validateSpecificDateTimeSelected(Calendar.getInstance().timeInMillis, millis)
                    isValid?.let { newValidation ->
                        if (newValidation) {
                            presenter?.updateSchedule(it)
                            presenter?.validateExpiryDate()
                        } else {
                            // A failed check leaves the schedule untouched without calling the
                            // presenter again.
                            return
                        }
                    } ?: kotlin.run {
                        presenter?.updateSchedule()
                        return
                    }
                } else if (binding.counterofferRescheduleLayout.rescheduleDuringTimeWindow.isChecked) {
                    // The window check uses both ends read from the field texts, so it reflects
                    // what is shown, not what the picker last returned.
                    val fromMillis = FormatUtils.getRescheduleMillsFromString(
                        binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.text.toString()
                    )
                    val toMillis = FormatUtils.getRescheduleMillsFromString(
                        binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.text.toString()
                    )
                    val isValid = presenter?.validateWindowDateTimeSelected(Calendar.getInstance().timeInMillis, fromMillis, toMillis)
                    isValid?.let { newValidation ->
                        if (newValidation) {
                            presenter?.updateSchedule(it)
                            presenter?.validateExpiryDate()
                        } else {
                            return
                        }
                    } ?: kotlin.run {
                        presenter?.updateSchedule()
                        return
                    }
                } else {
                    presenter?.updateSchedule()
                }
            } ?: kotlin.run {
                presenter?.updateSchedule()
            }
        }
    }

    // Returns null when no radio button is checked or when a needed field's text does not parse. A
    // window schedule needs both ends to parse.
    private fun makeScheduleFromView(): Schedule? {
        var schedule: Schedule? = null
        val checkedRadioButtonId = binding.counterofferRescheduleLayout.rescheduleTypeRadioGroup.checkedRadioButtonId

        when (checkedRadioButtonId) {
            binding.counterofferRescheduleLayout.rescheduleDuringTimeWindow.id -> {
                FormatUtils.getRescheduleMillsFromString(
                    binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.text.toString()
                )?.let { fromMillis ->
                    FormatUtils.getRescheduleMillsFromString(
                        binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.text.toString()
                    )?.let { toMillis ->
                        schedule = Schedule.builder()
                            .startWindowBegin(fromMillis)
                            .startWindowEnd(toMillis)
                            .build()
                    }
                }
            }
            binding.counterofferRescheduleLayout.rescheduleSpecificTime.id -> kotlin.run {
                FormatUtils.getRescheduleMillsFromString(
                    binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.text.toString()
                )?.let { millis ->
                    schedule = Schedule.builder()
                        .start(millis)
                        .build()
                }
            }
        }
        return schedule
    }

    // Reads all current date values before opening a picker, so the presenter can bound the new
    // choice. Values are taken only from the mode that is checked, and the expiry is always read.
    internal fun onDateFieldFocus(view: View) {
        if (view is TextView) {
            // Remembered so onDateTimeSelected knows which field triggered the picker
            selectedDateView = view

            // Time valued values
            val now = Calendar.getInstance().timeInMillis
            // Window ends are null unless the window radio is checked, so a stale window text does
            // not limit the pickers in specific-time mode.
            val windowBeginValue = if (binding.counterofferRescheduleLayout.rescheduleDuringTimeWindow.isChecked) FormatUtils.getRescheduleMillsFromString(
                binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.text.toString()
            ) else null
            val windowEndValue = if (binding.counterofferRescheduleLayout.rescheduleDuringTimeWindow.isChecked) FormatUtils.getRescheduleMillsFromString(
                binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.text.toString()
            ) else null
            val specificTimeValue = if (binding.counterofferRescheduleLayout.rescheduleSpecificTime.isChecked) FormatUtils.getRescheduleMillsFromString(
                binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.text.toString()
            ) else null
            val newExpirationValue = FormatUtils.getRescheduleMillsFromString(
                binding.counterofferOfferExpiresDateTime.text.toString()
            )

            when (view.id) {
                binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.id -> {
                    presenter?.showFromDateTimePicker(now, windowBeginValue, windowEndValue)
                }

                binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.id -> {
                    presenter?.showToDateTimePicker(now, windowBeginValue, windowEndValue)
                }

                binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.id -> {
                    presenter?.showSpecificDateTimePicker(now, specificTimeValue)
                }

                binding.counterofferOfferExpiresDateTime.id -> {
                    // The expiry picker gets the window end and the specific time as well as the
                    // current expiry, so its bounds follow whichever reschedule mode is active.
                    presenter?.showExpiryDateTimePicker(now, newExpirationValue, windowEndValue, specificTimeValue)
                }
            }
        }
    }

    // Shows the fields for the chosen mode, hides the other mode's errors, and refreshes Done or
    // Cancel from the current texts. Any other id, such as a cleared group, hides all three
    // fields.
    private fun onRescheduleRadioChange(radioGroup: RadioGroup, checkedId: Int) {

        when (checkedId) {
            binding.counterofferRescheduleLayout.rescheduleSpecificTime.id -> {
                binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.visibility = View.VISIBLE
                binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.visibility = View.GONE
                binding.counterofferRescheduleLayout.rescheduleSpecificDateTimeError.visibility = View.GONE
                binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.visibility = View.GONE
                binding.counterofferRescheduleLayout.rescheduleWindowToDateTimeError.visibility = View.GONE
                updateDoneCancelViewText(
                    presenter?.validateSpecificDateTimeSelected(
                        Calendar.getInstance().timeInMillis,
                        FormatUtils.getRescheduleMillsFromString(
                            binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.text.toString()
                        )
                    )
                )
            }
            binding.counterofferRescheduleLayout.rescheduleDuringTimeWindow.id -> {
                binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.visibility = View.GONE
                binding.counterofferRescheduleLayout.rescheduleSpecificDateTimeError.visibility = View.GONE
                binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.visibility = View.VISIBLE
                binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.visibility = View.VISIBLE
                updateDoneCancelViewText(
                    presenter?.validateWindowDateTimeSelected(
                        Calendar.getInstance().timeInMillis,
                        FormatUtils.getRescheduleMillsFromString(
                            binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.text.toString()
                        ),
                        FormatUtils.getRescheduleMillsFromString(
                            binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.text.toString()
                        )
                    )
                )
            }
            else -> {
                binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.visibility = View.GONE
                binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.visibility = View.GONE
                binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.visibility = View.GONE
            }
        }
    }

    // For the expiry field, the presenter is updated before validation, so validateExpiryDate sees
    // the new value. The field text is written last, which means the window check still reads the
    // other end from its existing text.
    override fun onDateTimeSelected(timeInMillis: Long) {
        selectedDateView?.let { selectedView ->
            when (selectedView.id) {
                binding.counterofferOfferExpiresDateTime.id -> {
                    presenter?.updateExpiration(timeInMillis)
                }
            }

            validateDateTimeFields(selectedView.id, timeInMillis)

            selectedView.text = FormatUtils.formatRescheduleDateTime(timeInMillis)
        }
    }

    inner class AdditionalNotesTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // do nothing
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // do nothing
        }

        /**
         * Sends the full note text on every change, and null when the editable is null.
         */
        override fun afterTextChanged(editable: Editable?) {
            presenter?.updateApplicationMessage(editable?.toString())
        }
    }

    // Set by updatePaymentOptions each time tiered options are enabled, and cleared in onDestroy.
    private var paymentOptionsAdapter: TierSelectionAdapter? = null

    // Wraps the two tier entries in HintAdapter together with a separate hint layout. Positions
    // reported by the payment options spinner therefore follow HintAdapter's arrangement.
    inner class TierSelectionAdapter(displayValues: Array<String>) :
        HintAdapter(
            NoPaddingSpinnerAdapter(
                this@NewCounterofferActivity,
                R.layout.global_dropdown_item_1line_selected_item_contrast,
                displayValues
            ),
            R.layout.new_counteroffer_activity_tier_selection_dropdown_hint,
            this@NewCounterofferActivity
        )

    // For the field just picked, the new time replaces the parsed text of that field. The opposite
    // window end is still read from its text. Only reschedule fields update the Done or Cancel
    // label, while expiry goes to the presenter's own check.
    private fun validateDateTimeFields(viewId: Int?, timeInMillis: Long?) {
        viewId?.let {
            // Do corresponding view validation
            val now = Calendar.getInstance().timeInMillis

            when (viewId) {
                binding.counterofferRescheduleLayout.rescheduleSpecificDateTime.id -> updateDoneCancelViewText(
                    presenter?.validateSpecificDateTimeSelected(now, timeInMillis)
                )
                binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.id -> {
                    val endTimeInMillis = FormatUtils.getRescheduleMillsFromString(
                        binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.text.toString()
                    )
                    updateDoneCancelViewText(
                        presenter?.validateWindowDateTimeSelected(now, timeInMillis, endTimeInMillis)
                    )
                }
                binding.counterofferRescheduleLayout.rescheduleWindowToDateTime.id -> {
                    val startTimeInMillis = FormatUtils.getRescheduleMillsFromString(
                        binding.counterofferRescheduleLayout.rescheduleWindowFromDateTime.text.toString()
                    )
                    updateDoneCancelViewText(
                        presenter?.validateWindowDateTimeSelected(now, startTimeInMillis, timeInMillis)
                    )
                }
                binding.counterofferOfferExpiresDateTime.id -> presenter?.validateExpiryDate()
            }
        }
    }

    private fun showMarketplaceBudgetBreakdown(budget: Budget) {
        // The span is attached to the fee label's image, and its click opens the current
        // marketplaceDialogHandler when that handler allows it.
        val marketplaceFeeClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Show dialog on click of the marketplace fee icon drawable
                marketplaceDialogHandler?.showDialogIfPossible()
            }
        }

        // Initialising marketplace fee group views
        binding.includeAssignmentBudgetTable.includeMarketplaceFeeRegularItem.assignmentBudgetMarketplaceFeeViewsGroup.visibility =
            View.VISIBLE

        binding.includeAssignmentBudgetTable.includeMarketplaceFeeRegularItem.assignmentBudgetMarketplaceLabel.text =
            budget.label?.let { it.imageSpanString(this, marketplaceFeeClickableSpan) }
        // A TextView only passes taps to a ClickableSpan when it has a movement method like
        // LinkMovementMethod.
        binding.includeAssignmentBudgetTable.includeMarketplaceFeeRegularItem.assignmentBudgetMarketplaceLabel.movementMethod =
            LinkMovementMethod.getInstance()
        binding.includeAssignmentBudgetTable.includeMarketplaceFeeRegularItem.assignmentBudgetMarketplaceFee.text =
            budget.currencyString
        // Creates the handler after the span is set up. The span reads marketplaceDialogHandler
        // only on click, so it picks up this new instance.
        marketplaceInfoDialog()
    }

    // Each call creates a fresh DialogHandler and adds it as a lifecycle observer, so repeated
    // marketplace rows register one observer per call.
    private fun marketplaceInfoDialog() {
        marketplaceDialogHandler = DialogHandler(
            supportFragmentManager,
            DialogUtils.getMarketplaceInfoDialog(),
            "1035"
        )
        lifecycle.addObserver(marketplaceDialogHandler as DialogHandler)
    }

    // Only a true result reads Done. Both false and null, the latter when there is no presenter,
    // read Cancel.
    private fun updateDoneCancelViewText(isValid: Boolean?) {
        binding.counterofferRescheduleDoneCancel.text =
            if (isValid == true) getString(R.string.counteroffer_reschedule_done) else getString(R.string.counteroffer_reschedule_cancel)
    }

    // Delegates to the controller built in onCreate, passing the starting time and the optional
    // bounds.
    override fun showDateTimePicker(
        initialDate: Long,
        fromDate: Long?,
        toDate: Long?
    ) {
        dateTimePickerDialogController?.show(initialDate, fromDate, toDate)
    }

    override fun showSpecificDateTimeError(show: Boolean) {
        binding.counterofferRescheduleLayout.rescheduleSpecificDateTimeError.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun showFromDateTimeError(show: Boolean) {
        binding.counterofferRescheduleLayout.rescheduleSpecificDateTimeError.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun showToDateTimeError(show: Boolean) {
        binding.counterofferRescheduleLayout.rescheduleWindowToDateTimeError.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    // Toggles the expiry error view, which sits outside the reschedule layout.
    override fun showExpiryDateTimeError(show: Boolean) {
        binding.counterofferExpirationDateTimeError.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate for the presenter's parcelled
         * state.
         */
        private const val PRESENTER_STATE_KEY = "PRESENTER_STATE_KEY"
    }
}
