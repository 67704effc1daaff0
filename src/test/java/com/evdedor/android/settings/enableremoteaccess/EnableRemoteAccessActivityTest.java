/*
 * Checks the support-access switch against the test backend. launch() turns the server-side flag
 * on, opens the screen and asserts that the switch shows it, and then each test taps the switch
 * once. One test expects the new value to reach the server. The other stops the backend first and
 * expects an error toast, the switch back on and the screen still open.
 */
package com.evdedor.android.settings.enableremoteaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.settings.enableremoteaccess.view.EnableRemoteAccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EnableRemoteAccessActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The server has support access on for the worker: the screen shows it on. */
    private EnableRemoteAccessActivity launch() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        // Edits to the backend state hold its lock, keeping them apart from requests the backend
        // is serving.
        synchronized (app.backend.state()) {
            app.backend.user("worker@example.com").addProperty("supportUserEnabled", true);
        }
        EnableRemoteAccessActivity screen = app.launch(EnableRemoteAccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnableRemoteAccessActivity.class));
        // Lets the screen's load finish so the switch shows the server's value before the check.
        app.settle();
        assertTrue(screen.binding.supportAccessSwitch.isChecked());
        return screen;
    }

    /** The switch shows the server's setting, and a tap stores the new one there. */
    @Test
    public void switchShowsAndSetsSupportAccess() throws Exception {
        EnableRemoteAccessActivity screen = launch();
        app.tap(screen.binding.supportAccessSwitch);
        // The switch turns off right away; the checks below confirm the change was sent and
        // stored.
        assertFalse(screen.binding.supportAccessSwitch.isChecked());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.endsWith("/v3/security/set-support-user-access")));
        // Reading the stored flag takes the same lock as writing it.
        synchronized (app.backend.state()) {
            assertFalse(app.backend.user("worker@example.com").get("supportUserEnabled").getAsBoolean());
        }
    }

    /** A failed update shows the error toast and turns the switch back. */
    @Test
    public void failedUpdateRevertsSwitch() throws Exception {
        EnableRemoteAccessActivity screen = launch();
        // With the backend stopped the update request fails, which sends the screen down its
        // revert path.
        app.backend.stop();
        app.tap(screen.binding.supportAccessSwitch);
        assertEquals(screen.getString(R.string.error_loading_data), ShadowToast.getTextOfLatestToast());
        // Back on, which is the value it had before the tap.
        assertTrue(screen.binding.supportAccessSwitch.isChecked());
        assertFalse(screen.isFinishing());
    }
}
