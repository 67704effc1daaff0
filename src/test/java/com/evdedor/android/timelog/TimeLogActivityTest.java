/*
 * Checks the time log screen reached from an in-progress assignment's details, driving the app
 * through AppDriver against its test backend. Each test opens the details for assignment 5006,
 * taps the time card and follows the started activity. One test edits the first entry's check-in
 * through the time picker, then checks the backend request, the stored timestamp and the result
 * intent. The other leaves the screen, comes back and compares the shown running total with the
 * wall clock. A new AppDriver is built before each test and closed after it, so backend state and
 * screens do not carry over between tests.
 */
package com.evdedor.android.timelog;

import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.CheckInOutPair;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The summary's time card opens the time log; an edited entry is posted and handed back to the details screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TimeLogActivityTest {
    /**
     * Driver for the app and its backend, created in setUp and closed in tearDown for every test.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void editedCheckInTimeIsPostedAndReturned() throws Exception {
        // The shared details helper from ActionModalsTest returns the details screen for
        // assignment 5006 with the given status.
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        app.tap(details.findViewById(R.id.time_notification_action));
        TimeLogActivity timeLog = (TimeLogActivity) app.follow(details);
        // The assignment starts with exactly one tracking entry, so index 0 below always means
        // that entry.
        assertEquals(1, timeLog.getBinding().timeLoggedRecyclerView.getAdapter().getItemCount());

        long checkIn = app.backend.assignment(5006).getAsJsonObject("timeTracking").getAsJsonArray("trackingEntries")
                .get(0).getAsJsonObject().getAsJsonObject("checkIn").get("timestamp").getAsLong();
        // The picker confirms the time with seconds set to 0, so the expected value is the
        // check-in floored to a whole minute. For example, a check-in of 125430 ms gives 125430 /
        // 60000 = 2, and 2 * 60000 = 120000.
        long expected = checkIn / 60000L * 60000L;
        // Edit mode is entered before the row's check-in time is tapped.
        app.tap(timeLog.getBinding().timeLoggedEditAction);
        // Tapping the check-in time opens the time picker; its Done button confirms the time shown (seconds set to 0).
        androidx.recyclerview.widget.RecyclerView list = timeLog.getBinding().timeLoggedRecyclerView;
        android.widget.TextView time = list.findViewById(R.id.time_logged_check_in_time);
        app.tap(time, time.getText().toString());
        // The most recently added fragment is taken as the picker that the tap on the time just
        // opened.
        androidx.fragment.app.Fragment picker = timeLog.getSupportFragmentManager().getFragments()
                .get(timeLog.getSupportFragmentManager().getFragments().size() - 1);
        app.tap(picker.getView().findViewById(com.codetroopers.betterpickers.R.id.done_button));
        // The screen is finished before its result code and intent are read back through its
        // shadow.
        timeLog.finish();

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5006/checkin/7501"));
        long saved = app.backend.assignment(5006).getAsJsonObject("timeTracking").getAsJsonArray("trackingEntries")
                .get(0).getAsJsonObject().getAsJsonObject("checkIn").get("timestamp").getAsLong();
        // The stored value may carry milliseconds, so it is cut to whole seconds before the
        // comparison. For example, 120437 becomes 120000, which matches the minute-floored
        // expectation.
        assertEquals(expected, saved / 1000L * 1000L);
        assertEquals(Activity.RESULT_OK, shadowOf(timeLog).getResultCode());
        ArrayList<CheckInOutPair> entries = shadowOf(timeLog).getResultIntent().getParcelableArrayListExtra("timeLogUpdatedEntries");
        // The entries handed back to the details screen carry the exact timestamp the backend
        // saved, not the rounded one.
        assertEquals(Long.valueOf(saved), entries.get(0).getCheckIn().getTimestamp());
    }

    @Test
    public void totalStillHoldsTheRunningEntryAfterTheScreenComesBack() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        app.tap(details.findViewById(R.id.time_notification_action));
        TimeLogActivity timeLog = (TimeLogActivity) app.follow(details);

        // The person leaves the screen for a moment and comes back; a second later the total of the only entry
        // (still running) is the time since its check-in.
        app.leaveAndReturn(timeLog);
        Thread.sleep(1500); // the screen's per-second timer counts in real time
        // Settling runs the pending main-thread work, so the timer's ticks reach the total's text.
        app.settle();
        long checkIn = app.backend.assignment(5006).getAsJsonObject("timeTracking").getAsJsonArray("trackingEntries")
                .get(0).getAsJsonObject().getAsJsonObject("checkIn").get("timestamp").getAsLong();
        // Elapsed whole seconds of the still-running entry, measured against the real clock like
        // the screen's timer.
        long running = (System.currentTimeMillis() - checkIn) / 1000L;
        long total = seconds(timeLog.getBinding().timeLoggedTotalTime.getText().toString());
        // A 3-second tolerance covers the sleep, the settling and whole-second truncation on both
        // sides.
        assertTrue(total + " s against " + running + " s", Math.abs(total - running) <= 3);
    }

    /** "hh:mm:ss" in seconds. */
    private static long seconds(String time) {
        // The text is expected as "hh:mm:ss". For example, "01:02:03" gives 1*3600 + 2*60 + 3 =
        // 3723. With fewer than three parts this throws ArrayIndexOutOfBoundsException, and any
        // part beyond the third is ignored.
        String[] parts = time.split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }
}
