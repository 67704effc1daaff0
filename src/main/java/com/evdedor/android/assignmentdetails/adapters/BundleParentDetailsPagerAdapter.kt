/*
 * Supplies the three tabs of an assignment-details pager for a bundle parent: summary, details and
 * the list of bundled assignments. getItem builds a new fragment for each position and keeps a
 * reference to it, so getFragment can later return the instance for a page. getPage maps the same
 * pages to positions 0 to 2, so the title array, getItem and getPage must keep the same order. The
 * base-class assignmentStatus must be set before position 0 or 2 is created, because both use it
 * with !!.
 */
package com.evdedor.android.assignmentdetails.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.AssignmentDetailsBundleListFragment
import com.evdedor.android.assignmentdetails.AssignmentDetailsDescriptionFragment
import com.evdedor.android.assignmentdetails.AssignmentDetailsFragment
import com.evdedor.android.assignmentdetails.AssignmentDetailsSummaryFragment
import com.evdedor.android.navigation.PlaceholderFragment

class BundleParentDetailsPagerAdapter(fm: FragmentManager, private val assignmentId: Long) :
    AbstractAssignmentDetailsPagerAdapter(fm) {
    private var summaryFragment: AssignmentDetailsSummaryFragment? = null
    private var descriptionFragment: AssignmentDetailsDescriptionFragment? = null
    private var assignmentFragment: AssignmentDetailsBundleListFragment? = null

    /**
     * The order here is the tab order, and getCount is its size, so adding a title adds a page.
     */
    private val bundledPageTitlesRes = intArrayOf(
        R.string.assignment_details_tab_summary, R.string.assignment_details_tab_details,
        R.string.company_assignments
    )

    override fun getTitlesRes(): IntArray {
        return bundledPageTitlesRes
    }

    override fun getCount(): Int {
        return bundledPageTitlesRes.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                // The !! throws if the base class has not yet set assignmentStatus when this page
                // is created.
                summaryFragment = AssignmentDetailsSummaryFragment.newInstance(assignmentId, assignmentStatus!!)
                summaryFragment as Fragment
            }
            1 -> {
                descriptionFragment = AssignmentDetailsDescriptionFragment.newInstance(assignmentId)
                descriptionFragment as Fragment
            }
            2 -> {
                assignmentFragment = AssignmentDetailsBundleListFragment.newInstance(assignmentId, assignmentStatus!!)
                assignmentFragment as Fragment
            }
            else -> {
                // This is reached only for positions outside 0 to 2, which getCount does not
                // report.
                PlaceholderFragment.newInstance("Assignment Details " + (position))
            }
        }
    }

    /**
     * Returns -1 for any page this bundle layout has no tab for.
     */
    override fun getPage(page: AssignmentDetailsPage): Int {
        return when (page) {
            AssignmentDetailsPage.PAGE_SUMMARY -> 0
            AssignmentDetailsPage.PAGE_DETAILS -> 1
            AssignmentDetailsPage.PAGE_ASSIGNMENTS -> 2
            else -> -1
        }
    }

    /**
     * Returns null until getItem has built that page, and the reference is replaced each time
     * getItem runs again for it.
     */
    override fun getFragment(page: AssignmentDetailsPage): AssignmentDetailsFragment? {
        return when (page) {
            AssignmentDetailsPage.PAGE_SUMMARY -> summaryFragment
            AssignmentDetailsPage.PAGE_DETAILS -> descriptionFragment
            AssignmentDetailsPage.PAGE_ASSIGNMENTS -> assignmentFragment
            else -> null
        }
    }
}
