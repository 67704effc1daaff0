/*
 * Tests the completion flows started from the details screen's Complete and Check out buttons.
 * Flat-fee work passes through the price table, the tax screen and the work summary; per-hour work
 * passes through tax and summary; internal work goes straight to the summary; checkout uses its
 * note screen. Before details is launched, tests edit the fake backend's assignment JSON, so the
 * screens load the edited data. Results are read back from the backend: sent bodies through
 * ActionModalsTest.body, and status, total, resolution and time entries from the stored
 * assignment.
 */
package com.evdedor.android.assignmentdetails.modal;

import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.body;
import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignments.AssignmentStatus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Completing paid and internal work, and checking out with a note, from the details screen's buttons. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompleteTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Leaves the work nothing its checklist still asks for (no deliverables, the check-in closed), so Complete is offered. */
    private void readyToComplete(long id) {
        // Every direct edit of a backend assignment in these tests is made while holding the
        // monitor of the backend's state object.
        synchronized (app.backend.state()) {
            JsonObject work = app.backend.assignment(id);
            // With no deliverables configuration, the assignment has no deliverables left for the
            // worker to provide.
            work.remove("deliverablesConfiguration");
            // Each tracking entry gets a checkOut three hours after its checkIn. For example, a
            // checkIn of 1,000,000 ms gives 1,000,000 + 3 * 3,600,000 = 11,800,000. An entry
            // without a checkIn object makes this loop throw a NullPointerException.
            for (JsonElement entry : work.getAsJsonObject("timeTracking").getAsJsonArray("trackingEntries")) {
                long in = entry.getAsJsonObject().getAsJsonObject("checkIn").get("timestamp").getAsLong();
                entry.getAsJsonObject().add("checkOut", JsonParser.parseString("{\"timestamp\": " + (in + 3 * 3600000L) + "}"));
            }
        }
    }

    private Activity clickComplete(AssignmentDetailsActivity details) throws Exception {
        // follow returns whichever screen the Complete button started. The callers cast it to the
        // flat-fee, per-hour or summary screen according to how the assignment is priced.
        app.tap(details.findViewById(R.id.activity_assignment_details_complete_button));
        return app.follow(details);
    }

    private WorkSummaryActivity submitSummary(WorkSummaryActivity summary, String text) {
        summary.binding.completeWorkSummaryEdit.setText(text);
        app.tapMenuItem(summary, R.id.complete_submit);
        // Returns the same summary screen so callers can assert on its result code or on what it
        // shows.
        return summary;
    }

    /** The price is edited past the budget (Next turns off), then to 210: the total shown and sent is 210. */
    @Test
    public void flatFeeCompletionGoesThroughTaxAndSummaryAndCompletesTheAssignment() throws Exception {
        readyToComplete(5005);
        AssignmentDetailsActivity details = details(app, 5005, AssignmentStatus.ASSIGNED);
        FlatFeeCompleteActivity flatFee = (FlatFeeCompleteActivity) clickComplete(details);
        // The edit button in the table header makes the price field editable.
        app.tap(flatFee.binding.includeCompleteBudgetTableHeader.completeSubTitleEditButton);
        android.widget.EditText price = flatFee.binding.includeCompleteBudgetTable.completePriceEditText;
        // 300 is above the budget of 250, so the price error is shown. tapMenuItem is then
        // expected to fail with an AssertionError, which is how the test observes that Next is
        // disabled.
        price.setText("300");
        assertTrue(flatFee.binding.includeCompleteBudgetTable.completePriceError.isShown());
        assertThrows(AssertionError.class, () -> app.tapMenuItem(flatFee, R.id.complete_next));
        price.setText("210");
        assertFalse(flatFee.binding.includeCompleteBudgetTable.completePriceError.isShown());
        // The total is shown with a currency sign and two decimals, while the backend stores the
        // plain string "210.00".
        assertEquals("$210.00", flatFee.binding.includeCompleteBudgetTable.assignmentBudgetTotalAmount.getText().toString());
        app.tapMenuItem(flatFee, R.id.complete_next);
        TaxObligationActivity tax = (TaxObligationActivity) app.follow(flatFee);
        app.tapMenuItem(tax, R.id.complete_next);
        WorkSummaryActivity summary = submitSummary((WorkSummaryActivity) app.follow(tax), "Replaced the thermostat");

        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        // Results are passed back one step at a time: the summary's result to the tax screen, then
        // the tax screen's result to the flat-fee screen. After each hand-back, the receiving
        // screen is checked to be finishing.
        app.returnResult(tax, summary);
        assertTrue(tax.isFinishing());
        app.returnResult(flatFee, tax);
        assertTrue(flatFee.isFinishing());
        assertTrue(body(app, "POST /worker/v2/assignments/5005/complete").contains("Replaced the thermostat"));
        assertEquals("complete", app.backend.assignment(5005).get("status").getAsString());
        assertEquals("210.00", app.backend.assignment(5005).getAsJsonObject("payment").get("total").getAsString());
    }

    /** The price is edited to 210, then back to the budget's 250: the total sent is the budget again. */
    @Test
    public void priceEditedBackToTheBudgetSendsTheBudget() throws Exception {
        readyToComplete(5005);
        AssignmentDetailsActivity details = details(app, 5005, AssignmentStatus.ASSIGNED);
        FlatFeeCompleteActivity flatFee = (FlatFeeCompleteActivity) clickComplete(details);
        app.tap(flatFee.binding.includeCompleteBudgetTableHeader.completeSubTitleEditButton);
        android.widget.EditText price = flatFee.binding.includeCompleteBudgetTable.completePriceEditText;
        // Going to 210 and then to 250 checks that editing back to the budget replaces the earlier
        // edit; the stored total is 250.00, not 210.00.
        price.setText("210");
        price.setText("250");
        app.tapMenuItem(flatFee, R.id.complete_next);
        TaxObligationActivity tax = (TaxObligationActivity) app.follow(flatFee);
        app.tapMenuItem(tax, R.id.complete_next);
        submitSummary((WorkSummaryActivity) app.follow(tax), "Replaced the thermostat");

        assertEquals("250.00", app.backend.assignment(5005).getAsJsonObject("payment").get("total").getAsString());
    }

    /** A tax rate outside 0-100 shows the warning and keeps Next off; 8 % goes through with the logged hours. */
    @Test
    public void perHourCompletionOpensWithTheLoggedRate() throws Exception {
        readyToComplete(5006);
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        PerHourCompleteActivity perHour = (PerHourCompleteActivity) clickComplete(details);
        // Next is tapped with the rate left as the screen opened it, taken from the logged hours.
        app.tapMenuItem(perHour, R.id.complete_next);
        TaxObligationActivity tax = (TaxObligationActivity) app.follow(perHour);
        app.tap(tax.binding.taxEditButton);
        // 120 is outside the range 0-100, and settle lets the screen's delayed handling run before
        // the warning icon is checked.
        tax.binding.taxRateValueEdit.setText("120");
        app.settle();
        assertTrue(tax.binding.taxWarningIcon.isShown());
        assertThrows(AssertionError.class, () -> app.tapMenuItem(tax, R.id.complete_next));
        tax.binding.taxRateValueEdit.setText("8");
        app.settle();
        app.tapMenuItem(tax, R.id.complete_next);
        WorkSummaryActivity summary = submitSummary((WorkSummaryActivity) app.follow(tax), "Serviced six printers");

        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        String sent = body(app, "POST /worker/v2/assignments/5006/complete");
        // The body must contain both the summary text and the rate 8.
        assertTrue(sent, sent.contains("Serviced six printers") && sent.contains("8"));
        assertEquals("complete", app.backend.assignment(5006).get("status").getAsString());
    }

    @Test
    public void internalWorkCompletesWithOnlyASummary() throws Exception {
        synchronized (app.backend.state()) {
            // Pricing is replaced by an object with internal set to true, so Complete opens the
            // work summary directly, as the cast two steps below expects.
            app.backend.assignment(5005).add("pricing", JsonParser.parseString("{\"internal\": true}"));
        }
        readyToComplete(5005);
        AssignmentDetailsActivity details = details(app, 5005, AssignmentStatus.ASSIGNED);
        WorkSummaryActivity summary = submitSummary((WorkSummaryActivity) clickComplete(details), "");
        // The server refuses an empty summary; the person reads what to fix, not the refusal's code.
        java.util.List<String> shown = AppDriver.visibleTexts(summary);
        // The summary's label text must be on screen, and the server's error code must not be.
        assertTrue(shown.toString(), shown.contains(summary.getString(R.string.activity_signature_summary_of_work)));
        assertFalse(shown.toString().contains("resolutionRequired"));
        submitSummary(summary, "Done in house");

        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        // The accepted summary is stored as the assignment's resolution.
        assertEquals("Done in house", app.backend.assignment(5005).get("resolution").getAsString());
        assertEquals("complete", app.backend.assignment(5005).get("status").getAsString());
    }

    @Test
    public void checkoutWithANoteClosesTheOpenTimeEntry() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        app.tap(details.findViewById(R.id.activity_assignment_details_checkout_button));
        CheckoutActivity checkout = (CheckoutActivity) app.follow(details);
        checkout.binding.activityCheckoutNote.setText("All printers serviced");
        app.tapMenuItem(checkout, R.id.global_checkmark_item);
        // Without a location fix the location request times out after 5 s and the checkout goes without one.
        for (long end = System.currentTimeMillis() + 20000; !checkout.isFinishing() && System.currentTimeMillis() < end; ) {
            app.settle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(body(app, "POST /worker/v2/assignments/5006/checkout").contains("All printers serviced"));
        String entries = app.backend.assignment(5006).getAsJsonObject("timeTracking").get("trackingEntries").toString();
        // A checkOut object must now be present in at least one of the time entries.
        assertTrue(entries, entries.contains("checkOut\":{"));
    }

    /** A required checkout note left empty stops the checkout with the code's own message. */
    @Test
    public void requiredCheckoutNoteIsChecked() throws Exception {
        synchronized (app.backend.state()) {
            // The flag makes the note mandatory, and the hint checked below reflects that.
            app.backend.assignment(5006).getAsJsonObject("timeTracking").addProperty("checkOutNoteRequired", true);
        }
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        app.tap(details.findViewById(R.id.activity_assignment_details_checkout_button));
        CheckoutActivity checkout = (CheckoutActivity) app.follow(details);
        assertEquals("Note (required)", String.valueOf(checkout.binding.activityCheckoutNote.getHint()));
        app.tapMenuItem(checkout, R.id.global_checkmark_item);
        assertEquals(checkout.getString(R.string.activity_checkout_incomplete_message), ShadowToast.getTextOfLatestToast());
        // The empty required note stops the checkout before any checkout request is sent.
        assertFalse(app.backend.requests().contains("POST /worker/v2/assignments/5006/checkout"));
    }
}
