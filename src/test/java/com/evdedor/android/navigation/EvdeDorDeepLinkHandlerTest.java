/*
 * Checks how VIEW links reach EvdeDorDeepLinkHandler and where it sends them. resolve asks the
 * package manager which activity a bare VIEW intent matches through the manifest filters, as the
 * OS would. follow asserts that both host forms resolve to the handler, launches it with the
 * platform-host link and follows it to the screen it opens. The first test walks signed-out links,
 * then signed-in ones. The second reads the handler's next started intent directly for a message
 * route, a foreign host that only toasts, and a signed-out link deferred to sign-in with the link
 * attached.
 */
package com.evdedor.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.evdedor.android.AppDriver;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;
import com.evdedor.android.credentials.ResetPasswordActivity;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.laborcloud.TalentPoolActivity;
import com.evdedor.android.laborcloud.TalentPoolMessagesActivity;
import com.evdedor.android.messages.MessagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Links the OS hands to the app are rewritten to wm:// routes and open their screen. */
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
        // Names the handler class explicitly, so manifest resolution is skipped and only the
        // handler's routing is tested.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), EvdeDorDeepLinkHandler.class);
        return app.launch(EvdeDorDeepLinkHandler.class, link);
    }

    /** The activity the OS picks for a plain VIEW intent with the link, through the manifest's filters, or null. */
    private static String resolve(String url) {
        // MATCH_DEFAULT_ONLY limits matches to filters in the DEFAULT category, the rule an
        // implicit startActivity follows; a null result means no activity takes the link.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), PackageManager.MATCH_DEFAULT_ONLY);
        return info == null ? null : info.activityInfo.name;
    }

    /**
     * The link on the production host and on a platform host resolves to the handler as the OS
     * resolves it; the platform one (the production host is not the backend replacement's) is
     * handed to the handler and followed to the screen it opens.
     */
    private Activity follow(String path, Class<? extends Activity> screen) throws Exception {
        assertEquals(EvdeDorDeepLinkHandler.class.getName(), resolve("https://www.app-backend.example" + path));
        String url = "http://app-fit.platform.example" + path;
        assertEquals(EvdeDorDeepLinkHandler.class.getName(), resolve(url));
        // The component comes from the resolved name, so the launched activity is the one the
        // manifest chose, not one named by the test.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(RuntimeEnvironment.getApplication(), resolve(url));
        // follow yields the activity the handler started; the path is the assertion message, so a
        // failure names the link.
        Activity next = app.follow(app.launch(EvdeDorDeepLinkHandler.class, link));
        assertTrue(path, screen.isInstance(next));
        return next;
    }

    @Test
    public void linksResolveThroughTheManifestAndOpenTheirScreens() throws Exception {
        app.start();
        // Account confirmation and password reset run before sign-in, and each is also checked to
        // have reached the backend.
        follow("/user/confirm_account/confirm-token-1", SignInActivity.class);
        assertTrue(app.backend.requests().contains("GET /v2/confirm_account/confirm-token-1"));
        follow("/login/reset-user-password/reset-worker-1", ResetPasswordActivity.class);
        assertTrue(app.backend.requests().contains("POST /v3/user-password/view-update-request"));

        // The assignment, notes and group links run after signing in.
        app.signIn("worker@example.com", "Worker123!");
        Activity details = follow("/assignments/details/5004", AssignmentDetailsActivity.class);
        assertTrue(AppDriver.visibleTexts(details).contains("Wi-Fi access point installation"));
        Activity notes = follow("/assignments/details/5004/notes", MessagesActivity.class);
        assertTrue(AppDriver.visibleTexts(notes).contains("Please bring a ladder."));
        Activity pool = follow("/groups/602", TalentPoolActivity.class);
        assertTrue(AppDriver.visibleTexts(pool).contains("Facilities Pros"));

        // No app screen for wm:// links (the handler refuses them) or for paths of no route.
        assertNull(resolve("wm://groups/602"));
        assertNull(resolve("https://www.app-backend.example/profile-edit"));
    }

    @Test
    public void routesSignedOutDeferralAndForeignHost() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        // Built on the backend's own base URL, the host the handler accepts here;
        // getNextStartedActivity reads the intent without launching its target, so its extras can
        // be inspected.
        Intent messages = shadowOf(open(app.backend.baseUrl() + "groups/77/messages")).getNextStartedActivity();
        assertEquals(TalentPoolMessagesActivity.class.getName(), messages.getComponent().getClassName());
        // The group id in the path is passed on as the "id" extra, so 77 in the link becomes "77".
        assertEquals("77", messages.getStringExtra("id"));

        Activity foreign = open("https://elsewhere.example/assignments/details/5001");
        // A link on a host the handler does not accept starts nothing and shows a toast ending in
        // that host name.
        assertEquals(null, shadowOf(foreign).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("elsewhere.example"));

        // Signing out through the shared user provider sends the next link to sign-in instead of
        // the assignment.
        com.evdedor.android.profile.UserProvider.getInstance().signOut();
        Intent deferred = shadowOf(open(app.backend.baseUrl() + "assignments/details/5001")).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), deferred.getComponent().getClassName());
        // Only the presence of the carried link is checked, not its value.
        assertNotNull(deferred.getParcelableExtra("DEEPLINK_URI_EXTRA"));
    }
}
