/*
 * Runs a counteroffer screen. It loads an assignment from the service, or restores one from saved
 * state, and pushes its budget, payment terms, schedule and expiration to an optional view. It
 * keeps a working AssignmentApplication that edits replace through its with* methods, always
 * assigning the result back to the property. Most edit paths (schedule edit mode, schedule,
 * expiration, message, pricing, tiered selection) end in validateSubmitStatus, which enables or
 * disables submit. subscribe has to run first, since assignment stays null until a fetch or a
 * restore sets it, and submit sends the draft and routes any failure to a dialog chosen by its
 * error type.
 */
package com.evdedor.android.counteroffer.controller

import android.content.Intent
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.commands.AsyncAssignmentFailureType
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.model.AssignmentApplication
import com.evdedor.android.assignments.model.Pricing
import com.evdedor.android.assignments.model.Schedule
import com.evdedor.android.core.network.ApplyError
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.counteroffer.NewCounterofferActivity
import com.evdedor.android.utils.Budget
import com.evdedor.android.utils.BudgetUtils
import com.evdedor.android.utils.PricingUtils
import com.evdedor.android.utils.equalsZero
import com.evdedor.android.utils.greaterThanZero
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view is nullable and every callback is guarded with ?., so a presenter built with a null
 * view still updates its state but shows nothing.
 */
class CounterofferPresenter constructor(private val counterofferView: CounterofferView?) {

    interface CounterofferView {
        fun showLoading()
        fun hideLoading()
        fun updateScheduleEditMode(scheduleEditMode: Boolean)
        fun updateCurrentBudget(budgets: List<Budget>)
        fun updatePaymentOptions(hasTieredPricing: Boolean, paymentTermsDays: Long?, discountTerms: Long?, discountPercent: BigDecimal?,
                                 validTieredPricingSelection: Boolean, tieredPricingAccepted: Boolean)
        fun updateSchedule(schedule: Schedule?)
        fun updateExpiration(expirationDate: Long?)
        fun updateSubmit(enabled: Boolean)
        fun updateTotalsViews(total: BigDecimal, discountTerms: Long?)
        fun updateSelectedBudgetType(budgetType: NewCounterofferActivity.BudgetType)
        fun updateBudgetFields(pricePerHour: BigDecimal?, maxHours: BigDecimal?, pricePerAdditionalHour: BigDecimal?,
                               maxAdditionalHours: BigDecimal?)
        fun showDateTimePicker(currentTime: Long, minimumTime: Long?, maximumTime: Long?)
        fun showFromDateTimeError(show: Boolean)
        fun showToDateTimeError(show: Boolean)
        fun showSpecificDateTimeError(show: Boolean)
        fun showExpiryDateTimeError(show: Boolean)
        fun showError(throwable: Throwable)
        fun showCounterofferFailureDialog(applyError: ApplyError?)
        fun showSchedulingConflictErrorDialog(error: ApplyError.ApplyValidationError)
        fun showInsufficientRequirementsDialog(error: ApplyError.ApplyValidationError)
        fun showApplyMessageError(error: ApplyError.ApplyMessageError)
        fun handleSubmitSuccess(intent: Intent)
        fun sendSubmitSuccessAnalytics(assignment: Assignment, application: AssignmentApplication)
    }

    /**
     * Filled by the injection in the init block, so it is set as soon as construction finishes and
     * before subscribe can call fetchData.
     */
    @Inject
    lateinit var service: EvdeDorService

    /**
     * Null until onFetchSuccess or a restore in subscribe sets it; the calculations below read it
     * with ?. so they still run while it is null.
     */
    internal var assignment: Assignment? = null
        private set

    /**
     * Starts with every create argument null and is the draft that submit sends; each edit method
     * swaps in the value returned by a with* call.
     */
    internal var application: AssignmentApplication = AssignmentApplication.create(null, null, null, null, null)
        private set

    /**
     * Comes from the assignment's own pricing type on fetch and is changed by setBudgetType;
     * setBudget, updateTotals and setViewBudgetType all branch on it, and null or any other type
     * goes to their error branch.
     */
    private var selectedPricingType: PricingUtils.PricingType? = null

