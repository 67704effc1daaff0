package com.evdedor.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evdedor.android.AppDriver;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.laborcloud.TalentPoolMessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J20: links on the app's host are rewritten to wm:// routes and open their screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EvdeDorDeepLinkHandlerTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private Activity open(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), EvdeDorDeepLinkHandler.class);
        return app.launch(EvdeDorDeepLinkHandler.class, link);
    }

    @Test
    public void signedInAssignmentLinkOpensAssignmentDetails() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        Activity handler = open(app.backend.baseUrl() + "assignments/details/5001");
        assertTrue(handler.isFinishing());
        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(AssignmentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("id"));
        assertEquals("wm://assignments/details/5001", next.getData().toString());
    }

    @Test
    public void routesSignedOutDeferralAndForeignHost() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        Intent messages = shadowOf(open(app.backend.baseUrl() + "groups/77/messages")).getNextStartedActivity();
        assertEquals(TalentPoolMessagesActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("77", messages.getStringExtra("id"));

        Activity foreign = open("https://elsewhere.example/assignments/details/5001");
        assertEquals(null, shadowOf(foreign).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("elsewhere.example"));

        com.evdedor.android.profile.UserProvider.getInstance().signOut();
        Intent deferred = shadowOf(open(app.backend.baseUrl() + "assignments/details/5001")).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), deferred.getComponent().getClassName());
        assertNotNull(deferred.getParcelableExtra("DEEPLINK_URI_EXTRA"));
    }
}
