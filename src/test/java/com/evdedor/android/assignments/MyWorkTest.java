/*
 * Checks the two ways into My Work for the seed worker. The first test opens the tab, visits pages
 * 0, 2, 6 and 7, and compares the assignment ids on each with the seed data, along with the title
 * bound on card 5001 and the logged list request. The second test taps a row of the home card and
 * expects the same tabs activity to stay in front with the pager on index 2.
 */
package com.evdedor.android.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/** The My Work tab shows the worker's assignments in one page per status. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyWorkTest {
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
    public void myWorkTabListsTheWorkersAssignmentsByStatus() throws Exception {
        MyWorkScreen myWork = MyWorkScreen.open(app);

        AssignmentCardFragment invited = myWork.page(0);
        assertEquals(AssignmentStatus.INVITED, invited.getCardType());
        // Pages 0 and 6 use containsAll, so extra cards there do not fail the test, while pages 2
        // and 7 are compared as exact ordered lists.
        assertTrue(MyWorkScreen.ids(invited).containsAll(Arrays.asList(5001L, 5002L)));
        assertEquals("Replace ceiling light fixtures",
                myWork.card(invited, 5001).binding.includeCardContent.assignmentsCardTitle.getText().toString());
        assertEquals(Arrays.asList(5004L, 5005L), MyWorkScreen.ids(myWork.page(2)));
        assertTrue(MyWorkScreen.ids(myWork.page(6)).containsAll(Arrays.asList(5009L, 5010L)));
        assertEquals(Arrays.asList(5011L), MyWorkScreen.ids(myWork.page(7)));
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments"));
    }

    @Test
    public void homeMyWorkCardRowOpensMyWorkOnThatStatus() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        AppDriver.watch(tabs);
        app.tap(tabs.findViewById(R.id.click_view_assigned));
        // follow returns the tabs activity itself, so the row tap switched fragments inside it
        // rather than starting a new screen.
        assertSame(tabs, app.follow(tabs));

        AssignmentsFragment myWork = (AssignmentsFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
        // Index 2 is the page that the first test expects to hold 5004 and 5005.
        assertEquals(2, myWork.getPager().getCurrentItem());
    }
}