    /**
     * Going through this setter, including the restore in subscribe, keeps the view's edit mode in
     * step and rechecks submit; while it is true, submit stays disabled.
     */
    var scheduleEditMode = false
        set(value) {
            field = value
            counterofferView?.updateScheduleEditMode(value)
            validateSubmitStatus()
        }

    /**
     * Set to true by populateView when the assignment has no usable tiered pricing, or by
     * setTieredPricingSelection after a pick; while it is false, updateTotals shows zero.
     */
    private var validTieredPricingSelection = false

    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    /**
     * A null state means a fresh start and triggers a fetch; otherwise all fields are restored and
     * the view is rebuilt with no network call. A null saved application keeps the current one
     * rather than replacing it.
     */
    fun subscribe(assignmentId: Long, presenterState: CounterofferPresenterState?) {
        when (presenterState) {
            null -> fetchData(assignmentId)
            else -> {
                presenterState.application?.let { application = it }
                assignment = presenterState.assignment
                scheduleEditMode = presenterState.scheduleEditMode
                selectedPricingType = presenterState.selectedPricingType
                validTieredPricingSelection = presenterState.validTieredPricingSelection
                populateView()
            }
        }
    }

    /**
     * Holds the same five values that the restore branch of subscribe reads back.
     */
    fun getSavedState(): CounterofferPresenterState {
        return CounterofferPresenterState(application, assignment, selectedPricingType, scheduleEditMode, validTieredPricingSelection)
    }

    /**
     * The service call runs on the io scheduler and both callbacks run on the main thread; each
     * callback hides the loading state.
     */
    private fun fetchData(assignmentId: Long) {
        counterofferView?.showLoading()
        service.getCachedAssignmentById(assignmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { assignment -> onFetchSuccess(assignment) },
                { throwable -> onFetchFailed(throwable) })
    }

    /**
     * The assignment is stored before populateView, which reads it, and the selected type defaults
     * to the type of the assignment's own pricing.
     */
    private fun onFetchSuccess(assignment: Assignment) {
        counterofferView?.hideLoading()
        this.assignment = assignment
        selectedPricingType = assignment.pricing?.pricingType
        populateView()
    }

    /**
     * Prefers the draft's pricing and schedule over the assignment's, so a restored draft shows
     * the user's values. The tiered flag is settled first because updatePaymentOptions receives
     * it.
     */
    private fun populateView() {
        // Null when there is no assignment; anything but true, null included, marks the selection
        // valid below.
        val hasTieredPricing = assignment?.resolveHasTieredPricing()
        if (hasTieredPricing != true) {
            validTieredPricingSelection = true
        }

        // Show current budget
        assignment?.let {
            // An empty budget table leaves the view's current-budget area unchanged.
            val budgets = BudgetUtils.getBudgetTable(it)
            if (budgets.isNotEmpty()) {
                counterofferView?.updateCurrentBudget(budgets)
            }
        }

        setViewBudgetType()

        (application.pricing ?: assignment?.pricing)?.let { pricing ->
            setBudget(pricing)

            // Payment Terms
            counterofferView?.updatePaymentOptions(
                hasTieredPricing == true,
                assignment?.payment?.paymentTermsDays,
                assignment?.tieredPricing?.discountTerms,
                assignment?.tieredPricing?.discountPercent,
                validTieredPricingSelection,
                application.tieredPricingAccepted == true)

            // Schedule
            (application.schedule ?: assignment?.schedule)?.let {
                counterofferView?.updateSchedule(it)
            }

            // Expiration
            application.expirationDate?.let {
                counterofferView?.updateExpiration(it)
            }
            // Returning here means the missing-pricing error below is shown only when neither the
            // draft nor the assignment has pricing.
            return
        }
        counterofferView?.showError(Throwable("Assignment missing pricing info"))
    }

    internal fun onFetchFailed(throwable: Throwable) {
        counterofferView?.hideLoading()
        counterofferView?.showError(throwable)
    }

    // region Update Methods

