/*
 * Card holder for on-hold assignments. It reuses all of the shared card setup from
 * AssignmentCardHolder and then replaces only the date line with a fixed "on hold, pending
 * reschedule" message. The replacement comes after the base call, so it is the last value written
 * to that field when the card is bound.
 */
package com.evdedor.android.assignments.viewholder

import android.location.Location
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.commands.AssignmentActionCommands
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.model.AssignmentActions
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding

class OnHoldCardHolder(binding: FragmentAssignmentsCardBinding, listener: AssignmentActionCommands) : AssignmentCardHolder(binding, listener) {

  override fun configureForAssignment(assignment: Assignment, actions: AssignmentActions?, location: Location?) {
    // Runs the shared binding first so the date text set below is not overwritten within this
    // call.
    super.configureForAssignment(assignment, actions, location)

    binding.includeCardContent.assignmentsCardDate.text = EvdeDorApplication.getInstance().getText(
      R.string.on_hold_pending_reschedule
    )
  }
}
