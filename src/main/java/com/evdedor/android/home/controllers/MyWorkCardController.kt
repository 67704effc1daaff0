/*
 * Drives the home screen card that shows assignment counts by status. bindToUi attaches the layout
 * binding and sets each status row's click area to open the work tab filtered by that status.
 * bindData then fills the rows from a list of counts indexed by status key. bindToUi must run
 * before bindData, because bindData writes through the lateinit binding. Rows with a zero count
 * are hidden, and the whole card is hidden when all counts sum to zero.
 */
package com.evdedor.android.home.controllers

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.evdedor.android.R
import com.evdedor.android.databinding.HomeFragmentMyWorkCardBinding
import com.evdedor.android.navigation.StaticTabActivity

class MyWorkCardController(fragment: Fragment) : HomeCardController(fragment) {
    /**
     * Set only by bindToUi; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeFragmentMyWorkCardBinding

    /**
     * Hands the root view to the base controller, then keeps the binding. Each click view passes
     * the same status key that bindData reads at that index of the counts list, so the two numbers
     * must stay in step.
     */
    fun bindToUi(homeFragmentMyWorkCardBinding: HomeFragmentMyWorkCardBinding) {
        super.bindToUi(homeFragmentMyWorkCardBinding.root)
        binding = homeFragmentMyWorkCardBinding

        binding.clickViewApplied.setOnClickListener {
            selectMyWorkSubTab(1)
        }
        binding.clickViewAssigned.setOnClickListener {
            selectMyWorkSubTab(2)
        }
        binding.clickViewInProgress.setOnClickListener {
            selectMyWorkSubTab(3)
        }
        binding.clickViewOnHold.setOnClickListener {
            selectMyWorkSubTab(4)
        }
        binding.clickViewPendingApproval.setOnClickListener {
            selectMyWorkSubTab(5)
        }
        binding.clickViewInvoiced.setOnClickListener {
            selectMyWorkSubTab(6)
        }
    }

