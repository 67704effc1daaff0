/*
 * Opens the Funds tab as the signed-in worker and checks that the balance with its currency, a
 * second dollar amount and the payment account label all appear among the visible texts. It also
 * checks the backend request log for the pending-withdrawals call.
 */
package com.evdedor.android.funds;

import static org.junit.Assert.assertTrue;

import com.evdedor.android.AppDriver;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Funds tab loads funds, accounts, tax info and pending withdrawals and shows them on its cards. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FundsFragmentTest {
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
    public void fundsTabShowsBalanceReceivablesAndPendingWithdrawal() throws Exception {
        FundsFragment funds = FundsScreen.open(app);
        List<String> texts = AppDriver.visibleTexts(funds.requireActivity());
        assertTrue(texts.toString(), texts.contains("$1,250.00 USD"));
        assertTrue(texts.toString(), texts.contains("$540.00"));
        assertTrue(texts.toString(), texts.contains("Everyday Checking (6789)"));
        // No pending-withdrawal text is asserted on screen, so the request log is what proves the
        // list was fetched.
        assertTrue(app.backend.requests().contains("POST /v3/register-transaction/view-withdraws"));
    }
}
