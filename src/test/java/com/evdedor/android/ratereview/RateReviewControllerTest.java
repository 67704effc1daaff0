/*
 * Checks the rate-the-app prompt in two ways. One test runs a full sign-in that should show the
 * dialog on the tenth launch and save the negative button as a lasting refusal. The other calls
 * RateReviewController directly to walk through the launch count, install age and ask-later rules.
 * Both tests write the stored counters and dates first, because the sign-in or the constructor
 * reads them.
 */
package com.evdedor.android.ratereview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import com.evdedor.android.AppDriver;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** After ten launches and five days the tab shell asks for a rating; "don't ask again" is kept. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RateReviewControllerTest {
    /**
     * Six days in milliseconds, 6 × 24 × 60 × 60 × 1000 = 518,400,000, which puts the install date
     * one day past the five-day wait.
     */
    private static final long SIX_DAYS = 6L * 24 * 60 * 60 * 1000;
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
    public void tenthLaunchShowsRatePromptAndNeverAskIsSaved() throws Exception {
        // Nine launches are stored, so the sign-in below counts as the tenth.
        PreferenceProvider.IntegerPrefs.NUM_LAUNCHES_COUNTER.put(9);
        PreferenceProvider.LongPrefs.INSTALL_DATE.put(System.currentTimeMillis() - SIX_DAYS);
        app.signIn("worker@example.com", "Worker123!");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The negative button is the one that saves the never-ask choice, which the next assertion
        // checks.
        app.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(PreferenceProvider.BooleanPrefs.NEVER_ASK_RATE_AGAIN.get());
    }

    @Test
    public void promptWaitsForLaunchesInstallAgeAndAskLater() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceProvider.LongPrefs.INSTALL_DATE.put(System.currentTimeMillis() - SIX_DAYS);
        PreferenceProvider.IntegerPrefs.NUM_LAUNCHES_COUNTER.put(8);
        // Only the constructor runs between this check and the next one, so each new controller
        // counts a launch: the stored 8 becomes 9 here (no prompt), then 10 below (prompt).
        assertFalse(new RateReviewController(context).shouldShowRateDialog());
        RateReviewController tenth = new RateReviewController(context);
        assertTrue(tenth.shouldShowRateDialog());
        // askLater blocks both this controller and any new one, as the next two assertions show.
        tenth.askLater();
        assertFalse(tenth.shouldShowRateDialog());
        assertFalse(new RateReviewController(context).shouldShowRateDialog());

        // The launch count already passes the threshold and the ask-later date is cleared below,
        // so only the fresh install date keeps the prompt away.
        PreferenceProvider.LongPrefs.INSTALL_DATE.put(System.currentTimeMillis());
        PreferenceProvider.LongPrefs.ASK_LATER_DATE.put(0L);
        assertFalse(new RateReviewController(context).shouldShowRateDialog());
    }
}
