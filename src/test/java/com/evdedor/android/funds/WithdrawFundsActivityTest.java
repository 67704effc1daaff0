/*
 * Covers the withdraw screen reached from the Funds tab and from Home. A successful withdrawal
 * must finish the screen with RESULT_OK, remember the chosen account, lower the backend balance
 * and add a pending withdrawal. The Funds tab must then show the in-progress notice once it gets
 * the result. Amount errors depend on the selected account, and a refusal by the backend keeps the
 * screen open with a dialog.
 */
package com.evdedor.android.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Funds tab's withdraw button opens the withdraw screen, which moves money to a payment account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WithdrawFundsActivityTest {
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
     * Taps the Funds tab's withdraw button and returns the activity that tap started.
     */
    private WithdrawFundsActivity openWithdraw(FundsFragment funds) throws Exception {
        app.tap(funds.binding.fundsPaymentWithdrawContainer.paymentWithdrawWithdrawButton);
        return (WithdrawFundsActivity) app.follow(funds.requireActivity());
    }

    @Test
    public void withdrawMovesFundsAndTabShowsInProgress() throws Exception {
        FundsFragment funds = FundsScreen.open(app);
        WithdrawFundsActivity withdraw = openWithdraw(funds);
        withdraw.binding.withdrawAmount.setText("100");
        app.tapMenuItem(withdraw, R.id.withdraw_submit);
        app.settle();

        assertTrue(withdraw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        assertEquals(8001L, (long) PreferenceProvider.LongPrefs.LAST_USED_PAYMENT_ACCOUNT_ID.get());
        // 1250 − 100 = 1150 is left to withdraw, and the pending list has two entries once this
        // request is added.
        assertEquals(1150.0, app.backend.user("worker@example.com").getAsJsonObject("funds").get("availableToWithdraw").getAsDouble(), 0.001);
        assertEquals(2, app.backend.user("worker@example.com").getAsJsonArray("pendingWithdrawals").size());

        // The Funds tab is expected to show the in-progress text after it receives this screen's
        // result.
        app.returnResult(funds.requireActivity(), withdraw);
        app.settle();
        assertTrue(AppDriver.visibleTexts(funds.requireActivity()).contains(withdraw.getString(R.string.funds_withdraw_in_progress)));
    }

    @Test
    public void amountRulesAndRefusedWithdrawal() throws Exception {
        WithdrawFundsActivity withdraw = openWithdraw(FundsScreen.open(app));
        // The error appears on the text change alone, before any submit; 5000 is more than the
        // 1250 available.
        withdraw.binding.withdrawAmount.setText("5000");
        assertEquals(View.VISIBLE, withdraw.binding.withdrawFundsError.getVisibility());
        assertEquals(withdraw.getString(R.string.withdraw_funds_error), withdraw.binding.withdrawFundsError.getText().toString());

        withdraw.binding.accountSpinner.setSelection(2); // PayPal
        // Running the main looper delivers the spinner's selection callback, so the rule for the
        // new account applies before the next text change.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        withdraw.binding.withdrawAmount.setText("1");
        assertEquals(withdraw.getString(R.string.paypal_withdraw_funds_error), withdraw.binding.withdrawFundsError.getText().toString());

        // The balance dropped meanwhile: the server refuses and the screen shows its failure dialog.
        synchronized (app.backend.state()) {
            // The screen still holds the old balance, so 100 passes its own checks and only the
            // server rejects it. The edit holds the lock on the backend state so it cannot
            // interleave with other code that locks the same object.
            app.backend.user("worker@example.com").getAsJsonObject("funds").addProperty("availableToWithdraw", 10);
        }
        withdraw.binding.withdrawAmount.setText("100");
        app.tapMenuItem(withdraw, R.id.withdraw_submit);
        app.settle();
        assertFalse(withdraw.isFinishing());
        assertTrue(withdraw.getSupportFragmentManager().findFragmentByTag("0") != null);
    }

    @Test
    public void homeWithdrawGoesToTheAccountShown() throws Exception {
        // The unverified savings account comes first; the screen lists only the verified ones.
        synchronized (app.backend.state()) {
            JsonArray accounts = app.backend.user("worker@example.com").getAsJsonArray("accounts");
            // Each remove-and-add moves the head of the list to its end, so doing it twice turns
            // [a, b, c] into [c, a, b].
            accounts.add(accounts.remove(0));
            accounts.add(accounts.remove(0));
        }
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        AppDriver.watch(tabs);
        app.tap(tabs.findViewById(R.id.home_withdraw_button));
        WithdrawFundsActivity withdraw = (WithdrawFundsActivity) app.follow(tabs);
        // The spinner must start on the checking account even though it is no longer first in the
        // backend list, and the submit must go to that same account, 8001.
        assertEquals("Everyday Checking", withdraw.binding.accountSpinner.getSelectedItem().toString());
        withdraw.binding.withdrawAmount.setText("100");
        app.tapMenuItem(withdraw, R.id.withdraw_submit);
        app.settle();

        assertTrue(withdraw.isFinishing());
        assertEquals(8001L, (long) PreferenceProvider.LongPrefs.LAST_USED_PAYMENT_ACCOUNT_ID.get());
    }
}
