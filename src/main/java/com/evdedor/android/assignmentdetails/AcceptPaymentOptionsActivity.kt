/*
 * Reuses the apply-flow payment options screen for accepting an assignment, changing only which
 * dialogs are built and how their negative buttons react. The parent's onCreate calls
 * setupDialogHandlers, so these accept-specific handlers replace the apply ones before any show
 * method can reach them.
 */
package com.evdedor.android.assignmentdetails

import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.handlers.DialogHandler
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.IntentUtils

class AcceptPaymentOptionsActivity : ApplyPaymentOptionsActivity() {

    override fun setupDialogHandlers(assignment: Assignment?) {
        insufficientRequirementsDialog = DialogHandler(
            supportFragmentManager,
            DialogUtils.getRequirementsNotMetFailureDialogAccept(assignment?.id),
            "1031"
        )
        addLifeCycleListener(insufficientRequirementsDialog)

        schedulingConflictDialog = DialogHandler(
            supportFragmentManager,
            DialogUtils.getSchedulingConflictErrorDialog(true),
            "1015"
        )
        addLifeCycleListener(schedulingConflictDialog)

        actionFailureDialog = DialogHandler(
            supportFragmentManager,
            DialogUtils.getAcceptFailureDialog(),
            "1001"
        )
        addLifeCycleListener(actionFailureDialog)
    }

    /**
     * 1001 is the accept failure dialog, whose negative button opens support, and 1031 is the
     * requirements-not-met dialog, which closes the screen; any other id, including 1015, does
     * nothing.
     */
    override fun onNegativeClicked(dialogId: Int) {
        when (dialogId) {
            1001 -> IntentUtils.launchSupportIntent(this)
            1031 -> finish()
        }
    }
}
