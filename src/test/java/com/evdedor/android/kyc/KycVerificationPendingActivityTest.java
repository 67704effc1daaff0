/*
 * Marks the worker as pending verification in the backend before sign-in. It then checks that
 * sign-in lands on the pending notice, that the pending flag is saved in preferences, and that
 * learn more starts a view intent for the help page.
 */
package com.evdedor.android.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user whose identity verification is pending lands on the pending notice; "learn more" opens the help page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KycVerificationPendingActivityTest {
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
    public void pendingUserSeesNotice() throws Exception {
        // The flag has to be on the backend user before signIn, because sign-in is when the app
        // picks it up.
        app.backend.user("worker@example.com").addProperty("pendingVerification", true);
        Activity front = app.signIn("worker@example.com", "Worker123!");
        assertTrue(front instanceof KycVerificationPendingActivity);
        assertTrue(PreferenceProvider.BooleanPrefs.USER_PENDING_VERIFICATION.get());
        app.tap(((KycVerificationPendingActivity) front).getBinding().learnMoreButton);
        Intent help = shadowOf(front).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        // Only the end of the link is compared, so its host is left out of the check.
        assertTrue(help.getDataString().endsWith("/worker#gsc.tab=0"));
    }
}
