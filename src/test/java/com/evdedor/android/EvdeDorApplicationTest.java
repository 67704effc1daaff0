/*
 * Checks what process start leaves behind before any screen runs, then that signing in changes the
 * logged-in state. Each test gets a fresh AppDriver in setUp and closes it in tearDown, so the
 * backend replacement and app state do not carry from one test to the next.
 */
package com.evdedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The process start builds the app graph, opens the database and sets the start-up preferences. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EvdeDorApplicationTest {
    /**
     * Created anew before each test and closed after it; the test reaches the backend replacement
     * and the screens only through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so whatever setUp opened is always closed.
        app.close();
    }

    @Test
    public void processStartPreparesGraphDatabaseAndPreferences() throws Exception {
        EvdeDorApplication application = EvdeDorApplication.getInstance();
        assertNotNull(application.getAppComponent().service());
        assertNotNull(application.getAppComponent().database());
        // These are the start-up preferences as process start leaves them: the first-launch and
        // maps workaround flags on, the previous version code stored as 1653, and the what's-new
        // flag off.
        assertTrue(PreferenceProvider.BooleanPrefs.HOME_FIRST_LAUNCH.get());
        assertTrue(PreferenceProvider.BooleanPrefs.GOOGLE_MAPS_CRASH_WORKAROUND.get());
        assertEquals(1653, (int) PreferenceProvider.IntegerPrefs.PREVIOUS_VERSION_CODE.get());
        assertFalse(PreferenceProvider.BooleanPrefs.SHOW_WHAT_NEW.get());
        // The same application instance is read before and after signIn, so it must report the
        // change without a restart; this seeded worker's sign-in ends on the tab screen.
        assertFalse(application.isLoggedIn());
        assertTrue(app.signIn("worker@example.com", "Worker123!") instanceof com.evdedor.android.navigation.StaticTabActivity);
        assertTrue(application.isLoggedIn());
    }
}
