/*
 * Feeds push messages straight into NotificationService's onMessageReceived after a signed-in
 * start and inspects what it posts and stores. A message with both "message" and "action" data
 * posts a notification on the notification_channel channel, and tapping it opens the deep-link
 * handler with the action URL as its data. A CONFIG_STATE of STALE sets the stale-remote-config
 * preference, and a message without an action posts nothing.
 */
package com.evdedor.android.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler;
import com.evdedor.android.preferences.PreferenceProvider;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** A push with message and action posts a notification whose tap opens the deep-link handler. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationServiceTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushPostsNotificationWhoseTapOpensTheLink() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        // The action is a backend URL for an assignment's details; the tap intent must carry it
        // unchanged.
        String action = app.backend.baseUrl() + "assignments/details/5001";
        // setupService creates the service and runs its onCreate before messages are delivered.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm")
                .addData("message", "You have a new assignment").addData("action", action).build());

        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("notification_channel", posted.getChannelId());
        // The saved intent behind the notification's PendingIntent is what a tap would send.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(EvdeDorDeepLinkHandler.class.getName(), tap.getComponent().getClassName());
        assertEquals(action, tap.getDataString());
    }

    @Test
    public void configStateMarksRemoteConfigStaleAndIncompletePushPostsNothing() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // A data-only message with CONFIG_STATE set to STALE only flips the preference.
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm").addData("CONFIG_STATE", "STALE").build());
        assertTrue(PreferenceProvider.BooleanPrefs.STALE_REMOTE_CONFIG.get());

        // A message without "action" data must post no notification.
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm").addData("message", "no action").build());
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
