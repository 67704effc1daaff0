/*
 * Checks that the tab shell's debug drawer holds the module list and that its logout action ends
 * the server session, clears the access token and returns to sign-in. openDebugDrawer is public
 * and static, so other tests can open the drawer on any activity built around it.
 */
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

/** The tab shell's debug drawer holds the modules and its logout action signs the user out. */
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
        // Opening the drawer first puts its items in reach of the text lookups and taps that
        // follow.
        View drawer = openDebugDrawer(app, tabs);
        assertNotNull(AppDriver.viewWithText(drawer, "Feature toggles"));
        app.tap(AppDriver.viewWithText(drawer, "Debug logout"));
        // Logout ends the server session, empties the stored access token, and makes the tab
        // screen start sign-in.
        assertTrue(app.backend.requests().contains("GET /worker/v2/signout"));
        assertTrue(PreferenceProvider.StringPrefs.ACCESS_TOKEN.get().isEmpty());
        assertTrue(app.follow(tabs) instanceof SignInActivity);
    }

    /** Swipes the debug drawer open from the screen's end edge; returns the screen. */
    public static View openDebugDrawer(AppDriver app, android.app.Activity activity) {
        // The decor view covers the whole window, so the returned view lets callers search every
        // drawer item.
        View screen = activity.getWindow().getDecorView();
        // Finds a known drawer item by text, then climbs parents from it to the DrawerLayout that
        // contains it.
        View view = AppDriver.viewWithText(screen, "Debug logout");
        while (!(view instanceof androidx.drawerlayout.widget.DrawerLayout)) {
            view = (View) view.getParent();
        }
        ((androidx.drawerlayout.widget.DrawerLayout) view).openDrawer(android.view.Gravity.END, false);
        app.settle();
        return screen;
    }
}
