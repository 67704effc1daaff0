/*
 * Opens My Work, moves to page 2, and starts the search screen from that page's Search menu item,
 * which ties the search to that page's assignment status. The test then checks the search hint,
 * the request sent and the listed results against that status. The screen shows it as ASSIGNED and
 * the query sends it as status=active.
 */
package com.evdedor.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.MyWorkScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Keyword search in one My Work list, opened from the list's Search menu item. */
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
        MyWorkScreen myWork = MyWorkScreen.open(app);
        // The Search menu item and the status it passes on belong to the page that is showing, so
        // the page must be chosen first.
        myWork.page(2);
        assertEquals("Search", shadowOf(myWork.tabs).getOptionsMenu().findItem(R.id.assignments_card_list_search).getTitle().toString());
        app.tapMenuItem(myWork.tabs, R.id.assignments_card_list_search);
        AssignmentSearchActivity search = (AssignmentSearchActivity) app.follow(myWork.tabs);
        // The hint is built from the status's display string, so it names the list the search was
        // opened from.
        assertEquals(search.getString(R.string.my_work_search_hint, search.getString(AssignmentStatus.ASSIGNED.getDisplayStringResId())),
                String.valueOf(((android.widget.TextView) search.getBinding().assignmentSearchView
                        .findViewById(androidx.appcompat.R.id.search_src_text)).getHint()));

        // The second argument submits the query, just like pressing the keyboard's search key.
        search.getBinding().assignmentSearchView.setQuery("Wi-Fi", true);
        app.settle();

        // Only parts of the URI are matched, so the order of parameters does not matter.
        assertTrue(app.backend.requestUris().stream().anyMatch(u -> u.startsWith("GET /worker/v2/assignments?")
                && u.contains("keyword=Wi-Fi") && u.contains("status=active")));
        assertTrue(AppDriver.visibleTexts(search).contains("Wi-Fi access point installation"));
        // An assignment that does not match the keyword must not appear anywhere in the results.
        assertTrue(AppDriver.visibleTexts(search).stream().noneMatch(t -> t.equals("Thermostat replacement")));
    }
}
