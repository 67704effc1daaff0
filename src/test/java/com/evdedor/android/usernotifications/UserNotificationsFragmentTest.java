/*
 * Checks the Alerts tab of the signed-in tab screen against the backend's per-user "notifications"
 * array. Each test signs in, switches to the tab with openAlerts, then checks the backend request
 * log, the fragment's adapter and the stored notification JSON. One test covers listing, marking
 * as read and opening a notification's link. The other archives one entry and then all of them
 * through the menu's confirmation dialog. A new AppDriver per test keeps backend state separate
 * between tests.
 */
package com.evdedor.android.usernotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler;
import com.evdedor.android.navigation.StaticTabActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/** The Alerts tab lists the worker's notifications, marks them read, opens their links and archives them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserNotificationsFragmentTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Selecting the bottom-navigation item swaps the tab's fragment. Settling lets that
     * transaction and its backend calls finish before the fragment is read from the container.
     */
    private UserNotificationsFragment openAlerts(StaticTabActivity tabs) {
        ((BottomNavigationView) tabs.findViewById(R.id.static_tab_activity_bottom_nav)).setSelectedItemId(R.id.static_tab_alerts);
        app.settle();
        return (UserNotificationsFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
    }

    @Test
    public void alertsTabListsMarksReadAndTapOpensLink() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        UserNotificationsFragment alerts = openAlerts(tabs);
        // Opening the tab both loads the list and marks every notification as read on the backend.
        assertTrue(app.backend.requests().contains("POST /v3/user/notification/list"));
        assertTrue(app.backend.requests().contains("POST /v3/user/notification/read_all"));
        assertTrue(AppDriver.visibleTexts(tabs).contains("New assignment invitation: Replace ceiling light fixtures"));
        androidx.recyclerview.widget.RecyclerView list = alerts.getBinding().userNotificationsList;
        // The row is found by its text, and the tap goes to the row's whole item view rather than
        // to the text view alone.
        app.tap(list.findContainingItemView(AppDriver.viewWithText(list, "New assignment invitation: Replace ceiling light fixtures")));
        // The link is opened through the application context, so the started activity is read from
        // the application's shadow.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvdeDorDeepLinkHandler.class.getName(), link.getComponent().getClassName());
        // The deep-link data is the backend's base URL plus the notification's target path.
        assertEquals(app.backend.baseUrl() + "assignments/details/5001", link.getDataString());
        // The stored JSON is read while holding the backend state's monitor. The first
        // notification must carry viewedAt after being opened.
        synchronized (app.backend.state()) {
            assertTrue(app.backend.user("worker@example.com").getAsJsonArray("notifications").get(0)
                    .getAsJsonObject().has("viewedAt"));
        }
    }

    @Test
    public void swipeArchivesOneAndArchiveAllEmptiesTheList() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        UserNotificationsFragment alerts = openAlerts(tabs);
        int before = alerts.getNotificationsAdapter().getUserNotifications().size();
        // The swipe itself is not performed: the fragment's archive method is called for position
        // 0, and settling lets its request complete.
        alerts.archiveNotification(0);
        app.settle();
        assertTrue(app.backend.requests().contains("POST /v3/user/notification/archive"));
        // The adapter drops the archived entry locally, leaving exactly one fewer notification.
        assertEquals(before - 1, alerts.getNotificationsAdapter().getUserNotifications().size());

        app.tapMenuItem(tabs, R.id.user_notifications_archive_all);
        // The archive-all confirmation is found by its tag in the fragment's parent manager, and
        // its positive button is pressed.
        app.pressDialogButton((androidx.fragment.app.DialogFragment) alerts.getParentFragmentManager().findFragmentByTag("1026"), true);
        assertTrue(app.backend.requests().contains("POST /v3/user/notification/archive_all"));
        assertEquals(0, alerts.getNotificationsAdapter().getUserNotifications().size());
        // The backend must hold every notification as archived, not just the ones the adapter
        // showed.
        synchronized (app.backend.state()) {
            app.backend.user("worker@example.com").getAsJsonArray("notifications")
                    .forEach(n -> assertTrue(n.getAsJsonObject().get("archived").getAsBoolean()));
        }
    }
}
