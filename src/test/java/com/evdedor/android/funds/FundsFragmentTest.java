package com.evdedor.android.funds;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FundsFragmentTest {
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
    public void fundsTab() throws Exception {
        com.evdedor.android.WelcomeActivity welcome = (com.evdedor.android.WelcomeActivity) app.start();
        welcome.binding.welcomeActivityAlreadyHaveAnAccount.performClick();
        com.evdedor.android.credentials.SignInActivity signIn = (com.evdedor.android.credentials.SignInActivity) app.follow(welcome);
        Activity front = com.evdedor.android.credentials.SignInScreen.signIn(app, signIn, "worker@example.com", "Worker123!");
        System.out.println("FRONT " + front);
        front = app.follow(front);
        System.out.println("FRONT " + front + " NEXT " + org.robolectric.Shadows.shadowOf(front).peekNextStartedActivity());
        assertTrue(front instanceof StaticTabActivity);
        ((BottomNavigationView) front.findViewById(R.id.static_tab_activity_bottom_nav)).setSelectedItemId(R.id.static_tab_funds);
        app.settle();
        System.out.println("TEXTS " + AppDriver.visibleTexts(front));
        System.out.println("REQS " + app.backend.requests());
    }
}
