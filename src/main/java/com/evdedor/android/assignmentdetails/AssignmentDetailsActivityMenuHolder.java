package com.evdedor.android.assignmentdetails;

import android.view.Menu;
import android.view.MenuItem;

import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.utils.model.AssignmentUtils;

/**
 * Class to build the menu options in {@link AssignmentDetailsActivity}.
 * Once built, the {@link AssignmentDetailsActivity} may call {@link #configure(Assignment)}
 * to set the visibility of each menu item based on given {@link Assignment} and its available actions.
 */
public class AssignmentDetailsActivityMenuHolder {

    /**
     * Items are addressed by position, so every rule below depends on the item order in the
     * inflated menu. Reordering the menu changes which action each index controls.
     */
    private final Menu menu;
    private Assignment assignment;

    /**
     * Configure a new menu holder with specified {@link Menu}.
     *
     * @param menu - {@link Menu} to hold the menu options for the {@link AssignmentDetailsActivity}
     */
    public AssignmentDetailsActivityMenuHolder(final Menu menu) {
        // Every item present now starts disabled and stays disabled until configure is called with
        // a non-null assignment.
        this.menu = menu;

        for (int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);
            menuItem.setEnabled(false);
        }
    }

    /**
     * Sets up the menu options in an activity.
     *
     * @param assignment - {@link Assignment} that is viewed in the {@link AssignmentDetailsActivity}.
     */
    public void configure(final Assignment assignment) {
        // The field is set before the loop because getMenuItemVisibility reads it, not a
        // parameter.
        this.assignment = assignment;

        // A null assignment hides every item but leaves the enabled state alone, so items keep the
        // disabled state set in the constructor.
        if (assignment != null) {
            for (int index = 0; index < menu.size(); index++) {
                MenuItem menuItem = menu.getItem(index);
                menuItem.setEnabled(true);
                menuItem.setVisible(getMenuItemVisibility(index));
            }

        } else {
            for (int index = 0; index < menu.size(); index++) {
                MenuItem menuItem = menu.getItem(index);
                menuItem.setVisible(false);
            }
        }
    }

    /**
     * Returns visibility status for a menu Item from provided index.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean getMenuItemVisibility(int index) {
        // The local status is tried first, and the server-status guess is used only when it yields
        // UNKNOWN. The status is worked out again for each index.
        AssignmentStatus assignmentStatus = AssignmentStatus.fromLocalStatus(assignment.getStatus());
        if (assignmentStatus == AssignmentStatus.UNKNOWN) {
            assignmentStatus = AssignmentStatus.bestGuessFromServerStatus(assignment.getStatus());
        }

        // A status without a case, UNKNOWN included, hides every item.
        switch (assignmentStatus) {
            // APPLIED, AVAILABLE and INVITED share one rule set.
            case APPLIED:
            case AVAILABLE:
            case INVITED:
                return showMenuItemForInvited(index);
            case ASSIGNED:
                return showMenuItemForAssigned(index);
            case IN_PROGRESS:
                return showMenuItemForInProgress(index);
            case ON_HOLD:
                return showMenuItemForOnHold(index);
            case INVOICED:
                return showMenuItemForInvoiced(index);
            case PAID:
                return showMenuItemForPaid(index);
            case PENDING_APPROVAL:
                return showMenuItemForPendingApproval(index);
            default:
                return false;
        }
    }

    /**
     * Manages which menu items are visible for the Assigned status of an assignment.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean showMenuItemForAssigned(int index) {
        // Index 2 is visible only in this status. Index 3 has no case in any status, so it is
        // always hidden.
        boolean shouldBeVisible;
        switch (index) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 12:
                shouldBeVisible = true;
                break;
            case 2: // ConfirmStart button option
                shouldBeVisible = AssignmentUtils.isConfirmWindowStarted(assignment);
                break;
            case 4: // GetSignature button option
                shouldBeVisible = AssignmentUtils.isGetSignatureVisible(assignment);
                break;
            case 7:
            case 8:
            case 9:
                // Indices 7 to 9 are shown only when pricing is not internal and negotiation is
                // enabled. For example, internal pricing with negotiation enabled hides them.
                shouldBeVisible = !AssignmentUtils.isPricingInternal(assignment) ? AssignmentUtils.isPricingNegotiationEnabled(assignment) : false;
                break;
            case 10:
                shouldBeVisible = AssignmentUtils.isPrintoutEnabled(assignment);
                break;
            case 11:
                // Index 11 is shown only while getWorkBundleId() is null.
                shouldBeVisible = assignment.getWorkBundleId() == null;
                break;
            default:
                shouldBeVisible = false;
        }
        return shouldBeVisible;
    }

    /**
     * Manages which menu items are visible for the In Progress status of an assignment.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean showMenuItemForInProgress(int index) {
        // These are the same rules as for ASSIGNED, except that index 2 is always hidden here.
        boolean shouldBeVisible;
        switch (index) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 12:
                shouldBeVisible = true;
                break;
            case 4: // GetSignature button option
                shouldBeVisible = AssignmentUtils.isGetSignatureVisible(assignment);
                break;
            case 7:
            case 8:
            case 9:
                shouldBeVisible = AssignmentUtils.isPricingInternal(assignment) ? false : AssignmentUtils.isPricingNegotiationEnabled(assignment);
                break;
            case 10:
                shouldBeVisible = AssignmentUtils.isPrintoutEnabled(assignment);
                break;
            case 11:
                shouldBeVisible = assignment.getWorkBundleId() == null;
                break;
            default:
                shouldBeVisible = false;
        }
        return shouldBeVisible;
    }

    /**
     * Manages which menu items are visible for the Pending Approval status of an assignment.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean showMenuItemForPendingApproval(int index) {
        // These rules match showMenuItemForInvoiced: indices 0, 1, 5 and 12 are always shown, and
        // 10 follows the printout setting.
        boolean shouldBeVisible;
        switch (index) {
            case 0:
            case 1:
            case 5:
                shouldBeVisible = true;
                break;
            case 10:
                shouldBeVisible = AssignmentUtils.isPrintoutEnabled(assignment);
                break;
            case 12:
                shouldBeVisible = true;
                break;
            default:
                shouldBeVisible = false;
        }
        return shouldBeVisible;
    }

    /**
     * Manages which menu items are visible for the Invoiced status of an assignment.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean showMenuItemForInvoiced(int index) {
        boolean shouldBeVisible;
        switch (index) {
            case 0:
            case 1:
            case 5:
                shouldBeVisible = true;
                break;
            case 10:
                shouldBeVisible = AssignmentUtils.isPrintoutEnabled(assignment);
                break;
            case 12:
                shouldBeVisible = true;
                break;
            default:
                shouldBeVisible = false;
        }
        return shouldBeVisible;
    }

    /**
     * Manages which menu items are visible for the Paid status of an assignment.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean showMenuItemForPaid(int index) {
        // This is the Invoiced set without index 5.
        boolean shouldBeVisible;
        switch (index) {
            case 0:
            case 1:
                shouldBeVisible = true;
                break;
            case 10:
                shouldBeVisible = AssignmentUtils.isPrintoutEnabled(assignment);
                break;
            case 12:
                shouldBeVisible = true;
                break;
            default:
                shouldBeVisible = false;
        }
        return shouldBeVisible;
    }

    /**
     * Manages which menu items are visible for the Invited / Applied / Available status of an assignment.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean showMenuItemForInvited(int index) {
        // INVITED and ON_HOLD show the same three items, 0, 1 and 12.
        boolean shouldBeVisible;
        switch (index) {
            case 0:
            case 1:
            case 12:
                shouldBeVisible = true;
                break;
            default:
                shouldBeVisible = false;
        }
        return shouldBeVisible;
    }

    /**
     * Manages which menu items are visible for the On Hold status of an assignment.
     *
     * @param index - menu item index to check visibility state for
     * @return - boolean representing visibility status of given {@param index}
     */
    private boolean showMenuItemForOnHold(int index) {
        boolean shouldBeVisible;
        switch (index) {
            case 0:
            case 1:
            case 12:
                shouldBeVisible = true;
                break;
            default:
                shouldBeVisible = false;
        }
        return shouldBeVisible;
    }
}
