/*
 * Shared base for asynchronous assignment commands that may open the payment options screen;
 * subclasses supply the variant of the command that takes start and finish callbacks plus a tiered
 * pricing flag.
 */
package com.evdedor.android.assignments.commands

import android.content.Context

import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.utils.IntentUtils

abstract class ApplyAcceptCommand(
    context: Context?,
    status: AssignmentStatus?,
    analyticsHandler: AnalyticsHandler
) : AsyncAssignmentCommand(context, status, analyticsHandler) {

    protected fun startPaymentOptionsActivity(assignment: Assignment?) {
        // Forwards the command's own context and status together with the given assignment, any of
        // which may be null.
        IntentUtils.launchPaymentOptionsActivity(context, assignment, status)
    }

    abstract fun doCommandForAssignmentWithTieredPricing(
        assignment: Assignment?,
        startCallback: StartCallback,
        finishCallback: FinishCallback,
        tieredPricing: Boolean
    )
}
