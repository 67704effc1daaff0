/*
 * Robolectric tests of the Find Work tab, plus static helpers that FindWorkFilterActivityTest also
 * uses. openFindWork signs in as the seed worker, selects the tab and returns the fragment found
 * by its class-name tag. card and cardTitle read a row of a list fragment's RecyclerView by child
 * position, so they only see rows that are laid out. The tests check the feed request, the first
 * card, the menu's filter and search screens, and saving and unsaving a card.
 */
package com.evdedor.android.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.feed.activity.FindWorkFilterActivity;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.search.FindWorkSearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Find Work tab, its feed and its saved work. */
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

    /** Signs in as the seed worker and taps the Find Work tab; returns the tab's fragment. */
    public static FindWorkFragment openFindWork(AppDriver app) throws Exception {
        Activity front = app.signIn("worker@example.com", "Worker123!");
        assertTrue(front instanceof StaticTabActivity);
        ((BottomNavigationView) front.findViewById(R.id.static_tab_activity_bottom_nav)).setSelectedItemId(R.id.static_tab_find_work);
        app.settle();
        return (FindWorkFragment) ((StaticTabActivity) front).getSupportFragmentManager().findFragmentByTag(FindWorkFragment.class.getName());
    }

    public static View card(Fragment list, int position) {
        return ((RecyclerView) list.getView().findViewById(R.id.assignments_card_list)).getChildAt(position);
    }

    public static String cardTitle(Fragment list, int position) {
        return ((android.widget.TextView) card(list, position).findViewById(R.id.assignments_card_title)).getText().toString();
    }

    @Test
    public void findWorkTabShowsTheFeedAndItsMenuOpensFilterAndSearch() throws Exception {
        FindWorkFragment findWork = openFindWork(app);
        Activity tabs = findWork.getActivity();

        // Some feed request must ask to leave out applied work and carry radius=65.
        assertTrue(app.backend.requestUris().stream().anyMatch(u -> u.startsWith("GET /worker/v2/feed?filterOutApplied=true")
                && u.contains("radius=65")));
        // The pager adapter keeps its page fragments; position 0 is the All list.
        FindWorkListFragment all = (FindWorkListFragment) findWork.findWorkPagerAdapter.getSavedFragmentForPosition(0);
        assertEquals("Laptop imaging for new hires", cardTitle(all, 0));
        assertTrue(AppDriver.visibleTexts(tabs).contains("Laptop imaging for new hires"));
        assertTrue(AppDriver.visibleTexts(tabs).containsAll(java.util.Arrays.asList(
                tabs.getString(R.string.find_work_tab_all), tabs.getString(R.string.find_work_tab_saved))));

        // Filter and search are only checked as started intents read off the shadow activity, not
        // followed.
        app.tapMenuItem(tabs, R.id.find_work_filter);
        assertEquals(FindWorkFilterActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        app.tapMenuItem(tabs, R.id.find_work_search);
        assertEquals(FindWorkSearchActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingACardListsItUnderSavedAndUnsavingRemovesIt() throws Exception {
        FindWorkFragment findWork = openFindWork(app);
        FindWorkListFragment all = (FindWorkListFragment) findWork.findWorkPagerAdapter.getSavedFragmentForPosition(0);
        String title = cardTitle(all, 0);
        app.tap(card(all, 0).findViewById(R.id.assignments_card_favourite));
        // Saving a card writes it to the local database; toBlocking().first() reads the current
        // saved list once.
        assertEquals(1, all.dbService.getSavedAssignments().toBlocking().first().size());

        // The second tab shows the Saved list, whose first card must be the one just saved;
        // unsaving there empties both the database and that list's adapter.
        app.tap(findWork.binding.findWorkTabs.getTabAt(1).view);
        SavedWorkListFragment saved = (SavedWorkListFragment) findWork.findWorkPagerAdapter.getSavedFragmentForPosition(1);
        assertEquals(title, cardTitle(saved, 0));
        app.tap(card(saved, 0).findViewById(R.id.assignments_card_favourite));
        assertTrue(all.dbService.getSavedAssignments().toBlocking().first().isEmpty());
        assertTrue(saved.getAdapter().getAssignments().isEmpty());
    }
}
