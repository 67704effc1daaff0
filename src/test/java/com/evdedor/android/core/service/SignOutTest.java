/*
 * Simulates a 401 after the stored password has changed on the backend and calls
 * OauthAuthenticator directly. The authenticator tries the token endpoint, fails, and then its
 * FailedAuthenticationListener signs out. The test checks that the server session ended, both
 * stored tokens are empty, and sign-in is started with the task cleared.
 */
package com.evdedor.android.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.core.network.FailedAuthenticationListener;
import com.evdedor.android.core.network.OauthAuthenticator;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.preferences.PreferenceProvider;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/**
 * When the stored credentials no longer refresh the access token, the authenticator signs the
 * user out (tokens cleared, server session ended) and opens sign-in in a fresh task. Sign-out from
 * Settings: settings.SettingsActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignOutTest {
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
    public void failedTokenRefreshSignsOutAndOpensSignIn() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        synchronized (app.backend.state()) {
            // Changing the backend's stored password makes the authenticator's token request fail;
            // the write happens under the state's monitor.
            app.backend.user("worker@example.com").addProperty("_password", "Changed123!");
        }
        // Forgets activities started during sign-in, so the next started activity is the one the
        // sign-out opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A hand-built 401 for a funds request; authenticate only reads the response, so the route
        // is passed as null.
        Response unauthorized = new Response.Builder()
                .request(new Request.Builder().url(app.backend.baseUrl() + "worker/v2/funds").build())
                .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build();

        // null means no retried request, so the failed call is not repeated.
        assertNull(new OauthAuthenticator(new FailedAuthenticationListener()).authenticate(null, unauthorized));
        // Settling lets the sign-out request and the activity start finish before the checks.
        app.settle();
        assertTrue(app.backend.requests().contains("POST /v3/oauth/token"));
        assertTrue(app.backend.requests().contains("GET /worker/v2/signout"));
        assertTrue(PreferenceProvider.StringPrefs.ACCESS_TOKEN.get().isEmpty());
        assertTrue(PreferenceProvider.StringPrefs.CSRF_TOKEN.get().isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag must be set, so sign-in starts in a fresh task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
