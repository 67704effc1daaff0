/*
 * Signs in a user who lands on onboarding, then starts the app again and checks both the screen
 * the launcher routes to and the backend calls it made on the way.
 */
package com.evdedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evdedor.android.onboarding.OnboardingProfileActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The launcher of a signed-in user reads persona, toggles and config, then routes by the user's state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashActivityTest {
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
    public void signedInLaunchRoutesToOnboarding() throws Exception {
        assertTrue(app.signIn("newbie@example.com", "Newbie123!") instanceof OnboardingProfileActivity);
        // Marks the request log's length after sign-in, so the calls checked below are only those
        // made by the relaunch.
        int before = app.backend.requests().size();

        Activity front = app.start();
        assertTrue(front instanceof OnboardingProfileActivity);
        List<String> calls = app.backend.requests().subList(before, app.backend.requests().size());
        // The persona fetch must be the first request; the toggle and config fetches are checked
        // only for presence, in any order.
        assertEquals("GET /worker/v2/persona/get", calls.get(0));
        assertTrue(calls.contains("POST /v3/featuretoggle/get"));
        assertTrue(calls.contains("GET /worker/v2/mobile/config"));
    }
}