    /**
     * The list must hold at least seven entries, because indices 1 through 6 are read; index 0
     * counts toward the sum but has no row. Rows are processed top to bottom so that
     * lastVisibleDivider ends on the separator of the lowest visible row above Invoiced.
     */
    fun bindData(numAssignmentByStatusList: List<Int>, onHoldBadgeStatus: Boolean) {
        // An empty list sums to zero and returns here before any index is read. For example,
        // counts [0,0,2,0,0,0,0] sum to 2, so the card shows with only the Assigned row.
        if (numAssignmentByStatusList.sum() == 0) {
            setShowCard(false)
            return
        } else {
            setShowCard(true)
        }

        // Holds the separator under the most recent visible row; each later visible row overwrites
        // it.
        var lastVisibleDivider: View? = null

        // List indices are the assignment status keys
        val numApplied = numAssignmentByStatusList[1]
        val numAssigned = numAssignmentByStatusList[2]
        val numInProgress = numAssignmentByStatusList[3]
        val numOnHold = numAssignmentByStatusList[4]
        val numPendingApproval = numAssignmentByStatusList[5]
        val numInvoiced = numAssignmentByStatusList[6]

        binding.apply {
            // Count, description, separator and click area change together, so a hidden row leaves
            // no gap and no tappable area. Every status below follows the same pattern.
            if (numApplied == 0) {
                homeMyWorkAppliedCount.visibility = View.GONE
                homeMyWorkAppliedDescription.visibility = View.GONE
                homeMyWorkSeparatorApplied.visibility = View.GONE
                clickViewApplied.visibility = View.GONE
            } else {
                homeMyWorkAppliedCount.visibility = View.VISIBLE
                homeMyWorkAppliedDescription.visibility = View.VISIBLE
                // Making the separator visible here also undoes a hide applied to it by an earlier
                // bindData call.
                homeMyWorkSeparatorApplied.visibility = View.VISIBLE
                clickViewApplied.visibility = View.VISIBLE
                homeMyWorkAppliedCount.text = numApplied.toString()
                lastVisibleDivider = homeMyWorkSeparatorApplied
            }

            if (numAssigned == 0) {
                homeMyWorkAssignedCount.visibility = View.GONE
                homeMyWorkAssignedDescription.visibility = View.GONE
                homeMyWorkSeparatorAssigned.visibility = View.GONE
                clickViewAssigned.visibility = View.GONE
            } else {
                homeMyWorkAssignedCount.visibility = View.VISIBLE
                homeMyWorkAssignedDescription.visibility = View.VISIBLE
                homeMyWorkSeparatorAssigned.visibility = View.VISIBLE
                clickViewAssigned.visibility = View.VISIBLE
                homeMyWorkAssignedCount.text = numAssigned.toString()
                lastVisibleDivider = homeMyWorkSeparatorAssigned
            }

            if (numInProgress == 0) {
                homeMyWorkInProgressCount.visibility = View.GONE
                homeMyWorkInProgressDescription.visibility = View.GONE
                homeMyWorkSeparatorInProgress.visibility = View.GONE
                clickViewInProgress.visibility = View.GONE
            } else {
                homeMyWorkInProgressCount.visibility = View.VISIBLE
                homeMyWorkInProgressDescription.visibility = View.VISIBLE
                homeMyWorkSeparatorInProgress.visibility = View.VISIBLE
                clickViewInProgress.visibility = View.VISIBLE
                homeMyWorkInProgressCount.text = numInProgress.toString()
                lastVisibleDivider = homeMyWorkSeparatorInProgress
            }

            if (numOnHold == 0) {
                homeMyWorkOnHoldCount.visibility = View.GONE
                homeMyWorkOnHoldDescription.visibility = View.GONE
                homeMyWorkSeparatorOnHold.visibility = View.GONE
                clickViewOnHold.visibility = View.GONE
                // The badge is hidden along with its row, whatever onHoldBadgeStatus is.
                homeMyWorkOnHoldBadge.visibility = View.GONE
            } else {
                homeMyWorkOnHoldCount.visibility = View.VISIBLE
                homeMyWorkOnHoldDescription.visibility = View.VISIBLE
                homeMyWorkSeparatorOnHold.visibility = View.VISIBLE
                clickViewOnHold.visibility = View.VISIBLE
                homeMyWorkOnHoldCount.text = numOnHold.toString()
                lastVisibleDivider = homeMyWorkSeparatorOnHold
                // The badge appears only while the On Hold row is visible and onHoldBadgeStatus is
                // true.
                homeMyWorkOnHoldBadge.visibility = when (onHoldBadgeStatus) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }

            if (numPendingApproval == 0) {
                homeMyWorkPendingApprovalCount.visibility = View.GONE
                homeMyWorkPendingApprovalDescription.visibility = View.GONE
                homeMyWorkSeparatorPendingApproval.visibility = View.GONE
                clickViewPendingApproval.visibility = View.GONE
            } else {
                homeMyWorkPendingApprovalCount.visibility = View.VISIBLE
                homeMyWorkPendingApprovalDescription.visibility = View.VISIBLE
                homeMyWorkSeparatorPendingApproval.visibility = View.VISIBLE
                clickViewPendingApproval.visibility = View.VISIBLE
                homeMyWorkPendingApprovalCount.text = numPendingApproval.toString()
                lastVisibleDivider = homeMyWorkSeparatorPendingApproval
            }

            // Invoiced has no separator of its own because it is the last row.
            if (numInvoiced == 0) {
                homeMyWorkInvoicedCount.visibility = View.GONE
                homeMyWorkInvoicedDescription.visibility = View.GONE
                clickViewInvoiced.visibility = View.GONE
                // With Invoiced hidden, the last visible row's separator would sit at the bottom
                // of the card, so it is hidden too. For counts [0,0,2,0,0,0,0] that is the
                // Assigned separator. If no earlier row is visible, the value is null and nothing
                // changes.
                lastVisibleDivider?.visibility = View.GONE
            } else {
                homeMyWorkInvoicedCount.visibility = View.VISIBLE
                homeMyWorkInvoicedDescription.visibility = View.VISIBLE
                clickViewInvoiced.visibility = View.VISIBLE
                homeMyWorkInvoicedCount.text = numInvoiced.toString()
            }
        }
    }

    /**
     * Opens StaticTabActivity at tab index 1 with statusKey as the status filter. The analytics
     * event is sent after startActivity returns.
     */
    private fun selectMyWorkSubTab(statusKey: Int) {
        val resultingIntent = Intent(fragment.context, StaticTabActivity::class.java)
        resultingIntent.putExtra("SELECTED_TAB_INDEX", 1)
        resultingIntent.putExtra("SELECTED_STATUS_KEY", statusKey)
        fragment.startActivity(resultingIntent)
        analyticsHandler.sendHomeScreenCardAnalytics(resources.getString(R.string.analytics_home_my_work_card))
    }
}
