/*
 * Drives the details screen's cancel flow and its reschedule banner against the backend
 * replacement, checking both the request bodies sent and the assignment the backend stores
 * afterwards. A sub-screen is reached with follow, filled in and submitted through its menu, and
 * its result is passed back to details with returnResult, after which details is expected to
 * finish. The statically imported details opens an assignment with a given status, and body
 * returns what was sent with the named request; both come from ActionModalsTest.
 */
package com.evdedor.android.assignmentdetails;

import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.body;
import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.adapters.AssignmentDetailsPage;
import com.evdedor.android.assignments.AssignmentStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Cancel (abandon) an assignment and accept or decline a client's reschedule request, from the details screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CancelAssignmentTest {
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
    public void cancelWithAReasonAbandonsTheAssignmentAndClosesDetails() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);
        app.tapMenuItem(details, R.id.assignment_details_menu_cancel_assignment);
        // follow returns the activity that details started, here the cancel screen.
        CancelAssignmentActivity cancel = (CancelAssignmentActivity) app.follow(details);
        cancel.binding.cancelAssignmentReason.setText("Family emergency");
        // Submitting is a tap on the toolbar's submit menu item, not on a button.
        app.tapMenuItem(cancel, R.id.global_submit_item);

        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        assertTrue(body(app, "POST /worker/v2/assignments/5004/abandon").contains("Family emergency"));
        // After the abandon request, the backend's stored status for the assignment reads sent.
        assertEquals("sent", app.backend.assignment(5004).get("status").getAsString());
        // Details finishes only once it receives the cancel screen's OK result; without this
        // hand-off it would stay open.
        app.returnResult(details, cancel);
        assertTrue(details.isFinishing());
    }

    @Test
    public void cancelWithoutAReasonShowsTheFieldError() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);
        app.tapMenuItem(details, R.id.assignment_details_menu_cancel_assignment);
        CancelAssignmentActivity cancel = (CancelAssignmentActivity) app.follow(details);
        // A reason made only of spaces counts as no reason: the field error shows, the screen
        // stays open and no abandon request is sent.
        cancel.binding.cancelAssignmentReason.setText("   ");
        app.tapMenuItem(cancel, R.id.global_submit_item);

        assertEquals(cancel.getString(R.string.cancel_assignment_error), String.valueOf(cancel.binding.cancelAssignmentReasonContainer.getError()));
        assertFalse(cancel.isFinishing());
        assertFalse(app.backend.requests().contains("POST /worker/v2/assignments/5004/abandon"));
    }

    @Test
    public void declineRescheduleFromTheSummaryBannerPostsTheReason() throws Exception {
        AssignmentDetailsActivity details = details(app, 5005, AssignmentStatus.ASSIGNED);
        // Assignment 5005 carries an open reschedule request, negotiation 7302, whose banner
        // buttons sit on the summary tab.
        app.tap(details.findViewById(R.id.reschedule_decline_button));
        RescheduleDeclineActivity decline = (RescheduleDeclineActivity) app.follow(details);
        decline.getBinding().rescheduleDeclineReason.setText("That day I am booked");
        app.settle();
        app.tapMenuItem(decline, R.id.global_submit_item);

        assertEquals(Activity.RESULT_OK, shadowOf(decline).getResultCode());
        assertTrue(body(app, "POST /worker/v2/assignments/5005/negotiation/7302/decline").contains("That day I am booked"));
        assertEquals(0, app.backend.assignment(5005).getAsJsonArray("negotiations").size()); // answered: no longer open
        app.returnResult(details, decline);
        assertTrue(details.isFinishing());
        // A new details screen is launched with the same intent, so the assignment is fetched
        // again and the banner check reads the reloaded copy.
        AssignmentDetailsActivity again = app.launch(AssignmentDetailsActivity.class, details.getIntent());
        assertFalse(com.evdedor.android.utils.model.AssignmentUtils.hasAtLeastOneEmployerScheduleRequest(again.assignment)); // what the banner reads
    }

    /** Accepting the client's reschedule request moves the schedule, and the answered request's banner stays away. */
    @Test
    public void acceptRescheduleFromTheSummaryBannerMovesTheSchedule() throws Exception {
        AssignmentDetailsActivity details = details(app, 5005, AssignmentStatus.ASSIGNED);
        // The proposed start is read from the first negotiation before accepting, so it can be
        // compared with the schedule afterwards.
        long proposed = app.backend.assignment(5005).getAsJsonArray("negotiations").get(0).getAsJsonObject()
                .getAsJsonObject("schedule").get("start").getAsLong();
        app.tap(details.findViewById(R.id.reschedule_accept_button));
        AssignmentDetailsSummaryFragment summary = (AssignmentDetailsSummaryFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
        // Accepting first shows a confirmation dialog, found in the summary's child fragment
        // manager under the controller's class name as tag; true presses its positive button.
        app.pressDialogButton((DialogFragment) summary.getChildFragmentManager()
                .findFragmentByTag(com.evdedor.android.assignmentdetails.controllers.RescheduleNotificationController.class.getName()), true);

        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5005/negotiation/7302/accept"));
        // The accepted proposal's start becomes the assignment's scheduled start.
        assertEquals(proposed, app.backend.assignment(5005).getAsJsonObject("schedule").get("start").getAsLong());
        assertFalse(details.findViewById(R.id.fragment_assignment_details_reschedule_notification).isShown());
    }
}
