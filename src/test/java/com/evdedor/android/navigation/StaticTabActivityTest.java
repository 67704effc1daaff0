/*
 * Covers the tab shell reached after sign-in. It checks which fragment fills container_view, the
 * alerts badge shown after the notification count request, and switching tabs from the bottom
 * navigation. It also checks that Back returns to Home and that launch extras pick the starting
 * tab. shown reads the fragment currently in that container, so every check is on what is
 * displayed.
 */
package com.evdedor.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.funds.FundsFragment;
import com.evdedor.android.home.HomeFragment;
import com.evdedor.android.usernotifications.UserNotificationsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The tab shell after sign-in: Home first, the alerts badge from the server's count, tabs and Back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StaticTabActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static Fragment shown(StaticTabActivity tabs) {
        // The fragment currently in the tab container is the visible tab.
        return tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
    }

    @Test
    public void signInLandsOnHomeWithAlertBadgeAndTabsSwitch() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        assertTrue(shown(tabs) instanceof HomeFragment);
        assertTrue(app.backend.requests().contains("POST /v3/user/notification/count"));
        assertEquals(View.VISIBLE, tabs.alertsBadgeView.getVisibility());

        tabs.binding.staticTabActivityBottomNav.setSelectedItemId(R.id.static_tab_alerts);
        // settle runs pending main-thread work, so the swapped fragment is in place before it is
        // checked.
        app.settle();
        assertTrue(shown(tabs) instanceof UserNotificationsFragment);

        // Back from a non-Home tab goes to Home instead of leaving the activity.
        tabs.onBackPressed();
        app.settle();
        assertTrue(shown(tabs) instanceof HomeFragment);
    }

    @Test
    public void deepLinkFlagOpensFundsAndTabIndexExtraOpensThatTab() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        Intent funds = new Intent(RuntimeEnvironment.getApplication(), StaticTabActivity.class)
                .putExtra("is_deep_link_flag", true);
        assertTrue(shown(app.launch(StaticTabActivity.class, funds)) instanceof FundsFragment);

        Intent alerts = new Intent(RuntimeEnvironment.getApplication(), StaticTabActivity.class)
                .putExtra("SELECTED_TAB_INDEX", 4);
        assertTrue(shown(app.launch(StaticTabActivity.class, alerts)) instanceof UserNotificationsFragment);
    }
}
