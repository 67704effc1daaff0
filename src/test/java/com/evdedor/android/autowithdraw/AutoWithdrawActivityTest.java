/*
 * Opens the Funds tab, checks that the auto-withdraw card's title is shown, and follows the card's
 * tap into the auto-withdraw activity. There it picks spinner position 1 and types a minimum of
 * 20, which should give the helper error and a disabled submit. It then types 50, submits, and
 * checks the result code and the first account in the backend record. Handing the result back to
 * the funds host must show the success message.
 */
package com.evdedor.android.autowithdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.funds.FundsFragment;
import com.evdedor.android.funds.FundsScreen;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Funds tab's auto-withdraw card opens the auto-withdraw screen, which turns it on for an account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AutoWithdrawActivityTest {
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
    public void autoWithdrawCardTurnsOnAutoWithdraw() throws Exception {
        FundsFragment funds = FundsScreen.open(app);
        assertTrue(AppDriver.visibleTexts(funds.requireActivity()).contains(funds.getString(R.string.auto_withdraw_title)));
        app.tap(funds.binding.autoWithdrawSetupCard.getRoot());
        AutoWithdrawActivity auto = (AutoWithdrawActivity) app.follow(funds.requireActivity());
        auto.getBinding().autoWithdrawAccountSpinner.setSelection(1);
        // The spinner reports a new selection through a message on the main looper, so idling it
        // runs the selection listener before the amount is typed.
        shadowOf(Looper.getMainLooper()).idle();
        auto.getBinding().autoWithdrawMinAmount.setText("20");
        // With 20 the field error equals the minimum-balance helper text and submit stays off,
        // while 50 below is accepted.
        assertEquals(auto.getString(R.string.auto_withdraw_minimum_balance_helper), auto.getBinding().autoWithdrawMinAmountLayout.getError().toString());
        assertFalse(auto.getBinding().autoWithdrawSubmitButton.isEnabled());

        auto.getBinding().autoWithdrawMinAmount.setText("50");
        app.tap(auto.getBinding().autoWithdrawSubmitButton);
        app.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(auto).getResultCode());
        JsonObject account = app.backend.user("worker@example.com").getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertTrue(account.get("autoWithdraw").getAsBoolean());
        // The stored minimum matches the 50 typed, not the 20 that was refused.
        assertEquals(50, account.get("autoWithdrawMinimumBalance").getAsInt());

        app.returnResult(funds.requireActivity(), auto);
        app.settle();
        // The texts are passed as the failure message, so a failing check shows what was on
        // screen.
        java.util.List<String> texts = AppDriver.visibleTexts(funds.requireActivity());
        assertTrue(texts.toString(), texts.contains(auto.getString(R.string.auto_withdraw_enable_successful)));
    }
}