    fun updateTotals() {
        // The discount percent applies only when the user accepted tiered pricing; the trailing ?:
        // ZERO also covers an accepted offer whose assignment has no percent.
        counterofferView?.let { view ->
            val discountPercent = when (application.tieredPricingAccepted == true) {
                true -> assignment?.tieredPricing?.discountPercent
                false -> BigDecimal.ZERO
            } ?: BigDecimal.ZERO

            // Uses the tiered discount terms if they were accepted and present, otherwise payment
            // terms days if payment terms are enabled, otherwise null. For example, an accepted
            // offer whose tiered terms are null falls back to the payment terms.
            val discountTerms = when (application.tieredPricingAccepted == true) {
                true -> assignment?.tieredPricing?.discountTerms
                else -> null
            } ?: when (assignment?.payment?.paymentTermsEnabled == true) {
                true -> assignment?.payment?.paymentTermsDays
                else -> null
            }

            // Both totals stay zero when the tiered selection is not yet valid or the draft has no
            // pricing, and that zero is what gets displayed.
            var total = BigDecimal.ZERO
            var discountedTotal = BigDecimal.ZERO
            when (validTieredPricingSelection) {
                true -> {
                    application.pricing?.let { pricing ->
                        when (selectedPricingType) {
                            PricingUtils.PricingType.FLAT_PRICE -> {
                                total = pricing.flatPrice ?: BigDecimal.ZERO
                            }
                            // Rate times quantity, for example 25 per hour times 8 hours gives
                            // 200; if either value is missing, total stays zero.
                            PricingUtils.PricingType.PER_HOUR -> {
                                val perHour = pricing.perHour
                                val maxHours = pricing.maxHours
                                if (perHour != null && maxHours != null) {
                                    total = perHour.times(maxHours)
                                }
                            }
                            PricingUtils.PricingType.PER_UNIT -> {
                                val perUnit = pricing.perUnit
                                val maxUnits = pricing.maxUnits
                                if (perUnit != null && maxUnits != null) {
                                    total = perUnit.times(maxUnits)
                                }
                            }
                            PricingUtils.PricingType.BLENDED_PER_HOUR -> {
                                val blendedPerHour = pricing.blendedPerHour
                                val initialHours = pricing.initialHours
                                val perAdditionalHour = pricing.perAdditionalHour
                                val maxAdditionalHours = pricing.maxAdditionalHours
                                if (blendedPerHour != null && initialHours != null &&
                                    perAdditionalHour != null && maxAdditionalHours != null) {
                                    // Each part is kept only if it is greater than zero, and both
                                    // must survive. For example, 40 × 4 = 160 and 30 × 2 = 60 give
                                    // 220, but 0 additional hours makes the whole total zero.
                                    val orderedHoursTotal = blendedPerHour.times(initialHours)
                                        .takeIf { it.greaterThanZero() }

                                    val additionalHoursTotal = perAdditionalHour.times(maxAdditionalHours)
                                        .takeIf { it.greaterThanZero() }

                                    if (orderedHoursTotal != null && additionalHoursTotal != null) {
                                        total = orderedHoursTotal.plus(additionalHoursTotal)
                                    }
                                }
                            }
                            else -> {
                                // This return skips updateTotalsViews and validateSubmitStatus, so
                                // the view keeps its last total and submit state.
                                view.showError(Throwable("Unsupported budget type for counteroffer"))
                                return
                            }
                        }
                        // Reimbursement joins only the discount base. For example, total 220 plus
                        // reimbursement 30 passes 250 to calculateReducedTotal, but a zero total
                        // yields zero even when a reimbursement is set.
                        val totalWithReimbursement = total.plus(application.pricing?.reimbursement ?: BigDecimal.ZERO)
                        discountedTotal = when (total.equalsZero()) {
                            true -> BigDecimal.ZERO
                            false -> PricingUtils.calculateReducedTotal(totalWithReimbursement, discountPercent)
                        }
                    }
                }
                false -> {
                    // Leave at zero
                }
            }

            // The displayed amount is discountedTotal passed through PricingUtils'
            // setRoundHalfUpScale, paired with the terms chosen above.
            view.updateTotalsViews(
                PricingUtils.run { discountedTotal.setRoundHalfUpScale() },
                discountTerms)

            // Check to see if we should enable or disable the Submit option
            validateSubmitStatus()
        }
    }

