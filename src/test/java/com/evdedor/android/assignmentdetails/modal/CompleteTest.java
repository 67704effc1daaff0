package com.evdedor.android.assignmentdetails.modal;

import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.body;
import static com.evdedor.android.assignmentdetails.modal.ActionModalsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.assignments.AssignmentStatus;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J48-J50: completing paid and internal work, and checking out with a note, from the details screen's buttons. */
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

    private Activity clickComplete(AssignmentDetailsActivity details) throws Exception {
        details.findViewById(R.id.activity_assignment_details_complete_button).performClick();
        app.settle();
        return app.follow(details);
    }

    private WorkSummaryActivity submitSummary(WorkSummaryActivity summary, String text) {
        summary.binding.completeWorkSummaryEdit.setText(text);
        shadowOf(summary).clickMenuItem(R.id.complete_submit);
        app.settle();
        return summary;
    }

    @Test
    public void flatFeeCompletionGoesThroughTaxAndSummaryAndCompletesTheAssignment() throws Exception {
        AssignmentDetailsActivity details = details(app, 5005, AssignmentStatus.ASSIGNED);
        FlatFeeCompleteActivity flatFee = (FlatFeeCompleteActivity) clickComplete(details);
        shadowOf(flatFee).clickMenuItem(R.id.complete_next);
        TaxObligationActivity tax = (TaxObligationActivity) app.follow(flatFee);
        shadowOf(tax).clickMenuItem(R.id.complete_next);
        WorkSummaryActivity summary = submitSummary((WorkSummaryActivity) app.follow(tax), "Replaced the thermostat");

        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        app.returnResult(tax, summary);
        assertTrue(tax.isFinishing());
        app.returnResult(flatFee, tax);
        assertTrue(flatFee.isFinishing());
        assertTrue(body(app, "POST /worker/v2/assignments/5005/complete").contains("Replaced the thermostat"));
        assertEquals("complete", app.backend.assignment(5005).get("status").getAsString());
    }

    @Test
    public void perHourCompletionOpensWithTheLoggedRate() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        PerHourCompleteActivity perHour = (PerHourCompleteActivity) clickComplete(details);
        shadowOf(perHour).clickMenuItem(R.id.complete_next);
        TaxObligationActivity tax = (TaxObligationActivity) app.follow(perHour);
        tax.binding.taxRateValueEdit.setText("8");
        shadowOf(tax).clickMenuItem(R.id.complete_next);
        WorkSummaryActivity summary = submitSummary((WorkSummaryActivity) app.follow(tax), "Serviced six printers");

        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        String sent = body(app, "POST /worker/v2/assignments/5006/complete");
        assertTrue(sent, sent.contains("Serviced six printers") && sent.contains("8"));
        assertEquals("complete", app.backend.assignment(5006).get("status").getAsString());
    }

    @Test
    public void internalWorkCompletesWithOnlyASummary() throws Exception {
        synchronized (app.backend.state()) {
            app.backend.assignment(5005).add("pricing", JsonParser.parseString("{\"internal\": true}"));
        }
        AssignmentDetailsActivity details = details(app, 5005, AssignmentStatus.ASSIGNED);
        WorkSummaryActivity summary = submitSummary((WorkSummaryActivity) clickComplete(details), "Done in house");

        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        assertTrue(body(app, "POST /worker/v2/assignments/5005/complete").contains("Done in house"));
        assertEquals("complete", app.backend.assignment(5005).get("status").getAsString());
    }

    @Test
    public void checkoutWithANoteClosesTheOpenTimeEntry() throws Exception {
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        details.findViewById(R.id.activity_assignment_details_checkout_button).performClick();
        CheckoutActivity checkout = (CheckoutActivity) app.follow(details);
        checkout.binding.activityCheckoutNote.setText("All printers serviced");
        shadowOf(checkout).clickMenuItem(R.id.global_checkmark_item);
        // Without a location fix the location request times out after 5 s and the checkout goes without one.
        for (long end = System.currentTimeMillis() + 20000; !checkout.isFinishing() && System.currentTimeMillis() < end; ) {
            app.settle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(body(app, "POST /worker/v2/assignments/5006/checkout").contains("All printers serviced"));
        String entries = app.backend.assignment(5006).getAsJsonObject("timeTracking").get("trackingEntries").toString();
        assertTrue(entries, entries.contains("checkOut\":{"));
    }

    /** A required checkout note left empty, and a tax rate outside 0-100, stop the flow with the code's own checks. */
    @Test
    public void requiredNoteAndTaxRateAreChecked() throws Exception {
        synchronized (app.backend.state()) {
            app.backend.assignment(5006).getAsJsonObject("timeTracking").addProperty("checkOutNoteRequired", true);
        }
        AssignmentDetailsActivity details = details(app, 5006, AssignmentStatus.IN_PROGRESS);
        details.findViewById(R.id.activity_assignment_details_checkout_button).performClick();
        CheckoutActivity checkout = (CheckoutActivity) app.follow(details);
        assertEquals("Checkout note (required)", String.valueOf(checkout.binding.activityCheckoutNote.getHint()));
        shadowOf(checkout).clickMenuItem(R.id.global_checkmark_item);
        app.settle();
        assertEquals(checkout.getString(R.string.activity_checkout_incomplete_message), ShadowToast.getTextOfLatestToast());
        assertFalse(app.backend.requests().contains("POST /worker/v2/assignments/5006/checkout"));

        PerHourCompleteActivity perHour = (PerHourCompleteActivity) clickComplete(details);
        shadowOf(perHour).clickMenuItem(R.id.complete_next);
        TaxObligationActivity tax = (TaxObligationActivity) app.follow(perHour);
        tax.binding.taxRateValueEdit.setText("120");
        shadowOf(tax).clickMenuItem(R.id.complete_next);
        assertEquals(android.view.View.VISIBLE, tax.binding.taxWarningIcon.getVisibility());
        assertEquals(null, shadowOf(tax).getNextStartedActivity());
    }
}
