/*
 * Binds an assignment card for available work. The constructor sets which buttons show and wires
 * the clicks; configureForAssignment restores each button's LOADING or NORMAL state from the
 * AssignmentActions flags; configureBundles swaps Apply for View Bundle on bundle children. A
 * click passes the assignment to one of the shared commands, with start and finish callbacks that
 * set the per-assignment flag and the button state together.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;
import android.view.View;

import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.commands.AsyncAssignmentCommand;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.core.views.AsyncButton;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;

/**
 * Card for work the worker can still take: Apply (or Accept when the first resource gets it).
 * The button shows LOADING while its command runs, and the per-assignment flag in the commands
 * keeps that state when the card is rebound.
 */
public class AvailableCardHolder extends AssignmentCardHolder {

    public AvailableCardHolder(final FragmentAssignmentsCardBinding binding, final AssignmentActionCommands assignmentActionCommands) {
        super(binding, assignmentActionCommands);

        // Apply starts visible while Decline, Withdraw and Send Reminder start hidden.
        // configureBundles may later hide Apply again for a bundle child.
        this.binding.includeCardContent.assignmentsCardApply.setVisibility(View.VISIBLE);
        this.binding.includeCardContent.assignmentsCardDecline.setVisibility(View.GONE);
        this.binding.includeCardContent.assignmentsCardWithdraw.setVisibility(View.GONE);
        this.binding.includeCardContent.assignmentsCardSendReminder.setVisibility(View.GONE);
        // Both buttons start NORMAL until configureForAssignment reads the saved flags.
        getApplyButton().setState(AsyncButton.AsyncButtonState.NORMAL);
        getDeclineButton().setState(AsyncButton.AsyncButtonState.NORMAL);

        binding.includeCardContent.assignmentsCardApply.setOnClickListener(v -> applyClicked());
        binding.includeCardContent.assignmentsCardDecline.setOnClickListener(v -> declineClicked());
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions assignmentActions, Location locationObject) {
        super.configureForAssignment(assignment, assignmentActions, locationObject);

        // A null AssignmentActions counts as neither applying nor declining, so both buttons show
        // NORMAL.
        boolean isApplying = assignmentActions != null && assignmentActions.isApplying();
        getApplyButton().setState(isApplying ? AsyncButton.AsyncButtonState.LOADING : AsyncButton.AsyncButtonState.NORMAL);
        boolean isDeclining = assignmentActions != null && assignmentActions.isDeclining();
        getDeclineButton().setState(isDeclining ? AsyncButton.AsyncButtonState.LOADING : AsyncButton.AsyncButtonState.NORMAL);
    }

    /**
     * Bundle children are applied to through their bundle, so they show View Bundle instead of
     * Apply.
     */
    @Override
    protected void configureBundles(final Assignment assignment) {
        super.configureBundles(assignment);
        // A non-null work bundle id marks a bundle child. These visibilities are set after the
        // super call, so they override whatever it set for these two views.
        boolean isBundleChild = assignment.getWorkBundleId() != null;
        getApplyButton().setVisibility(isBundleChild ? View.GONE : View.VISIBLE);
        binding.includeCardContent.assignmentsCardViewBundle.setVisibility(isBundleChild ? View.VISIBLE : View.GONE);
    }

    /**
     * Accept for assign-to-first-resource work, Apply otherwise. Both open the payment options
     * first when the assignment has tiered pricing.
     */
    public void applyClicked() {
        // Clicks do nothing until commands are present and an assignment has been bound.
        if (hasActionCommands() && assignment != null) {
            // The bound assignment is copied into a final local, so both callbacks update the flag
            // for the assignment that was clicked even if the holder is bound to another
            // assignment before the command finishes.
            final Assignment clickedAssignment = assignment;
            AsyncAssignmentCommand.StartCallback startCallback = () -> {
                assignmentActionCommands.updateIsApplying(clickedAssignment.getId(), true);
                getApplyButton().setState(AsyncButton.AsyncButtonState.LOADING);
            };
            AsyncAssignmentCommand.FinishCallback finishCallback = () -> {
                assignmentActionCommands.updateIsApplying(clickedAssignment.getId(), false);
                getApplyButton().setState(AsyncButton.AsyncButtonState.NORMAL);
            };
            // Boolean.TRUE.equals treats a null getAssignToFirstResource as false. Null and FALSE
            // both go to the Apply command, and only TRUE goes to Accept.
            if (Boolean.TRUE.equals(clickedAssignment.getAssignToFirstResource())) {
                // Accept receives the same callbacks as Apply, so the applying flag and the
                // LOADING state cover Accept as well.
                assignmentActionCommands.getAcceptCommand().doCommandForAssignmentDetails(clickedAssignment, startCallback, finishCallback);
            } else {
                assignmentActionCommands.getApplyCommand().doCommandForAssignmentDetails(clickedAssignment, startCallback, finishCallback);
            }
        }
    }

    public void declineClicked() {
        // Same guard and captured assignment as applyClicked, but the declining flag is tracked
        // separately, so a pending decline never shows the Apply button as loading.
        if (hasActionCommands() && assignment != null) {
            final Assignment clickedAssignment = assignment;
            assignmentActionCommands.getDeclineCommand().doCommandForAssignment(
                    clickedAssignment,
                    () -> {
                        assignmentActionCommands.updateIsDeclining(clickedAssignment.getId(), true);
                        getDeclineButton().setState(AsyncButton.AsyncButtonState.LOADING);
                    },
                    () -> {
                        assignmentActionCommands.updateIsDeclining(clickedAssignment.getId(), false);
                        getDeclineButton().setState(AsyncButton.AsyncButtonState.NORMAL);
                    });
        }
    }

    /**
     * Used by the click callbacks, configureForAssignment and configureBundles, so all of them act
     * on the same view.
     */
    public AsyncButton getApplyButton() {
        return binding.includeCardContent.assignmentsCardApply;
    }

    public AsyncButton getDeclineButton() {
        return binding.includeCardContent.assignmentsCardDecline;
    }
}