    /**
     * Loading is shown first and hidden in both result handlers.
     */
    fun submit() {
        counterofferView?.showLoading()

        // The notes-only check runs on the unchanged draft, and only then are pricing, schedule,
        // expiration and tiered acceptance cleared before sending.
        if (application.isValidNotesOnlyCounteroffer(assignment)) {
            application = application
                .withPricing(null)
                .withSchedule(null)
                .withExpirationDate(null)
                .withTieredPricingAccepted(null)
        }

        // The callbacks read the assignment and application properties when they run on the main
        // thread, after the request finishes on io.
        service.applyWithCounteroffer(assignment, application)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { handleSuccess(assignment, application) },
                { handleFailure(it) })
    }

    /**
     * Without an assignment, only the loading state is hidden; with one, analytics are sent and
     * the view gets an Intent carrying the id under "assignmentId".
     */
    private fun handleSuccess(assignment: Assignment?, application: AssignmentApplication) {
        counterofferView?.hideLoading()
        assignment?.let {
            counterofferView?.sendSubmitSuccessAnalytics(assignment, application)
            val intent = Intent()
            intent.putExtra("assignmentId", it.id)
            counterofferView?.handleSubmitSuccess(intent)
        }
    }

    private fun handleFailure(e: Throwable) {
        counterofferView?.hideLoading()
        // Only validation errors typed as a scheduling conflict or as insufficient requirements
        // get their own dialogs; any other validation type falls to the else branch.
        when ((e as? ApplyError.ApplyValidationError)?.type) {
            AsyncAssignmentFailureType.SCHEDULING_CONFLICT -> {
                counterofferView?.showSchedulingConflictErrorDialog(e as ApplyError.ApplyValidationError)
            }
            AsyncAssignmentFailureType.INSUFFICIENT_REQUIREMENTS -> {
                counterofferView?.showInsufficientRequirementsDialog(e as ApplyError.ApplyValidationError)
            }
            else -> when (e) {
                is ApplyError.ApplyMessageError -> {
                    counterofferView?.showApplyMessageError(e)
                }
                else -> {
                    // A throwable that is not an ApplyError reaches the dialog as null.
                    counterofferView?.showCounterofferFailureDialog(e as? ApplyError)
                }
            }
        }
    }

    /**
     * Maps the chosen pricing type onto the view's four budget slots; only blended pricing fills
     * the two additional-hour slots. Totals are then computed from application.pricing, not from
     * this argument, so they stay zero while the draft has no pricing.
     */
    private fun setBudget(namedPricing: Pricing) {
        val bidAmount: BigDecimal?
        val quantityTotal: BigDecimal?
        val pricePerAdditionalHour: BigDecimal?
        val maxAdditionalHours: BigDecimal?

        when (selectedPricingType) {
            PricingUtils.PricingType.FLAT_PRICE -> {
                bidAmount = namedPricing.flatPrice
                quantityTotal = null
                pricePerAdditionalHour = null
                maxAdditionalHours = null
            }
            PricingUtils.PricingType.PER_HOUR -> {
                bidAmount = namedPricing.perHour
                quantityTotal = namedPricing.maxHours
                pricePerAdditionalHour = null
                maxAdditionalHours = null
            }
            PricingUtils.PricingType.PER_UNIT -> {
                bidAmount = namedPricing.perUnit
                quantityTotal = namedPricing.maxUnits
                pricePerAdditionalHour = null
                maxAdditionalHours = null
            }
            PricingUtils.PricingType.BLENDED_PER_HOUR -> {
                bidAmount = namedPricing.blendedPerHour
                quantityTotal = namedPricing.initialHours
                pricePerAdditionalHour = namedPricing.perAdditionalHour
                maxAdditionalHours = namedPricing.maxAdditionalHours
            }
            else -> {
                counterofferView?.showError(Throwable("Unsupported budget type for counteroffer"))
                return
            }
        }
        // Reached only for the four supported types; the else branch has already returned.
        counterofferView?.updateBudgetFields(bidAmount, quantityTotal, pricePerAdditionalHour, maxAdditionalHours)
        updateTotals()
    }

    /**
     * Takes the argument, then the draft's schedule, then the assignment's. A call with no
     * argument therefore copies the assignment's schedule into the draft, and when all three are
     * null nothing changes and submit is not rechecked.
     */
    fun updateSchedule(schedule: Schedule? = null) {
        (schedule
            ?: application.schedule
            ?: assignment?.schedule)
            ?.let { theSchedule ->
                application = application.withSchedule(theSchedule)
                counterofferView?.updateSchedule(theSchedule)
                validateSubmitStatus()
            }
    }

    fun updateExpiration(expirationDate: Long?) {
        // A null date is ignored, so a cleared picker leaves the earlier expiration in place.
        expirationDate?.let {
            application = application.withExpirationDate(it)
            counterofferView?.updateExpiration(it)
            validateSubmitStatus()
        }
    }

    // endregion

    // region Datetime pickers

    fun showFromDateTimePicker(currentTime: Long, windowBegin: Long?, windowEnd: Long?) {
        // The lower bound is the later of now and the window begin, which falls back to the
        // assignment's resolved begin and then to Long.MIN_VALUE. For example, now 1000 and begin
        // 800 give 1000.
        val min = max(currentTime, windowBegin ?: (assignment?.schedule?.resolvedWindowBegin ?: Long.MIN_VALUE))
        val max = windowEnd
        counterofferView?.showDateTimePicker(min, currentTime, max)
    }

    fun showToDateTimePicker(currentTime: Long, windowBegin: Long?, windowEnd: Long?) {
        // Both values fall back to the assignment's schedule and are then raised to at least
        // currentTime, and the picker gets no upper limit.
        var begin = windowEnd ?: (assignment?.schedule?.resolvedWindowEnd ?: Long.MIN_VALUE)
        begin = max(currentTime, begin)
        var end = windowBegin ?: (assignment?.schedule?.resolvedWindowBegin ?: Long.MIN_VALUE)
        end = max(currentTime, end)
        counterofferView?.showDateTimePicker(begin, end, null)
    }

    fun showSpecificDateTimePicker(currentTime: Long, scheduledStartTime: Long?) {
        // Same rule as the from picker, using the scheduled start and then the assignment's
        // resolved start.
        val min = max(currentTime, scheduledStartTime ?: (assignment?.schedule?.resolvedStart ?: Long.MIN_VALUE))
        val max = null
        counterofferView?.showDateTimePicker(min, currentTime, max)
    }

    fun showExpiryDateTimePicker(currentTime: Long, windowBegin: Long?, scheduledStartTime: Long?, finalSubmissionDateTime: Long?) {
        // The upper bound is the earlier of scheduled start and final submission, and
        // Long.MAX_VALUE when both are missing. For example, start 5000 and final 4000 give 4000.
        val minTime = max(currentTime, windowBegin ?: currentTime)
        val maxTime = min(scheduledStartTime ?: Long.MAX_VALUE, finalSubmissionDateTime ?: Long.MAX_VALUE)
        counterofferView?.showDateTimePicker(minTime, currentTime, maxTime)
    }

    /**
     * Returns null when nothing is selected, so callers can tell "not chosen" from "invalid"; a
     * time equal to now counts as valid.
     */
    fun validateSpecificDateTimeSelected(currentTime: Long, selectedTime: Long?): Boolean? {
        // Specific Datetime must be now or in the future, check
        selectedTime?.let {
            val inFuture = it >= currentTime
            counterofferView?.showSpecificDateTimeError(!inFuture)
            return inFuture
        }
        return null
    }

    /**
     * The from time may equal now, but the to time must be strictly after both from and now. With
     * a from time and no to time, the from error is updated and the result is still null.
     */
    fun validateWindowDateTimeSelected(currentTime: Long, fromTime: Long?, toTime: Long?): Boolean? {
        // Window Datetime must be now or in the future, check
        fromTime?.let { from ->
            val fromFuture = from >= currentTime
            counterofferView?.showFromDateTimeError(!fromFuture)
            toTime?.let { to ->
                val toFuture = (to > from && to > currentTime)
                counterofferView?.showToDateTimeError(!toFuture)
                return fromFuture && toFuture
            }
        }
        return null
    }

    /**
     * Only shows or hides the expiry error and does not recheck submit.
     */
    fun validateExpiryDate() {
        counterofferView?.let { view ->
            val valid = application.isValidScheduleAndExpiry(assignment?.schedule)
            view.showExpiryDateTimeError(!valid)
        }
    }
    // endregion

    private fun validateSubmitStatus() {
        // Checks run in this order: schedule edit mode blocks submit, then an unmade tiered
        // selection blocks it, then either a full counteroffer or a notes-only one is enough.
        counterofferView?.let { view ->
            val valid = if (scheduleEditMode) {
                false // Can't send in counteroffer while in schedule edit state
            } else {
                if (assignment?.hasTieredPricing == true && !validTieredPricingSelection) {
                    false // Can't send in counteroffer without a tiered pricing selection, when tiered pricing is available
                } else {
                    val schedule = assignment?.schedule
                    application.isValidApplicationForNewCounteroffer(schedule, assignment?.pricing) ||
                        application.isValidNotesOnlyCounteroffer(assignment)
                }
            }
            view.updateSubmit(valid)
        }
    }

    /**
     * A blank or whitespace-only message is stored as null, so "  " counts the same as no message.
     */
    fun updateApplicationMessage(message: String?) {
        application = application.withMessage(if (message.isNullOrBlank()) null else message)
        validateSubmitStatus()
    }

    /**
     * Re-selecting the current type does nothing. A new type only updates the view's selection and
     * does not call setBudget or updateTotals, so the shown total waits for the next pricing
     * update.
     */
    fun setBudgetType(selectedType: NewCounterofferActivity.BudgetType) {
        val type: PricingUtils.PricingType? = when (selectedType) {
            NewCounterofferActivity.BudgetType.FLAT_FEE -> PricingUtils.PricingType.FLAT_PRICE
            NewCounterofferActivity.BudgetType.HOURLY -> PricingUtils.PricingType.PER_HOUR
            NewCounterofferActivity.BudgetType.UNIT -> PricingUtils.PricingType.PER_UNIT
            NewCounterofferActivity.BudgetType.BLENDED -> PricingUtils.PricingType.BLENDED_PER_HOUR
        }
        if (type != selectedPricingType) {
            selectedPricingType = type
            setViewBudgetType()
        }
    }

    /**
     * Inverse of the mapping in setBudgetType; a null or unlisted type shows the unsupported-type
     * error.
     */
    private fun setViewBudgetType() {
        when (selectedPricingType) {
            PricingUtils.PricingType.FLAT_PRICE -> {
                counterofferView?.updateSelectedBudgetType(NewCounterofferActivity.BudgetType.FLAT_FEE)
            }
            PricingUtils.PricingType.PER_HOUR -> {
                counterofferView?.updateSelectedBudgetType(NewCounterofferActivity.BudgetType.HOURLY)
            }
            PricingUtils.PricingType.PER_UNIT -> {
                counterofferView?.updateSelectedBudgetType(NewCounterofferActivity.BudgetType.UNIT)
            }
            PricingUtils.PricingType.BLENDED_PER_HOUR -> {
                counterofferView?.updateSelectedBudgetType(NewCounterofferActivity.BudgetType.BLENDED)
            }
            else -> {
                counterofferView?.showError(Throwable("Unsupported budget type for counteroffer"))
            }
        }
    }

    /**
     * Position 0 is ignored and leaves the selection invalid, position 1 declines the tiered
     * terms, and 2 or higher accepts them. For example, position 2 sets acceptance to true, so
     * updateTotals applies the discount.
     */
    fun setTieredPricingSelection(position: Int) {
        assignment?.let {
            if (it.resolveHasTieredPricing() == true && position > 0) {
                validTieredPricingSelection = true

                // Positions above 1 accept the tiered pricing terms
                application = application.withTieredPricingAccepted(position > 1)
                updateTotals()
            }
        }
    }

    /**
     * Passing null clears the draft's pricing, which makes updateTotals show zero.
     */
    fun setAssignmentApplication(pricing: Pricing?) {
        application = application.withPricing(pricing)
        updateTotals()
    }
}

/**
 * Tiered pricing counts only when the flag is true and both the discount percent and the discount
 * terms are present.
 */
fun Assignment.resolveHasTieredPricing() =
        hasTieredPricing == true && tieredPricing?.discountPercent != null && tieredPricing?.discountTerms != null
