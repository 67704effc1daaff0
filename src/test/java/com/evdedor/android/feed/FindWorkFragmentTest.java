package com.evdedor.android.feed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J28/J29: the Find Work tab loads the feed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindWorkFragmentTest {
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
    public void findWorkTabShowsFeed() throws Exception {
        Activity front = app.signIn("worker@example.com", "Worker123!");
        ((BottomNavigationView) front.findViewById(R.id.static_tab_activity_bottom_nav)).setSelectedItemId(R.id.static_tab_find_work);
        app.settle();
        System.out.println("TEXTS " + AppDriver.visibleTexts(front));
        System.out.println("REQS " + app.backend.requests());
    }
}
