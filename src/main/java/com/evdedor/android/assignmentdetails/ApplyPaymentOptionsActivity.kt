/*
 * Shows payment options for an assignment and owns the three error dialogs the options flow can
 * raise. onCreate reads the assignment and its status ordinal from the intent and hands them to a
 * PaymentOptionsController. It then builds the dialogs through the overridable
 * setupDialogHandlers, and onPostCreate later binds the controller to the UI. The show methods
 * display the matching dialog, and onDestroy drops every reference so later calls do nothing.
 */
package com.evdedor.android.assignmentdetails

import android.os.Bundle
import android.view.View
import com.evdedor.android.assignmentdetails.controllers.PaymentOptionsController
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.assignmentdetails.handlers.ApplicationDialogHandler
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.core.handlers.DialogHandler
import com.evdedor.android.databinding.ActivityPaymentOptionsBinding
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.IntentUtils

open class ApplyPaymentOptionsActivity : BaseModalActivity(), ApplicationDialogHandler,
    ConfirmationDialogFragment.DialogButtonClickedListener {

    private var paymentOptionsController: PaymentOptionsController? = null
    /**
     * Public and nullable so a subclass can assign its own handlers in setupDialogHandlers; all
     * three are null again after onDestroy.
     */
    var schedulingConflictDialog: DialogHandler? = null
    var insufficientRequirementsDialog: DialogHandler? = null
    var actionFailureDialog: DialogHandler? = null
    /**
     * Inflated on first use; getSnackBarParentId and getRootView both read from it.
     */
    val binding by lazy { ActivityPaymentOptionsBinding.inflate(layoutInflater) }

    override fun getMenuResId(): Int = 0

    /**
     * Re-declared public so code outside the activity can call it; it just returns the base
     * handler.
     */
    public override fun getAnalyticsHandler(): AnalyticsHandler = super.getAnalyticsHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val assignment = intent.getParcelableExtra<Assignment>("assignment")
        // A missing extra falls back to the ordinal of UNKNOWN, and any value supplied must be a
        // valid index into AssignmentStatus.values(), so 0 maps to the first constant.
        val assignmentStatus = intent.getIntExtra(
            "assignmentStatus",
            AssignmentStatus.UNKNOWN.ordinal
        )

        paymentOptionsController = PaymentOptionsController(
            this,
            assignment,
            AssignmentStatus.values()[assignmentStatus],
            analyticsHandler,
            this
        )

        // Runs after the controller exists; subclasses override it to supply their own dialogs and
        // tags.
        setupDialogHandlers(assignment)
    }

    protected open fun setupDialogHandlers(assignment: Assignment?) {
        insufficientRequirementsDialog = DialogHandler(
            supportFragmentManager,
            DialogUtils.getRequirementsNotMetFailureDialogApply(assignment?.id),
            "1002"
        )
        // Each handler is registered with addLifeCycleListener, and onDestroy removes them all
        // through clearLifeCycleListeners.
        addLifeCycleListener(insufficientRequirementsDialog)

        schedulingConflictDialog = DialogHandler(
            supportFragmentManager,
            DialogUtils.getSchedulingConflictErrorDialog(false),
            "1016"
        )
        addLifeCycleListener(schedulingConflictDialog)

        actionFailureDialog = DialogHandler(
            supportFragmentManager,
            DialogUtils.getApplyFailureDialog(),
            "1000"
        )
        addLifeCycleListener(actionFailureDialog)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Binding waits until onPostCreate, after onCreate and any subclass override of it have
        // finished.
        paymentOptionsController?.bindUi()
    }

    override fun onDestroy() {
        super.onDestroy()

        clearLifeCycleListeners()
        paymentOptionsController = null
        schedulingConflictDialog = null
        insufficientRequirementsDialog = null
        actionFailureDialog = null
    }

    override fun getSnackBarParentId(): Int = binding.paymentOptionsContainer.id
    override fun getRootView(): View = binding.root

    override fun onPositiveClicked(dialogId: Int) {
    }

    /**
     * 1000 is the apply failure dialog, whose negative button opens support, and 1002 closes the
     * screen; positive clicks are ignored for every id.
     */
    override fun onNegativeClicked(dialogId: Int) {
        when (dialogId) {
            1000 -> IntentUtils.launchSupportIntent(this)
            1002 -> finish()
        }
    }

    override fun showInsufficientRequirementsDialog() {
        insufficientRequirementsDialog?.showDialogIfPossible()
    }

    override fun showSchedulingConflictDialog() {
        schedulingConflictDialog?.showDialogIfPossible()
    }

    override fun showGenericApplyFailedDialog() {
        actionFailureDialog?.showDialogIfPossible()
    }

    companion object
}
