/*
 * Resolves the launcher activity from the manifest, runs it logged out and follows it to the
 * Welcome screen, whose two buttons are then tapped in turn. Each tap is checked through the
 * intent Robolectric records as started, so neither the sign-up nor the sign-in screen is actually
 * created.
 */
package com.evdedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.credentials.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The launcher, logged out, ends on the Welcome screen; its buttons open sign-up and sign-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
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
    public void launcherLoggedOutShowsWelcomeWhoseButtonsOpenSignUpAndSignIn() throws Exception {
        // The launcher is looked up through the package manager rather than named, so the test
        // also checks that the manifest marks the splash screen as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = app.launch(SplashActivity.class, launcher);
        Activity welcome = app.follow(splash);
        assertTrue(welcome instanceof WelcomeActivity);
        // The splash screen must finish itself once it has routed on to Welcome.
        assertTrue(splash.isFinishing());

        app.tap(((WelcomeActivity) welcome).binding.welcomeActivityContinue);
        // getNextStartedActivity consumes the recorded intent, so the second check sees only the
        // intent started by the second tap.
        assertEquals(SignUpActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        app.tap(((WelcomeActivity) welcome).binding.welcomeActivityAlreadyHaveAnAccount);
        assertEquals(SignInActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
