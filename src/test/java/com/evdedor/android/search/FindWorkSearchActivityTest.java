/*
 * Opens the Find Work feed, starts its search screen from the menu, and submits two queries
 * through the SearchView. A whitespace-only query must send no request, which the test checks by
 * comparing the request count before and after. A real keyword must reach the feed endpoint and
 * leave exactly one card in the search list fragment.
 */
package com.evdedor.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.feed.FindWorkFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Keyword search in the Find Work feed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindWorkSearchActivityTest {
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
    public void keywordSearchListsMatchingFeedWorkAndBlankQueriesSendNothing() throws Exception {
        Activity tabs = FindWorkFragmentTest.openFindWork(app).getActivity();
        app.tapMenuItem(tabs, R.id.find_work_search);
        FindWorkSearchActivity search = (FindWorkSearchActivity) app.follow(tabs);
        // Counted after the search screen has opened, so requests made while opening it are not
        // included.
        int before = app.backend.requests().size();

        // Three spaces count as a blank query, so nothing may be sent.
        search.getBinding().assignmentSearchView.setQuery("   ", true);
        app.settle();
        assertEquals(before, app.backend.requests().size());

        search.getBinding().assignmentSearchView.setQuery("lock", true);
        app.settle();
        assertTrue(app.backend.requestUris().stream().anyMatch(u -> u.startsWith("GET /worker/v2/feed?") && u.contains("keyword=lock")));
        // The results live in a list fragment inside the search screen's container, not directly
        // in the activity.
        Fragment list = search.getSupportFragmentManager().findFragmentById(R.id.assignment_search_container);
        // The adapter holds exactly one matching feed item, so no other feed work slipped into the
        // results.
        assertEquals(1, ((AssignmentCardSearchListFragment) list).adapter.getAssignments().size());
        assertTrue(AppDriver.visibleTexts(search).contains("Smart lock installation"));
        // A feed title without the keyword must be missing from the screen.
        assertFalse(AppDriver.visibleTexts(search).contains("Laptop imaging for new hires"));
    }
}
