package com.evdedor.android.assignmentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evdedor.android.AppDriver;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AssignmentDetailsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private AssignmentDetailsActivity openByLink(String link) throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        Activity handler = app.launch(EvdeDorDeepLinkHandler.class, new Intent(Intent.ACTION_VIEW, Uri.parse(app.backend.baseUrl() + link))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), EvdeDorDeepLinkHandler.class));
        return (AssignmentDetailsActivity) app.follow(handler);
    }

    @Test
    public void explore() throws Exception {
        AssignmentDetailsActivity details = openByLink("assignments/details/5004");
        System.out.println("REQS " + app.backend.requests());
        for (int i = 0; i < 4; i++) {
            details.binding.assignmentDetailsTabs.getTabAt(i).select();
            app.settle();
            System.out.println("TAB " + i + " " + AppDriver.visibleTexts(details));
        }
    }
}
