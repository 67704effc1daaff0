/*
 * Checks Home as the signed-in worker sees it: the backend calls it makes, the cards its data
 * yields, the refresh stamp and the my-work counts. It also checks that the assigned-count row
 * opens the tab screen on the matching status. A second test checks that a refresh fetches funds
 * again and that Home sends a user with no access token back to sign-in.
 */
package com.evdedor.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Home loads counts, funds and invitations from the backend and its cards lead to their tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFragmentTest {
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
    public void homeShowsWorkCountsAndMyWorkRowOpensThatStatus() throws Exception {
        // A phone with a fingerprint reader is offered the fingerprint sign-in card.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // The fingerprint feature is set before this sign-in, so it is already in place when Home
        // first loads.
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        HomeFragment home = (HomeFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
        assertTrue(app.backend.requests().containsAll(Arrays.asList("GET /worker/v2/funds", "GET /worker/v2/feed",
                "POST /v3/labor-cloud/pending-invited", "GET /v2/tax/info", "POST /v3/accounts/list")));
        AppDriver.watch(tabs);
        // Every card the data calls for is bound and shown, with the time of this load.
        List<String> texts = AppDriver.visibleTexts(tabs);
        assertTrue(texts.containsAll(Arrays.asList("You have talent pool invitations", "Printer fleet maintenance",
                "$360.00 available with FastFunds", "$1,250.00 available", "There are 9 assignments near you.",
                tabs.getString(R.string.home_biometrics_card_title))));
        assertTrue(home.binding.homeFragmentRefreshBar.isShown());
        // The stored home time stamp must match a shown text, which ties the visible stamp to this
        // load.
        assertTrue(texts.contains(PreferenceProvider.StringPrefs.LAST_UPDATED_HOME_TIME_STAMP.get()));
        // No empty-state card is shown when there is data.
        assertFalse(home.binding.includeEmptyCard.getRoot().isShown());
        assertEquals("2", home.binding.includeMyWorkCard.homeMyWorkAssignedCount.getText().toString());

        app.tap(home.binding.includeMyWorkCard.clickViewAssigned);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(StaticTabActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so the expected 1 and 2 fail if either extra is missing.
        assertEquals(1, next.getIntExtra("SELECTED_TAB_INDEX", 0));
        assertEquals(2, next.getIntExtra("SELECTED_STATUS_KEY", 0));
    }

    @Test
    public void pullToRefreshRefetchesAndSignedOutHomeReturnsToSignIn() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        HomeFragment home = (HomeFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
        // Counting funds requests before and after makes the check independent of how many the
        // sign-in made; a refresh must add exactly one.
        long funds = app.backend.requests().stream().filter("GET /worker/v2/funds"::equals).count();
        home.refreshableDataHandler.refresh();
        app.settle();
        assertEquals(funds + 1, app.backend.requests().stream().filter("GET /worker/v2/funds"::equals).count());

        PreferenceProvider.StringPrefs.ACCESS_TOKEN.reset();
        // Clearing the queue means the next started activity is the one this onStart launches, not
        // one from earlier.
        shadowOf(tabs).clearNextStartedActivities();
        // With the token reset, onStart is called directly so that Home runs its signed-out check.
        home.onStart();
        assertEquals(SignInActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
