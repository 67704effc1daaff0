package com.evdedor.android.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdedor.android.AppDriver;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J26: the tab shell's debug drawer holds the modules and its logout action signs the user out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DebugDrawerTest {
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
    public void debugLogoutSignsOutAndReturnsToSignIn() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        View drawer = tabs.getWindow().getDecorView();
        assertNotNull(AppDriver.viewWithText(drawer, "Feature toggles"));
        AppDriver.viewWithText(drawer, "Debug logout").performClick();
        app.settle();
        assertTrue(app.backend.requests().contains("GET /worker/v2/signout"));
        assertTrue(PreferenceProvider.StringPrefs.ACCESS_TOKEN.get().isEmpty());
        assertTrue(app.follow(tabs) instanceof SignInActivity);
    }
}
