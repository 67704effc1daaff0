/*
 * Drives the sign-off flow of assignment 5006 through an AppDriver, which owns the simulated app
 * and its backend and is rebuilt for each test. openSignatureDetails walks from the deliverables
 * screen to the signature details screen and keeps the deliverables activity in a field. The first
 * test fills name and summary, draws a stroke on the pad and submits. It then hands each result
 * back one screen at a time and checks the backend's recorded request and stored assignment. The
 * second test shows that blank input stops the flow before the pad opens.
 */
package com.evdedor.android.mobilesignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The sign-off requirement's "signature" option captures the customer's name, summary and signature and uploads it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignatureTest {
    /**
     * A fresh driver per test, so backend state and recorded requests never carry over between
     * tests.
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

    /** From the deliverables link of in-progress 5006, taps attach on its sign-off requirement and picks "signature". */
    private SignatureDetailsActivity openSignatureDetails() throws Exception {
        Activity details = AssignmentDetailsTest.openByLink(app, "assignments/details/5006/deliverables");
        ViewGroup requirements = details.findViewById(R.id.fragment_assignment_deliverables_requirement_container);
        // Child 1 of the requirement container is the sign-off requirement; the backend check
        // later reads index 1 of deliverableRequirements, so the two orders must agree.
        app.tap(requirements.getChildAt(1).findViewById(R.id.view_deliverable_requirements_attach));
        // The attach tap shows a dialog of options; the latest dialog is the one just opened, and
        // its signature entry starts the details screen.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_assignment_details_signature));
        SignatureDetailsActivity signatureDetails = (SignatureDetailsActivity) app.follow(details);
        // Kept so the drawn-signature test can pass the details screen's result back to the
        // deliverables screen at the end.
        this.details = details;
        return signatureDetails;
    }

    private Activity details;

    /**
     * Sends one stroke at rising event times: down at (10,10), moves to (60,40) and (120,20), then
     * up, so the pad holds content to submit.
     */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 20, 0));
    }

    @Test
    public void drawnSignatureIsUploadedToTheSignOffRequirement() throws Exception {
        SignatureDetailsActivity signatureDetails = openSignatureDetails();
        assertEquals(signatureDetails.getString(R.string.signature_details_signer_name_hint),
                String.valueOf(signatureDetails.binding.activitySignatureDetailsSignerNameTil.getHint()));
        signatureDetails.binding.activitySignatureDetailsSignerName.setText("Pat Lee");
        signatureDetails.binding.activitySignatureDetailsSummary.setText("Printers serviced");
        app.tapMenuItem(signatureDetails, R.id.activity_signature_details_sign);
        SignatureActivity pad = (SignatureActivity) app.follow(signatureDetails);
        // With nothing drawn, tapping submit throws AssertionError, so an empty signature is never
        // submitted.
        assertThrows(AssertionError.class, () -> app.tapMenuItem(pad, R.id.activity_signature_submit));
        draw(pad.getBinding().signatureActivityPad);
        app.tapMenuItem(pad, R.id.activity_signature_submit);
        assertTrue(pad.isFinishing());
        // Results travel back one hop at a time, pad to details and then details to deliverables;
        // the backend is checked only after both hops.
        app.returnResult(signatureDetails, pad);
        assertTrue(signatureDetails.isFinishing());
        app.returnResult(details, signatureDetails);

        assertTrue(app.backend.requests().contains("POST /mobile/assignments/signature/5006"));
        // The signature is stored as the first deliverable of requirement 1, while the summary is
        // stored as the assignment's resolution.
        JsonObject signOff = app.backend.assignment(5006).getAsJsonObject("deliverablesConfiguration")
                .getAsJsonArray("deliverableRequirements").get(1).getAsJsonObject();
        JsonObject signature = signOff.getAsJsonArray("deliverables").get(0).getAsJsonObject();
        assertEquals("Pat Lee", signature.get("signerName").getAsString());
        assertEquals("Printers serviced", app.backend.assignment(5006).get("resolution").getAsString());
    }

    @Test
    public void emptyNameAndSummaryShowBothMessagesAndOpenNoPad() throws Exception {
        SignatureDetailsActivity signatureDetails = openSignatureDetails();
        // The name stays empty and the summary holds only spaces, so whitespace-only input counts
        // as missing too.
        signatureDetails.binding.activitySignatureDetailsSummary.setText("   ");
        app.tapMenuItem(signatureDetails, R.id.activity_signature_details_sign);
        assertEquals(signatureDetails.getString(R.string.activity_signature_name_error),
                signatureDetails.binding.activitySignatureDetailsSignerNameTil.getError().toString());
        assertEquals(signatureDetails.getString(R.string.activity_signature_summary_of_work),
                signatureDetails.binding.activitySignatureDetailsSignerSummaryTil.getError().toString());
        // No started activity means validation stopped the flow before the pad opened.
        assertNull(shadowOf(signatureDetails).getNextStartedActivity());
    }
}
