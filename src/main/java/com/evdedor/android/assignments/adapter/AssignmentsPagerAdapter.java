/*
 * Supplies the eight assignment tabs of a pager. getTitlesRes gives the title resources, and
 * getItem builds the card fragment for each position, one per assignment status. Every tab uses a
 * plain AssignmentCardFragment except the invoiced one, which gets the fast-fund animation
 * subclass. instantiateItem records each fragment it returns by position, so callers can reach the
 * live tab fragments through getFragmentArray.
 */
package com.evdedor.android.assignments.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentCardFragment;
import com.evdedor.android.assignments.FastFundAnimationAssignmentCardFragment;
import com.evdedor.android.core.adapters.BasePagerAdapter;

import static com.evdedor.android.assignments.AssignmentStatus.APPLIED;
import static com.evdedor.android.assignments.AssignmentStatus.ASSIGNED;
import static com.evdedor.android.assignments.AssignmentStatus.INVITED;
import static com.evdedor.android.assignments.AssignmentStatus.INVOICED;
import static com.evdedor.android.assignments.AssignmentStatus.IN_PROGRESS;
import static com.evdedor.android.assignments.AssignmentStatus.ON_HOLD;
import static com.evdedor.android.assignments.AssignmentStatus.PAID;
import static com.evdedor.android.assignments.AssignmentStatus.PENDING_APPROVAL;

public class AssignmentsPagerAdapter extends BasePagerAdapter {
    /**
     * Titles are read by index, so their order must stay in step with the position cases in
     * getItem: index 6 is invoiced and index 7 is paid.
     */
    private static final int[] PAGE_TITLES_RES = new int[]{
            R.string.title_invited,
            R.string.title_applied,
            R.string.title_assigned,
            R.string.title_in_progress,
            R.string.title_on_hold,
            R.string.title_pending_approval,
            R.string.title_invoiced,
            R.string.title_paid
    };

    //Map of index to fragment instances being reused
    private SparseArray<Fragment> fragmentArray = new SparseArray<>();

    public AssignmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected int[] getTitlesRes() {
        return PAGE_TITLES_RES;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0: {
                             return AssignmentCardFragment.newInstance(INVITED);
            }

            case 1:
                return AssignmentCardFragment.newInstance(APPLIED);


            case 2:
                return AssignmentCardFragment.newInstance(ASSIGNED);


            case 3:
                return AssignmentCardFragment.newInstance(IN_PROGRESS);


            case 4:
                return AssignmentCardFragment.newInstance(ON_HOLD);


            case 5:
                return AssignmentCardFragment.newInstance(PENDING_APPROVAL);


            case 6:
                // Position 6 is the only tab built as FastFundAnimationAssignmentCardFragment, so
                // fast-fund success animations play only on the invoiced list.
                return FastFundAnimationAssignmentCardFragment.newInstance(INVOICED);


            case 7:
                return AssignmentCardFragment.newInstance(PAID);


            // Any position outside 0 to 7 falls back to an assigned-status card rather than
            // failing.
            default:
                return AssignmentCardFragment.newInstance(ASSIGNED);

        }
    }

    @NonNull
    @Override
    public Fragment instantiateItem(@NonNull ViewGroup container, int position) {
        // Storing the fragment returned by the superclass, rather than a fresh getItem result,
        // keeps fragmentArray matched to the instance attached to the pager; a later call for the
        // same position overwrites the entry.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentArray.put(position, fragment);
        return fragment;
    }

    public SparseArray<Fragment> getFragmentArray() {
        return fragmentArray;
    }
}
