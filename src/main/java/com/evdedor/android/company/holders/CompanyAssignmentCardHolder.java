/*
 * Binds an assignment card for a company's own list. It reuses all of FindWorkCardHolder's card
 * setup and then hides the client name line, so these cards show everything the find-work cards
 * show except the client.
 */
package com.evdedor.android.company.holders;

import android.location.Location;
import android.view.View;

import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.feed.FindWorkCardHolder;

public class CompanyAssignmentCardHolder extends FindWorkCardHolder {

    public CompanyAssignmentCardHolder(FragmentAssignmentsCardBinding itemView, AssignmentActionCommands assignmentActionCommands) {
        super(itemView, assignmentActionCommands);
    }

    @Override
    public void configureForAssignment(final Assignment assignment, AssignmentActions actions, Location userLatLong){
        // super runs first, so the GONE set below is the last change this method makes to the
        // client name view.
        super.configureForAssignment(assignment, actions, userLatLong);
        binding.includeCardContent.assignmentsCardClientName.setVisibility(View.GONE);
    }
}
