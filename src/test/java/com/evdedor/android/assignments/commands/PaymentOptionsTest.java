/*
 * Checks that when assignment 5002 has tiered pricing, tapping apply opens a payment-options
 * activity instead of applying directly. The test edits the backend record before sign-in, picks
 * the reduced option and submits. It then finds the last application request in the log and reads
 * the body at the same index for the tieredPricingAccepted flag. Last, it returns the result to
 * the tabs activity and checks that 5002 moved from page 0 to page 1.
 */
package com.evdedor.android.assignments.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.assignmentdetails.ApplyPaymentOptionsActivity;
import com.evdedor.android.assignments.MyWorkScreen;
import com.evdedor.android.assignments.viewholder.AvailableCardHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Apply on tiered-pricing work opens the payment options; the chosen tier goes with the application. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentOptionsTest {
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
    public void reducedTierChosenInPaymentOptionsIsSentWithTheApplication() throws Exception {
        // The record is changed before open, so the first list fetch already carries the
        // tiered-pricing fields.
        JsonObject work = app.backend.assignment(5002);
        work.addProperty("hasTieredPricing", true);
        work.add("tieredPricing", JsonParser.parseString("{\"discountPercent\": 5, \"discountTerms\": 0}"));
        MyWorkScreen myWork = MyWorkScreen.open(app);
        app.tap(((AvailableCardHolder) myWork.card(myWork.page(0), 5002)).getApplyButton());
        ApplyPaymentOptionsActivity options = (ApplyPaymentOptionsActivity) app.follow(myWork.tabs);
        // Submit stays disabled until an option is picked.
        assertFalse(options.getBinding().paymentOptionsApplyAccept.isEnabled());

        app.tap(options.getBinding().paymentOptionsReduced.getRoot());
        app.tap(options.getBinding().paymentOptionsApplyAccept);

        // Using the same index i in requestBodies relies on that list holding one body per logged
        // request, in the same order.
        int i = app.backend.requests().lastIndexOf("POST /worker/v2/assignments/5002/application");
        assertTrue(i >= 0);
        assertTrue(JsonParser.parseString(app.backend.requestBodies().get(i)).getAsJsonObject().get("tieredPricingAccepted").getAsBoolean());
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
        // A result code of RESULT_OK together with isFinishing means the activity closed itself
        // after the request, which is what returnResult below passes on.
        assertTrue(options.isFinishing());

        // The result reaches the My Work list: the card leaves Invited and shows in Applied.
        app.returnResult(myWork.tabs, options);
        assertFalse(MyWorkScreen.ids(myWork.page(0)).contains(5002L));
        assertTrue(MyWorkScreen.ids(myWork.page(1)).contains(5002L));
    }
}
