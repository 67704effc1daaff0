/*
 * Drives the seed worker to the My Work page at index 6 and taps the fast-funds link on the card
 * of assignment 5009. It then follows the payment activity that opens, taps its get-paid button
 * and hands that activity's result back to the tabs activity. Finally it checks the fake backend's
 * record, the available-amount text on that page, and that 5009 has moved from page 6 to page 7.
 */
package com.evdedor.android.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.assignments.viewholder.InvoicedCardHolder;
import com.evdedor.android.funds.FastFundsPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Fast funding an invoiced card pays it, and the Invoiced list animates the card away. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FastFundAnimationTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A new driver is built before each test method and closed in tearDown, so each test
        // starts from its own driver.
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void fastFundedInvoicedCardLeavesTheInvoicedList() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);
        // The cast holds only while the pager keeps a FastFundAnimationAssignmentCardFragment at
        // index 6; any other page type fails the test here with a ClassCastException.
        FastFundAnimationAssignmentCardFragment invoiced = (FastFundAnimationAssignmentCardFragment) myWork.page(6);
        app.tap(((InvoicedCardHolder) myWork.card(invoiced, 5009)).binding.includeCardContent.assignmentsCardFastfunds);
        Activity fastFunds = app.follow(myWork.tabs);
        assertTrue(fastFunds instanceof FastFundsPaymentActivity);
        app.tap(fastFunds.findViewById(com.evdedor.android.R.id.get_paid_button));
        assertEquals(1001, shadowOf(fastFunds).getResultCode());
        // The list assertions below depend on this step, since they check the page after the tabs
        // activity has been handed the payment result.
        app.returnResult(myWork.tabs, fastFunds);

        assertEquals("paid", app.backend.assignment(5009).get("status").getAsString());
        // Only checks that the amount label was filled in, not which amount it shows.
        assertFalse(invoiced.binding.assignmentCardListNewAvailableAmount.getText().toString().isEmpty());
        assertFalse(MyWorkScreen.ids(invoiced).contains(5009L));
        assertTrue(MyWorkScreen.ids(myWork.page(7)).contains(5009L));
    }
}
