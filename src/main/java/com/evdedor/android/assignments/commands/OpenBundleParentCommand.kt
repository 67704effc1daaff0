/*
 * Opens the bundle parent details screen for an assignment. It hands the built intent to the
 * delegate instead of starting it directly.
 */
package com.evdedor.android.assignments.commands

import android.content.Context
import android.content.Intent

import com.evdedor.android.assignmentdetails.BundleParentDetailsActivity
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.model.Assignment

open class OpenBundleParentCommand(
    context: Context,
    status: AssignmentStatus,
    delegate: IntentDelegate
) : IntentLaunchingAssignmentCommand(context, status, delegate) {

    open override fun doCommandForAssignment(assignment: Assignment) {
        val intent = Intent(context, BundleParentDetailsActivity::class.java)
        intent.putExtra("workBundleIdKey", assignment.workBundleId)
        intent.putExtra("id", assignment.id)
        // The status is sent as its ordinal, so the receiver must turn the int back into the
        // status using the same enum order.
        intent.putExtra("assignmentKey", status.ordinal)
        delegate.launchIntentFromCommand(intent, this)
    }
}
