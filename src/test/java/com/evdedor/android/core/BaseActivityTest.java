/*
 * Checks how a signed-in tab screen reacts when connectivity changes. The no-connection snackbar
 * shows when the active network is gone, stays after Retry while still offline, and leaves when
 * the network returns, also when it replaced another message. A captive-portal page opens once per
 * connection. Robolectric's ConnectivityManager shadow sets the network state, then either a
 * CONNECTIVITY_ACTION broadcast is sent and the looper settled, or the activity's receiver is
 * called directly.
 */
package com.evdedor.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.evdedor.android.AppDriver;
import com.evdedor.android.navigation.StaticTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Offline banner and captive portal: what every screen does when the connection changes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BaseActivityTest {
    private AppDriver app;
    /**
     * The application's ConnectivityManager; its shadow sets the active network and the network
     * capabilities the screen reads.
     */
    private ConnectivityManager cm;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Settling after the broadcast lets the receivers run and the snackbar change before the test
     * asserts.
     */
    private void connectivityChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
    }

    @Test
    public void losingConnectionShowsNoConnectionBarUntilItReturns() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        // Kept so the same connected network can be restored later in the test.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // A null active network info stands for being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        connectivityChanged();
        assertTrue(tabs.isNoConnectionSnackBarVisible());
        assertTrue(AppDriver.visibleTexts(tabs).contains("No connection"));
        // Retry while still offline must leave the bar up.
        app.tap(AppDriver.viewWithText(tabs.getWindow().getDecorView(), "Retry"));
        assertTrue(tabs.isNoConnectionSnackBarVisible());

        shadowOf(cm).setActiveNetworkInfo(connected);
        connectivityChanged();
        assertFalse(tabs.isNoConnectionSnackBarVisible());
    }

    @Test
    public void noConnectionBarShownOverAMessageGoesWhenConnectionReturns() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        // Another message is already on screen when the connection drops; the no-connection bar
        // must replace it and then go once the network is back.
        tabs.showSnackBarCustomMessage("Saved");
        app.settle();
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        connectivityChanged();
        assertTrue(AppDriver.visibleTexts(tabs).contains("No connection"));

        shadowOf(cm).setActiveNetworkInfo(connected);
        connectivityChanged();
        assertFalse(AppDriver.visibleTexts(tabs).contains("No connection"));
    }

    @Test
    public void captivePortalOpensSignInPageOncePerConnection() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        // A capabilities object carrying only the captive-portal capability, attached to the
        // current active network.
        NetworkCapabilities portal = ShadowNetworkCapabilities.newInstance();
        shadowOf(portal).addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), portal);
        // Clears the activities started during sign-in, so follow only sees what the receiver
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is invoked directly, so nothing waits on a broadcast or a settle.
        tabs.connectivityChangeReceiver.onReceive(tabs, change);
        CaptivePortalWebViewActivity page = (CaptivePortalWebViewActivity) app.follow(tabs);
        // The portal page loads the platform's connectivity-check address with the hideNav=true
        // query added.
        assertEquals("http://connectivitycheck.gstatic.com/generate_204?hideNav=true",
                shadowOf(page.getBinding().webViewActivityWebview).getLastLoadedUrl());

        // A second change on the same connection must start no activity.
        tabs.connectivityChangeReceiver.onReceive(tabs, change);
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }
}
