/*
 * Shows an assignment's check-in/check-out entries in a list with a total logged time, and lets
 * the user edit either timestamp or delete an entry through the backend service. The constructor
 * works out each entry's stored duration and the position of the entry that has a check-in but no
 * check-out. It then starts a lifecycle coroutine that, while the activity is resumed, adds that
 * entry's live time to the total each second. Adapter callbacks send requests on the IO scheduler
 * and, on success on the main thread, update both the adapter and this controller's list,
 * adjusting the total by the difference. setResultIfNecessary hands the edited entries back to the
 * caller once any request has succeeded.
 */
package com.evdedor.android.timelog.controllers

import android.app.Activity
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.model.CheckInOutPair
import com.evdedor.android.assignments.model.TimeTrackingEntry
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityTimeLogBinding
import com.evdedor.android.timelog.TimeLogHolderClickListener
import com.evdedor.android.timelog.adapters.TimeLogAdapter
import com.evdedor.android.utils.TimeUtils
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TimeLogViewController(
    val activity: BaseModalActivity,
    val binding: ActivityTimeLogBinding,
    private val assignmentId: Long,
    checkInOutPairs: List<CheckInOutPair?>,
    hideEditAction: Boolean,
    durationLimit: Long
) : TimeLogHolderClickListener {

    @Inject
    lateinit var evdeDorService: EvdeDorService

    /**
     * Live time of the running entry as it is currently counted inside totalDuration, in
     * milliseconds; zero when no entry is running or after onPause.
     */
    var openCheckInDuration: Long = 0L
    /**
     * Index of the entry with a check-in timestamp but no check-out timestamp, or null when there
     * is none; if several qualify, the constructor keeps the last one.
     */
    var openCheckInPosition: Int? = null
        private set
    /**
     * Same order as the adapter rows; every successful edit or delete changes both at the same
     * position so the indices stay aligned.
     */
    var checkInOutPairDurationList: MutableList<Pair<CheckInOutPair, Long>> = mutableListOf()
        private set
    /**
     * Stored durations of closed entries plus openCheckInDuration, in milliseconds; running
     * entries contribute zero from the constructor.
     */
    var totalDuration: Long = 0
    var timeLogAdapter: TimeLogAdapter
        private set
    var analyticsHandler: AnalyticsHandler
        private set
    private var inEditMode: Boolean = false

    private var timerJob : Job? = null

    /**
     * Set by any successful server change and read only by setResultIfNecessary.
     */
    private var updatedSuccessfully = false

    init {
        // Injection must run before any callback uses evdeDorService.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        openCheckInPosition = null
        analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance())
        totalDuration = 0

        checkInOutPairs.forEachIndexed { index, checkInOutPair ->
            var duration = 0L
            // A duration is stored only when both timestamps exist; for example, check-in 1000 and
            // check-out 4000 give 3000. An entry without a check-in gets 0 and is not treated as
            // running.
            checkInOutPair?.checkIn?.timestamp?.let { checkInTimestamp ->
                checkInOutPair.checkOut?.timestamp?.let { checkOutTimestamp ->
                    duration = checkOutTimestamp - checkInTimestamp
                } ?: { openCheckInPosition = index }() // no check-out yet: this entry is still running
            }
            checkInOutPairDurationList.add(Pair<CheckInOutPair, Long>(checkInOutPair, duration))

            totalDuration += duration
        }

        // The adapter reports the user's edits back through this controller as its click listener.
        timeLogAdapter = TimeLogAdapter(checkInOutPairDurationList, activity.supportFragmentManager, this, durationLimit)
        binding.timeLoggedRecyclerView.adapter = timeLogAdapter
        binding.timeLoggedRecyclerView.layoutManager = LinearLayoutManager(activity.baseContext)

        binding.timeLoggedEditAction.visibility = if (hideEditAction) View.GONE else View.VISIBLE

        // Toggles between edit and done, swapping the button label; notifyDataSetChanged rebinds
        // every row so all of them switch mode together.
        binding.timeLoggedEditAction.setOnClickListener {
            if (!inEditMode) {
                inEditMode = true
                binding.timeLoggedEditAction.setText(R.string.complete_done)
                timeLogAdapter.setEditMode(true)
            } else {
                inEditMode = false
                binding.timeLoggedEditAction.setText(R.string.complete_edit)
                timeLogAdapter.setEditMode(false)
            }
            timeLogAdapter.notifyDataSetChanged()
        }

        // Started last, so the adapter and the binding are ready before the first tick.
        setupTimerJob()
    }

    // While resumed, advances the open check-in and the total duration once per second
    fun setupTimerJob() {
        // launchWhenResumed suspends the block while the activity is not resumed instead of
        // cancelling it, so the loop later continues from where it paused.
        timerJob = activity.lifecycleScope.launchWhenResumed {
            // Shows the closed entries' total at once, even when no entry is running.
            updateDuration()

            // With no running entry, or one whose check-in has no timestamp, the coroutine ends
            // here and no per-second updates happen afterwards.
            openCheckInPosition?.let { position ->
                checkInOutPairDurationList[position].first.checkIn?.timestamp?.let { checkInTimestamp ->
                    openCheckInDuration = Calendar.getInstance().getTimeInMillis() - checkInTimestamp
                    totalDuration += openCheckInDuration
                } ?: return@launchWhenResumed

            } ?: return@launchWhenResumed

            // Each tick adds only the growth since the last tick; for example, openCheckInDuration
            // 5000 and live time 6000 add 1000 to the total.
            while (isActive) {
                openCheckInPosition?.let { position ->
                    checkInOutPairDurationList[position].first.checkIn?.timestamp?.let { checkInTimestamp ->
                        val liveDuration = Calendar.getInstance().getTimeInMillis() - checkInTimestamp
                        totalDuration += liveDuration - openCheckInDuration
                        openCheckInDuration = liveDuration
                    }
                }
                // Passing the duration as a payload lets the adapter rebind just that row's time.
                openCheckInPosition?.let { timeLogAdapter.notifyItemChanged(it, openCheckInDuration) }
                updateDuration()

                // delay is cancellable, so the loop also stops when the lifecycle scope is
                // cancelled.
                delay(1000L)
            }
        }
    }

    /**
     * Removes the live part from the total. Because openCheckInDuration becomes zero, the first
     * tick after resuming adds the whole live time back; for example, a total of 10000 with 4000
     * live drops to 6000, then a tick with 7000 live brings it to 13000.
     */
    fun onPause() {
        totalDuration -= openCheckInDuration
        openCheckInDuration = 0L
    }

    internal fun updateDuration() {
        // Splits the millisecond total into hours, minutes and seconds; %02d pads single digits,
        // so 5 becomes 05.
        val seconds = TimeUtils.getSecondsFromDuration(totalDuration)
        val minutes = TimeUtils.getMinutesFromDuration(totalDuration)
        val hours = TimeUtils.getHoursFromDuration(totalDuration)

        binding.timeLoggedTotalTime.text = java.lang.String.format(
            activity.getString(R.string.time_logged_total_duration),
            String.format("%02d", hours),
            String.format("%02d", minutes),
            String.format("%02d", seconds)
        )
    }

    override fun updateCheckInDateClicked(
        position: Int,
        checkInDateTimestamp: Long
    ) {
        // Date and time edits share one path and differ only in the success message.
        val resultMessage = activity.getString(R.string.time_logged_checkin_date_update_successful)
        updateCheckInClicked(position, checkInDateTimestamp, resultMessage)
    }

    override fun updateCheckInTimeClicked(
        position: Int,
        checkInTimeTimestamp: Long
    ) {
        val resultMessage = activity.getString(R.string.time_logged_checkin_time_update_successful)
        updateCheckInClicked(position, checkInTimeTimestamp, resultMessage)
    }

    private fun updateCheckInClicked(position: Int, timestamp: Long, resultMessage: String) {

        binding.globalLoading.showLoadingView()
        val checkInOutPair = timeLogAdapter.getCheckInOutPairByPosition(position)
        // The new pair keeps the id and the check-out and replaces the check-in with an entry
        // built from the timestamp alone.
        val checkInOutPairEntry =
            CheckInOutPair.builder()
                .id(checkInOutPair.first.id)
                .checkIn(TimeTrackingEntry.builder().timestamp(timestamp).build())
                .checkOut(checkInOutPair.first.checkOut)
                .build()
        // The non-null assertion throws before any request is sent if the entry has no id.
        evdeDorService.updateCheckinTime(assignmentId, checkInOutPairEntry.id!!, timestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // With no check-out the duration is measured up to now; for example, check-in 1000
                // at current time 9000 gives 8000.
                checkInOutPairEntry.checkIn?.timestamp?.let { checkInTimestamp ->
                    (checkInOutPairEntry.checkOut?.timestamp ?: Calendar.getInstance().getTimeInMillis()).let { checkOutTimestamp ->
                        val duration = checkOutTimestamp - checkInTimestamp
                        val newPair = Pair(checkInOutPairEntry, duration)
                        timeLogAdapter.updateCheckInOutPairEntryByPosition(position, newPair)
                        checkInOutPairDurationList[position] = newPair
                        // For the running entry, its live time in the total is swapped for the new
                        // one and the per-second loop continues from there.
                        if (openCheckInPosition != null && openCheckInPosition == position) {
                            totalDuration = totalDuration - openCheckInDuration + duration
                            openCheckInDuration = duration
                        } else {
                            // For a closed entry the old stored duration is swapped for the new
                            // one; for example, a total of 10000 with old 3000 and new 5000
                            // becomes 12000.
                            totalDuration = totalDuration - checkInOutPair.second + duration
                        }

                        updateDuration()
                        updatedSuccessfully = true
                        binding.globalLoading.hideLoadingView()
                        activity.showSnackBarCustomMessage(resultMessage)
                        analyticsHandler.sendModifyTimeLogAnalytic(activity.getString(R.string.analytics_timelog_type_checkin))
                    }
                }
            }, {
                // On failure neither list nor the total changes; only the loading view and the
                // error message are handled.
                binding.globalLoading.hideLoadingView()
                activity.showSnackBarCustomMessage(it.message)
                analyticsHandler.sendRxFailureAnalytics(
                    activity.getString(R.string.analytics_timelog_event),
                    activity.getString(R.string.analytics_timelog_type_checkin),
                    it
                )
            })
    }

    override fun updateCheckOutTimeClicked(
        position: Int,
        checkOutTimeTimestamp: Long
    ) {
        val resultMessage = activity.getString(R.string.time_logged_checkout_time_update_successful)
        updateCheckOutClicked(position, checkOutTimeTimestamp, resultMessage)
    }

    override fun updateCheckOutDateClicked(
        position: Int,
        checkOutDateTimestamp: Long
    ) {
        val resultMessage = activity.getString(R.string.time_logged_checkout_date_update_successful)
        updateCheckOutClicked(position, checkOutDateTimestamp, resultMessage)
    }

    private fun updateCheckOutClicked(position: Int, timestamp: Long, resultMessage: String) {

        binding.globalLoading.showLoadingView()
        val checkInOutPair = timeLogAdapter.getCheckInOutPairByPosition(position)
        // The new pair keeps the id and the check-in and replaces the check-out with an entry
        // built from the timestamp alone.
        val checkInOutPairEntry =
            CheckInOutPair.builder()
                .id(checkInOutPair.first.id)
                .checkIn(checkInOutPair.first.checkIn)
                .checkOut(TimeTrackingEntry.builder().timestamp(timestamp).build())
                .build()
        // The duration is computed before the request; if the check-in has no timestamp, no
        // request is sent and the loading view is simply hidden.
        checkInOutPairEntry.checkOut?.timestamp?.let { checkOutTimestamp ->
            checkInOutPairEntry.checkIn?.timestamp?.let { checkInTimestamp ->
                val duration = checkOutTimestamp - checkInTimestamp
                evdeDorService.updateCheckoutTime(assignmentId, checkInOutPairEntry.id!!, timestamp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val newPair = Pair(checkInOutPairEntry, duration)
                        timeLogAdapter.updateCheckInOutPairEntryByPosition(position, newPair)
                        checkInOutPairDurationList[position] = newPair
                        // Closing the running entry fixes its duration and clears the position, so
                        // later ticks keep refreshing the total text but stop adding live time.
                        if (openCheckInPosition == position) {
                            totalDuration = totalDuration - openCheckInDuration + duration
                            openCheckInDuration = 0L
                            openCheckInPosition = null
                        } else {
                            // For an already closed entry the total takes the new duration in
                            // place of the old stored one.
                            totalDuration = totalDuration - checkInOutPair.second + duration
                        }

                        updateDuration()
                        updatedSuccessfully = true
                        binding.globalLoading.hideLoadingView()
                        activity.showSnackBarCustomMessage(resultMessage)
                        analyticsHandler.sendModifyTimeLogAnalytic(activity.getString(R.string.analytics_timelog_type_checkout))
                    }, {
                        binding.globalLoading.hideLoadingView()
                        activity.showSnackBarCustomMessage(it.message)
                        analyticsHandler.sendRxFailureAnalytics(
                            activity.getString(R.string.analytics_timelog_event),
                            activity.getString(R.string.analytics_timelog_type_checkout),
                            it
                        )
                    })
            } ?: binding.globalLoading.hideLoadingView()
        }
    }

    override fun deleteCheckInOutPair(position: Int) {

        binding.globalLoading.showLoadingView()
        val checkInOutPair = timeLogAdapter.getCheckInOutPairByPosition(position)
        // The entry's id is asserted non-null before the removal request is sent.
        evdeDorService.removeCheckin(assignmentId, checkInOutPair.first.id!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both lists drop the row at the same index so later positions stay aligned.
                timeLogAdapter.removeCheckInOutPairByPosition(position)
                checkInOutPairDurationList.removeAt(position)

                // The running entry's live time is taken out of the total; for any other entry the
                // stored duration is subtracted, and a running entry after it shifts down by one.
                if (openCheckInPosition == position) {
                    totalDuration -= openCheckInDuration
                    openCheckInDuration = 0L
                    openCheckInPosition = null
                } else {
                    totalDuration -= checkInOutPair.second
                    openCheckInPosition?.let { openPosition -> if (position < openPosition) openCheckInPosition = openPosition - 1 }
                }
                updateDuration()
                updatedSuccessfully = true
                binding.globalLoading.hideLoadingView()
                activity.showSnackBarCustomMessage(activity.getString(R.string.time_logged_delete_successful))
                analyticsHandler.sendModifyTimeLogAnalytic(activity.getString(R.string.analytics_timelog_type_delete))
            }, {
                binding.globalLoading.hideLoadingView()
                activity.showSnackBarCustomMessage(it.message)
                analyticsHandler.sendRxFailureAnalytics(
                    activity.getString(R.string.analytics_timelog_event),
                    activity.getString(R.string.analytics_timelog_type_delete),
                    it
                )
            })
    }

    fun setResultIfNecessary() {
        // Nothing is set when no request has succeeded, so the caller gets no
        // entries back.
        if (updatedSuccessfully) {
            // Entries go back in current list order with edits and deletions applied, under the
            // key timeLogUpdatedEntries.
            val entries = ArrayList<CheckInOutPair>(checkInOutPairDurationList.map { it.first} )
            val resultIntent = Intent().putExtra("timeLogUpdatedEntries", entries)
            activity.setResult(Activity.RESULT_OK, resultIntent)
        }
    }
}
