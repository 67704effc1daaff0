/*
 * Opens each action screen from the assignment details menu, fills in its form, taps its menu
 * action, and checks the result code, the request body the fake backend recorded and the state the
 * backend stored. Every test first calls details, which signs in and launches the details screen.
 * It then reaches a screen through openFromMenu and, where the flow continues, hands that screen's
 * result back with returnResult so details can refresh. The static helpers details and body are
 * also imported by CompleteTest and PartsTest. setUp creates a new driver before each test and
 * tearDown closes it afterwards.
 */
package com.evdedor.android.assignmentdetails.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The details menu's modals, from sign-in to the request the backend received. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActionModalsTest {
    /**
     * A new driver is assigned in setUp before every test, and all backend and activity access in
     * the test goes through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, because JUnit runs @After methods
        // regardless of the test's outcome.
        app.close();
    }

    /** Signs in as the worker and opens an assignment's details with the extras OpenAssignmentCommand puts. */
    public static AssignmentDetailsActivity details(AppDriver app, long id, AssignmentStatus status) throws Exception {
        // Sign-in comes before the launch so the details screen starts with a signed-in session;
        // every test in the three classes uses these same credentials through this helper.
        app.signIn("worker@example.com", "Worker123!");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignmentDetailsActivity.class);
        // The id goes in as a long, and the status goes in as its enum ordinal rather than its
        // name, so reordering AssignmentStatus changes the number the screen receives.
        intent.putExtra("id", id);
        intent.putExtra("assignmentKey", status.ordinal());
        // launch returns the started activity typed as the class it is given, so callers can use
        // details without a cast.
        return app.launch(AssignmentDetailsActivity.class, intent);
    }

    /**
     * follow returns the activity that the menu tap started. Callers cast it to the screen they
     * expect, so a wrong item id fails here with a ClassCastException.
     */
    private Activity openFromMenu(AssignmentDetailsActivity details, int itemId) throws Exception {
        app.tapMenuItem(details, itemId);
        return app.follow(details);
    }

    /** The body of the first request to {@code request}, failing when there was none. */
    public static String body(AppDriver app, String request) {
        // indexOf finds only the first match, so when the same request was sent twice only the
        // first body is returned. The requests list and the requestBodies list are read as
        // parallel lists: index i in one belongs to index i in the other.
        int i = app.backend.requests().indexOf(request);
        // The failure message prints every recorded request, which shows, for example, a path that
        // differs by one segment.
        assertTrue(request + " not in " + app.backend.requests(), i >= 0);
        return app.backend.requestBodies().get(i);
    }

    @Test
    public void addLabelPostsTheChosenLabelWithItsNote() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);
        AddLabelActivity label = (AddLabelActivity) openFromMenu(details, R.id.assignment_details_menu_label);
        // Position 1 is the label whose id 9001 appears in the posted path and whose name, Running
        // late, the summary shows afterwards.
        label.binding.labelSpinner.setSelection(1);
        label.binding.addLabelNote.setText("Traffic on the bridge");
        app.tapMenuItem(label, R.id.global_checkmark_item);

        assertEquals(Activity.RESULT_OK, shadowOf(label).getResultCode());
        assertTrue(label.isFinishing());
        // Checking both the sent body and the backend's stored labels confirms the label was both
        // requested and applied.
        assertTrue(body(app, "POST /worker/v2/assignments/5004/labels/9001").contains("Traffic on the bridge"));
        assertTrue(app.backend.assignment(5004).get("labels").toString().contains("9001"));

        app.returnResult(details, label); // the summary shows the label in its colour
        assertTrue(AppDriver.visibleTexts(details).contains("Running late"));
    }

    @Test
    public void privateNoteIsSavedUnderTheAssignmentIdAndShownAgain() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);
        PrivateNotesActivity notes = (PrivateNotesActivity) openFromMenu(details, R.id.assignment_details_menu_private_note);
        // Worked count: the 14 characters of this note leave 500 - 14 = 486, which is the counter
        // text asserted next.
        notes.getBinding().privateNotesEdit.setText("Gate code 4412");
        assertEquals("486 characters left", notes.getBinding().privateNotesCharactersTyped.getText().toString());
        app.tapMenuItem(notes, R.id.private_notes_save);

        assertTrue(notes.isFinishing());
        // The note is keyed by the assignment id as the string "5004", not as the long.
        assertEquals("Gate code 4412", PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES.get("5004"));
        // Opening the screen a second time proves it reads the saved note back into the editor.
        PrivateNotesActivity again = (PrivateNotesActivity) openFromMenu(details, R.id.assignment_details_menu_private_note);
        assertEquals("Gate code 4412", again.getBinding().privateNotesEdit.getText().toString());
    }

    /** Bonus, reimbursement and budget increase each post their own request and report RESULT_OK. */
    @Test
    public void paymentIncreaseRequestsPostAmountAndReason() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);

        // The three request screens share the field names paymentIncreaseNewAmount and
        // paymentIncreaseReason. Each one's result is passed back to details before the next menu
        // tap.
        BonusRequestActivity bonus = (BonusRequestActivity) openFromMenu(details, R.id.assignment_details_menu_bonus);
        bonus.binding.paymentIncreaseNewAmount.setText("25");
        bonus.binding.paymentIncreaseReason.setText("Extra access point");
        app.tapMenuItem(bonus, R.id.global_submit_item);
        assertEquals(Activity.RESULT_OK, shadowOf(bonus).getResultCode());
        assertTrue(body(app, "POST /worker/v2/assignments/5004/pricing/bonus").contains("Extra access point"));
        app.returnResult(details, bonus);

        ReimbursementRequestActivity reimburse = (ReimbursementRequestActivity) openFromMenu(details, R.id.assignment_details_menu_reimbursement);
        reimburse.binding.paymentIncreaseNewAmount.setText("12");
        reimburse.binding.paymentIncreaseReason.setText("Parking");
        app.tapMenuItem(reimburse, R.id.global_submit_item);
        assertEquals(Activity.RESULT_OK, shadowOf(reimburse).getResultCode());
        assertTrue(body(app, "POST /worker/v2/assignments/5004/pricing/expenseReimbursement").contains("Parking"));
        app.returnResult(details, reimburse);

        BudgetIncreaseRequestActivity budget = (BudgetIncreaseRequestActivity) openFromMenu(details, R.id.assignment_details_menu_budget);
        budget.binding.paymentIncreaseNewAmount.setText("10");
        budget.binding.paymentIncreaseReason.setText("Two more hours");
        app.tapMenuItem(budget, R.id.global_submit_item);
        assertEquals(Activity.RESULT_OK, shadowOf(budget).getResultCode());
        String sent = body(app, "POST /worker/v2/assignments/5004/pricing/budgetIncrease");
        // Passing sent as the message prints the whole body if either the reason or the amount is
        // missing from it.
        assertTrue(sent, sent.contains("Two more hours") && sent.contains("10"));
    }

    @Test
    public void rescheduleToASpecificTimePostsTheChosenStartAndNote() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);
        RescheduleActivity reschedule = (RescheduleActivity) openFromMenu(details, R.id.assignment_details_menu_reschedule);
        // Choosing the specific-time option enables the date-time field, and tapping that field
        // brings up the dialogs.
        app.tap(reschedule.binding.rescheduleSpecificTime);
        app.tap(reschedule.binding.rescheduleSpecificDateTime);
        // Two dialogs appear in turn, and each is accepted with its preset value. getLatestDialog
        // is read again after the first click, so the second call gets the dialog shown after it.
        clickPositive(ShadowDialog.getLatestDialog());
        clickPositive(ShadowDialog.getLatestDialog());
        reschedule.binding.rescheduleMessage.setText("Site closed that day");
        app.tapMenuItem(reschedule, R.id.global_submit_item);

        assertEquals(Activity.RESULT_OK, shadowOf(reschedule).getResultCode());
        String sent = body(app, "POST /worker/v2/assignments/5004/reschedule");
        // The check for "start" only confirms that a start key is present in the body; it does not
        // compare the chosen time.
        assertTrue(sent, sent.contains("Site closed that day") && sent.contains("start"));
    }

    /**
     * Throws ClassCastException if the latest dialog is not an android.app.AlertDialog.
     */
    private void clickPositive(Dialog dialog) {
        app.tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Checks the code makes: a label without a choice, a payment request without a reason, a reschedule without a time. */
    @Test
    public void incompleteFormsShowTheirMessagesAndSendNothing() throws Exception {
        AssignmentDetailsActivity details = details(app, 5004, AssignmentStatus.ASSIGNED);
        AddLabelActivity label = (AddLabelActivity) openFromMenu(details, R.id.assignment_details_menu_label);
        // No spinner choice was made, so the checkmark shows the no-selection toast and the screen
        // stays open.
        app.tapMenuItem(label, R.id.global_checkmark_item);
        assertEquals(label.getString(R.string.add_label_no_selection), ShadowToast.getTextOfLatestToast());
        assertFalse(label.isFinishing());

        BonusRequestActivity bonus = (BonusRequestActivity) openFromMenu(details, R.id.assignment_details_menu_bonus);
        // With an amount but no reason, the submit item is expected to be disabled, so the test
        // reads its state instead of tapping it.
        bonus.binding.paymentIncreaseNewAmount.setText("25");
        assertFalse(bonus.submitMenuItem.isEnabled());

        RescheduleActivity reschedule = (RescheduleActivity) openFromMenu(details, R.id.assignment_details_menu_reschedule);
        // The specific-time option is chosen but no date or time is picked before submitting.
        app.tap(reschedule.binding.rescheduleSpecificTime);
        app.tapMenuItem(reschedule, R.id.global_submit_item);
        assertEquals(reschedule.getString(R.string.reschedule_activity_incomplete_message), ShadowToast.getTextOfLatestToast());
        // None of the three screens may have posted anything for assignment 5004. The prefix
        // covers the label, pricing and reschedule paths alike, while sign-in requests pass
        // because their paths differ.
        for (String request : app.backend.requests()) {
            assertFalse(request, request.startsWith("POST /worker/v2/assignments/5004/"));
        }
    }
}
