package com.evdedor.android.search;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.company.CompanyActivity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExploreSearchTest {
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
    public void myWorkSearch() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        Intent i = AssignmentSearchActivityKt.getAssignmentSearchIntent(RuntimeEnvironment.getApplication(), AssignmentStatus.ASSIGNED, PreferenceProvider.SortBy.NONE);
        AssignmentSearchActivity a = app.launch(AssignmentSearchActivity.class, i);
        a.getBinding().assignmentSearchView.setQuery("Wi-Fi", true);
        app.settle();
        System.out.println("MYWORK TEXTS " + AppDriver.visibleTexts(a));
        System.out.println("MYWORK REQS " + app.backend.requests());
    }

    @Test
    public void feedSearch() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        FindWorkSearchActivity a = app.launch(FindWorkSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindWorkSearchActivity.class));
        a.getBinding().assignmentSearchView.setQuery("lock", true);
        app.settle();
        System.out.println("FEEDSEARCH TEXTS " + AppDriver.visibleTexts(a));
        System.out.println("FEEDSEARCH REQS " + app.backend.requests());
    }

    @Test
    public void company() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class);
        i.putExtra("companyNumberKey", "3001");
        i.putExtra("companyIdKey", 3001L);
        CompanyActivity a = app.launch(CompanyActivity.class, i);
        System.out.println("COMPANY TEXTS " + AppDriver.visibleTexts(a));
        a.findViewById(R.id.company_follow_button).performClick();
        app.settle();
        System.out.println("COMPANY REQS " + app.backend.requests());
    }
}
