/*
 * Robolectric tests of the Find Work filter screen, opened from the tab's filter menu item after
 * FindWorkFragmentTest.openFindWork. When Apply succeeds, the chosen options are stored as enum
 * ordinals in integer preferences. The tab screen reloads the feed once the filter's result is
 * handed back with returnResult. A zip-code search without a zip code is refused and leaves the
 * screen open.
 */
package com.evdedor.android.feed.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.feed.FindWorkFragment;
import com.evdedor.android.feed.FindWorkFragmentTest;
import com.evdedor.android.feed.FindWorkListFragment;
import com.evdedor.android.preferences.PreferenceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Find Work filter stores its choices and the feed reloads with them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindWorkFilterActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private FindWorkFilterActivity openFilter(Activity tabs) throws Exception {
        app.tapMenuItem(tabs, R.id.find_work_filter);
        return (FindWorkFilterActivity) app.follow(tabs);
    }

    @Test
    public void virtualWorkSortedByBudgetIsStoredAndReloadsTheFeed() throws Exception {
        FindWorkFragment findWork = FindWorkFragmentTest.openFindWork(app);
        Activity tabs = findWork.getActivity();
        FindWorkFilterActivity filter = openFilter(tabs);
        app.tap(filter.findViewById(R.id.find_work_filter_virtual));
        app.tap(filter.findViewById(R.id.find_work_filter_sort_budget));
        app.tap(filter.findViewById(R.id.find_work_filter_apply));

        // Location filter and sort are stored as the ordinal of their enum, hence the int
        // comparison.
        assertEquals(PreferenceProvider.LocationFilter.VIRTUAL.ordinal(), (int) PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.get());
        assertEquals(PreferenceProvider.SortBy.BUDGET.ordinal(), (int) PreferenceProvider.IntegerPrefs.FIND_WORK_SORT.get());
        // Apply finishes the screen with RESULT_OK.
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // Delivers the finished filter's result to the tab screen, which then requests the feed
        // with virtual=true and the budget sort sent as sort=-spendLimit.
        app.returnResult(tabs, filter);
        assertTrue(app.backend.requestUris().stream().anyMatch(u -> u.startsWith("GET /worker/v2/feed?")
                && u.contains("virtual=true") && u.contains("sort=-spendLimit")));
        // The All list now holds the two remote assignments, in this order.
        FindWorkListFragment all = (FindWorkListFragment) findWork.getChildFragmentManager().getFragments().get(0);
        assertEquals(java.util.Arrays.asList("Remote help desk shift", "Remote network audit"),
                all.getAdapter().getAssignments().stream().map(a -> a.getTitle()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void zipCodeSearchNeedsAZipCode() throws Exception {
        FindWorkFragment findWork = FindWorkFragmentTest.openFindWork(app);
        FindWorkFilterActivity filter = openFilter(findWork.getActivity());
        app.tap(filter.binding.includeWorkFilterSearchBy.findWorkFilterZipcode);
        app.tap(filter.findViewById(R.id.find_work_filter_apply));

        // Choosing zip-code search and applying with the box empty shows the zip error on its text
        // input layout.
        assertEquals(filter.getString(R.string.find_work_filter_zip_postal_error),
                String.valueOf(filter.binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.getError()));
        // The screen stays open and the stored location filter is still PROFILE_ADDRESS, so the
        // refused apply saved no location choice.
        assertFalse(filter.isFinishing());
        assertEquals(PreferenceProvider.LocationFilter.PROFILE_ADDRESS.ordinal(), (int) PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.get());
    }
}
