package com.evdedor.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J33: keyword search in one My Work list, opened with the app's own intent builder. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AssignmentSearchActivityTest {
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
    public void keywordSearchListsMatchingAssignmentsOfTheStatus() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        Intent intent = AssignmentSearchActivityKt.getAssignmentSearchIntent(RuntimeEnvironment.getApplication(),
                AssignmentStatus.ASSIGNED, PreferenceProvider.SortBy.NONE);
        AssignmentSearchActivity search = app.launch(AssignmentSearchActivity.class, intent);
        assertEquals(search.getString(R.string.my_work_search_hint, search.getString(AssignmentStatus.ASSIGNED.getDisplayStringResId())),
                String.valueOf(((android.widget.TextView) search.getBinding().assignmentSearchView
                        .findViewById(androidx.appcompat.R.id.search_src_text)).getHint()));

        search.getBinding().assignmentSearchView.setQuery("Wi-Fi", true);
        app.settle();

        assertTrue(app.backend.requestUris().stream().anyMatch(u -> u.startsWith("GET /worker/v2/assignments?")
                && u.contains("keyword=Wi-Fi") && u.contains("status=active")));
        assertTrue(AppDriver.visibleTexts(search).contains("Wi-Fi access point installation"));
        assertTrue(AppDriver.visibleTexts(search).stream().noneMatch(t -> t.equals("Thermostat replacement")));
    }
}
