/*
 * Binds an invitation card on top of the available-card layout and wires the bulk-decline check
 * box. Whether the box shows comes from showBulkDecline, which the list sets through
 * setShowBulkDecline. Its checked state is asked of the listener's isItemSelected on each bind. A
 * long press and a tap on the box both report the bound assignment to the listener, which must
 * then answer isItemSelected consistently on later binds.
 */
package com.evdedor.android.assignments.viewholder;

import android.location.Location;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.assignments.commands.AssignmentActionCommands;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.AssignmentActions;
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding;
import com.evdedor.android.utils.FormatUtils;

/**
 * Card for an invitation: Apply/Accept and Decline, plus a check box that selects the card for
 * bulk decline while the list is in bulk mode.
 */
public class InvitedCardHolder extends AvailableCardHolder {

    /**
     * May be null; every use below checks it first, so without a listener the card simply has no
     * bulk decline.
     */
    private final ItemSelectedForBulkDeclineListener<Assignment> itemSelectedForBulkDeclineListener;
    /**
     * Read on each bind and in the long-press handler, so a change takes effect on the box only
     * once the card is bound again.
     */
    private boolean showBulkDecline;

    public InvitedCardHolder(final FragmentAssignmentsCardBinding binding,
                             final AssignmentActionCommands assignmentActionCommands,
                             final ItemSelectedForBulkDeclineListener<Assignment> itemSelectedForBulkDeclineListener) {
        super(binding, assignmentActionCommands);
        this.itemSelectedForBulkDeclineListener = itemSelectedForBulkDeclineListener;

        // Decline starts visible for invitations; configureBundles hides it again for bundled
        // work.
        getDeclineButton().setVisibility(View.VISIBLE);

        // A long press starts bulk mode with this card selected.
        itemView.setOnLongClickListener(v -> {
            // Starts bulk mode only while it is off; returning false when it is already on leaves
            // the long press unconsumed.
            if (assignment != null && itemSelectedForBulkDeclineListener != null && !showBulkDecline) {
                itemSelectedForBulkDeclineListener.onItemSelected(assignment, true);
                return true;
            }
            return false;
        });
        // Passes the box's new checked state, so one tap can either select or deselect the card.
        binding.assignmentCardBulkDeclineCheckBox.setOnClickListener(v -> {
            if (assignment != null && itemSelectedForBulkDeclineListener != null) {
                itemSelectedForBulkDeclineListener.onItemSelected(assignment, binding.assignmentCardBulkDeclineCheckBox.isChecked());
            }
        });
    }

    @Override
    public void configureForAssignment(Assignment assignment, AssignmentActions assignmentActions, Location locationObject) {
        super.configureForAssignment(assignment, assignmentActions, locationObject);
        configurePaymentOptions();

        // Only an exact TRUE gives Accept; false or a null flag give Apply.
        getApplyButton().setText(Boolean.TRUE.equals(assignment.getAssignToFirstResource())
                ? R.string.assignment_action_accept_button_text
                : R.string.assignment_action_apply_button_text);

        if (assignment.getSentDate() != null) {
            binding.includeCardContent.assignmentsCardPostedDate.setText(FormatUtils.assignmentCardPostedDateFormat(assignment.getSentDate().longValue(), System.currentTimeMillis()));
        }
        // Invitations show the start date, where the in-progress card shows the due date.
        binding.includeCardContent.assignmentsCardDate.setText(FormatUtils.formatStartDate(assignment.getSchedule()));

        // Visibility and checked state are both set on every bind, so a reused holder never keeps
        // the previous card's box.
        binding.assignmentCardBulkDeclineCheckBox.setVisibility(showBulkDecline ? View.VISIBLE : View.GONE);
        binding.assignmentCardBulkDeclineCheckBox.setChecked(showBulkDecline && itemSelectedForBulkDeclineListener != null
                && itemSelectedForBulkDeclineListener.isItemSelected(assignment));
    }

    @Override
    protected void configureBundles(final Assignment assignment) {
        super.configureBundles(assignment);
        // Set both ways, so a Decline hidden for a bundled card shows again when the holder is
        // bound to an unbundled one.
        getDeclineButton().setVisibility(assignment.getWorkBundleId() != null ? View.GONE : View.VISIBLE);
    }

    public void setShowBulkDecline(boolean showBulkDecline) {
        this.showBulkDecline = showBulkDecline;
    }

    /**
     * Told when a card is checked or unchecked for bulk decline, and asked whether a card is
     * checked when it is bound again.
     */
    public interface ItemSelectedForBulkDeclineListener<T> {
        void onItemSelected(T item, boolean selected);

        boolean isItemSelected(T item);
    }
}
