/*
 * Supplies the four tabs of an assignment's details screen, with titles from PAGE_TITLES_RES and
 * one fragment per position built from the assignment id. getPage turns an AssignmentDetailsPage
 * into its tab position, and getFragment returns the fragment that getItem last created for that
 * page. This lets callers address tabs by page value instead of raw index, provided the three
 * position mappings stay in the same order.
 */
package com.evdedor.android.assignmentdetails.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsDeliverablesFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsDescriptionFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsRequirementsFragment;
import com.evdedor.android.assignmentdetails.AssignmentDetailsSummaryFragment;
import com.evdedor.android.navigation.PlaceholderFragment;

public class AssignmentDetailsPagerAdapter extends AbstractAssignmentDetailsPagerAdapter {

    /**
     * Title order must match the positions in getItem and getPage: 0 summary, 1 details, 2
     * requirements, 3 deliverables.
     */
    private static final int[] PAGE_TITLES_RES = {
        R.string.assignment_details_tab_summary,
        R.string.assignment_details_tab_details,
        R.string.assignment_details_tab_requirements,
        R.string.assignment_details_tab_deliverables
    };

    private final long assignmentId;

    /**
     * Assigned only in getItem, so each stays null until the pager has asked for that position,
     * and later calls replace the reference.
     */
    private AssignmentDetailsSummaryFragment summaryFragment;
    private AssignmentDetailsDescriptionFragment descriptionFragment;
    private AssignmentDetailsRequirementsFragment requirementsFragment;
    private AssignmentDetailsDeliverablesFragment deliverablesFragment;

    public AssignmentDetailsPagerAdapter(FragmentManager fragmentManager, long assignmentId) {
        super(fragmentManager);

        this.assignmentId = assignmentId;

    }

    @Override
    protected int[] getTitlesRes() {
        return PAGE_TITLES_RES;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                // Only the summary tab also gets the assignment status, read through the base
                // class.
                summaryFragment = AssignmentDetailsSummaryFragment.newInstance(assignmentId, getAssignmentStatus());
                return summaryFragment;
            case 1:
                descriptionFragment = AssignmentDetailsDescriptionFragment.newInstance(assignmentId);
                return descriptionFragment;
            case 2:
                requirementsFragment = AssignmentDetailsRequirementsFragment.newInstance(assignmentId);
                return requirementsFragment;
            case 3:
                deliverablesFragment = AssignmentDetailsDeliverablesFragment.newInstance(assignmentId);
                return deliverablesFragment;
            // Positions past 3 get a placeholder fragment labelled with the position number.
            default:
                return PlaceholderFragment.newInstance("Assignment Details " + i);
        }
    }

    @Override
    public int getPage(AssignmentDetailsPage page) {
        switch (page) {
            case PAGE_SUMMARY:
                return 0;
            case PAGE_DETAILS:
                return 1;
            case PAGE_REQUIREMENTS:
                return 2;
            case PAGE_DELIVERABLES:
                return 3;
            default:
                // Returns -1 for any page value that has no tab here.
                return -1;
        }
    }

    /**
     * Returns the reference stored by the latest getItem call for that position, or null if that
     * position has not been created yet.
     */
    @Override
    public AssignmentDetailsFragment getFragment(AssignmentDetailsPage page) {
        switch (page) {
            case PAGE_SUMMARY:
                return summaryFragment;
            case PAGE_DETAILS:
                return descriptionFragment;
            case PAGE_REQUIREMENTS:
                return requirementsFragment;
            case PAGE_DELIVERABLES:
                return deliverablesFragment;
            default:
                return null;
        }
    }
}
