/*
 * Sets SHOW_WHAT_NEW before signing in, checks that sign-in lands on the "what's new" screen, and
 * then taps "got it". That tap must clear the preference, finish the screen and start the tab
 * screen, so the notice shows only once.
 */
package com.evdedor.android.whatnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** With SHOW_WHAT_NEW set, sign-in shows "what's new" first; "got it" clears it and goes on to the tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WhatNewActivityTest {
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
    public void whatsNewShownOnceThenTabs() throws Exception {
        // The preference is set before sign-in because the screen chosen right after sign-in
        // depends on it.
        PreferenceProvider.BooleanPrefs.SHOW_WHAT_NEW.put(true);
        Activity front = app.signIn("worker@example.com", "Worker123!");
        assertTrue(front instanceof WhatNewActivity);
        assertTrue(AppDriver.visibleTexts(front).contains(
                RuntimeEnvironment.getApplication().getString(R.string.whats_new_title_one)));
        app.tap(((WhatNewActivity) front).getBinding().whatNewGotIt);
        // "Got it" clears the preference, so a later sign-in goes straight to the tabs.
        assertFalse(PreferenceProvider.BooleanPrefs.SHOW_WHAT_NEW.get());
        assertTrue(front.isFinishing());
        // The next screen started is the tab activity, read from the finishing screen's shadow.
        assertEquals(StaticTabActivity.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }
}
