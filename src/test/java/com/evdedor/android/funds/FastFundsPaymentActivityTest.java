/*
 * Drives the fast-funds flow end to end: the Funds tab's receivables card opens the receivables
 * screen, and the first shown fast-funds button there opens the payment screen for assignment
 * 5009. Getting paid must update the stored assignment and the worker's balance. The success toast
 * is expected only after the payment screen's result has been handed back to the receivables
 * screen, because that screen is the one that shows it.
 */
package com.evdedor.android.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.funds.receivables.ReceivablesActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** An invoiced card's fast-funds button opens the fast-funds screen; getting paid moves the invoice to the funds now. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp") // tall enough to lay out every card of the seed lists
public class FastFundsPaymentActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Searches the view tree depth-first and returns the first view with this id that is actually
     * shown, or null if there is none. Every receivables card carries the same fast-funds id, so
     * the visible one nearest the top wins; here that is the card for 5009.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void fastFundInvoicePaysNow() throws Exception {
        FundsFragment funds = FundsScreen.open(app);
        app.tap(funds.binding.fundsFinancialSummaryContainer.receivablesContainer);
        ReceivablesActivity receivables = (ReceivablesActivity) app.follow(funds.requireActivity());
        app.tap(shown(receivables.getWindow().getDecorView(), R.id.assignments_card_fastfunds));
        FastFundsPaymentActivity fastFunds = (FastFundsPaymentActivity) app.follow(receivables);
        assertEquals(5009L, fastFunds.getIntent().getLongExtra("id", -1));
        java.util.List<String> shown = AppDriver.visibleTexts(fastFunds);
        assertTrue(shown.toString(), shown.contains("- $7.20") && shown.contains("$352.80")); // the 2% fee, and what is credited

        app.tap(fastFunds.binding.getPaidButton);
        app.settle();
        assertEquals(1001, shadowOf(fastFunds).getResultCode());
        JsonObject assignment = app.backend.assignment(5009);
        assertTrue(assignment.get("isFastFunded").getAsBoolean());
        assertEquals("paid", assignment.get("status").getAsString());
        // The fee is 360 × 2% = 7.20, so 360 − 7.20 = 352.80 is credited, and 1250 + 352.80 =
        // 1602.80.
        assertEquals(1602.8, // 1250 + 360 less the 2% fee
                app.backend.user("worker@example.com").getAsJsonObject("funds").get("availableToWithdraw").getAsDouble(), 0.001);

        // The toast comes from the receivables screen when it handles the result, so the result
        // has to be delivered before the toast can be checked.
        app.returnResult(receivables, fastFunds);
        app.settle();
        assertEquals(receivables.getString(R.string.fast_fund_success), ShadowToast.getTextOfLatestToast());
    }
}
