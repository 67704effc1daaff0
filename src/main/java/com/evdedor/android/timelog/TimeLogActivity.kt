/*
 * Hosts a modal screen that reads an assignment id, a list of check-in/check-out pairs, a
 * read-only flag and an accepted date from its launching intent, then hands them to a
 * TimeLogViewController that drives the bound layout. If the list or the id is missing, the
 * activity closes at once. Pause events are forwarded to the controller. Every call to finish()
 * first lets the controller set a result.
 */
package com.evdedor.android.timelog

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.evdedor.android.assignments.model.CheckInOutPair
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.databinding.ActivityTimeLogBinding
import com.evdedor.android.timelog.controllers.TimeLogViewController

class TimeLogActivity : BaseModalActivity() {

    val binding by lazy { ActivityTimeLogBinding.inflate(layoutInflater) }
    private var timeLogViewController: TimeLogViewController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the sentinel for a missing id and is checked just below.
        val assignmentId = intent.getLongExtra(ASSIGNMENT_ID_KEY, -1)
        val checkInOutPairList = intent.extras?.getParcelableArrayList<CheckInOutPair>(TIME_TRACKING_LIST_KEY)
        val workCompletedOnSite = intent.getBooleanExtra(READ_ONLY_TIME_TRACKING_KEY, false)
        // Passed on as -1 when absent; this date is not validated here.
        val assignmentAcceptedDate = intent.getLongExtra(ASSIGNMENT_ACCEPTED_DATE_KEY, -1)

        // finish() runs before any controller exists, so the null-safe setResultIfNecessary call
        // in finish() is skipped on this path.
        if (checkInOutPairList == null || assignmentId == -1L) {
            finish()
            return
        }

        timeLogViewController = createNewTimeLogViewController(
            assignmentId,
            intent.extras?.getParcelableArrayList(TIME_TRACKING_LIST_KEY)?: arrayListOf(),
            workCompletedOnSite,
            assignmentAcceptedDate,
            binding
        )
    }

    override fun onPause() {
        super.onPause()
        timeLogViewController?.onPause()
    }

    override fun getSnackBarParentId(): Int = binding.timeLoggedRoot.id

    override fun getRootView(): View = binding.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow is handled like the back key and the event is consumed.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getMenuResId(): Int = 0

    private fun createNewTimeLogViewController(
        assignmentId: Long,
        checkInOutPairList: ArrayList<CheckInOutPair>,
        workCompletedOnSite: Boolean,
        assignmentAcceptedDate: Long,
        binding: ActivityTimeLogBinding
    ): TimeLogViewController =
        TimeLogViewController(
            this,
            binding,
            assignmentId,
            checkInOutPairList,
            workCompletedOnSite,
            assignmentAcceptedDate
        )

    /**
     * Overriding finish() instead of the back handlers means the controller's result is set on
     * every exit path that ends in finish().
     */
    override fun finish() {
        timeLogViewController?.setResultIfNecessary()
        super.finish()
    }

    companion object {
        private const val ASSIGNMENT_ID_KEY = "timeTrackingAssignmentIdKey"
        private const val TIME_TRACKING_LIST_KEY = "timeTrackingListKey"
        private const val READ_ONLY_TIME_TRACKING_KEY = "timeTrackingReadOnlyKey"
        private const val ASSIGNMENT_ACCEPTED_DATE_KEY = "timeTrackingAssignmentAcceptedDateKey"
    }
}
