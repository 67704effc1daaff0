/*
 * Callbacks through which an implementer shows each kind of apply-failure dialog.
 */
package com.evdedor.android.assignmentdetails.handlers

interface ApplicationDialogHandler {
    fun showSchedulingConflictDialog()
    fun showInsufficientRequirementsDialog()
    fun showGenericApplyFailedDialog()
}
