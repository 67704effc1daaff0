/*
 * Exercises the assignment details screen as reached through deep links against the seeded backend
 * replacement: the requests it makes, its four tabs and what each shows, the menu for different
 * assignment states, the not-found case, the reject link and the bundle parent reached from a
 * bundled assignment. openByLink is the shared entry point: it signs in the seeded worker, hands a
 * view intent for a backend URL to the deep-link handler and follows it to the screen that opens.
 * DeliverablesTest reuses it. Taps that leave a screen are checked through the intents Robolectric
 * records, not by opening the next screen.
 */
package com.evdedor.android.assignmentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.adapters.AssignmentDetailsPage;
import com.evdedor.android.assignmentdetails.modal.ActionModalsTest;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.company.CompanyActivity;
import com.evdedor.android.laborcloud.requirements.RequirementsActivity;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The assignment details screen opened by its link, its tabs, and the bundle parent screen. */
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

    /** Signs in, then follows the app's link (path after the backend host) to the screen it opens. */
    public static AssignmentDetailsActivity openByLink(AppDriver app, String path) throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        // The intent names the handler class explicitly, so the handler is started directly; its
        // data is the backend's base URL followed by the path, for example the base URL plus
        // assignments/details/5004.
        Activity handler = app.launch(EvdeDorDeepLinkHandler.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(app.backend.baseUrl() + path)).setClass(RuntimeEnvironment.getApplication(), EvdeDorDeepLinkHandler.class));
        // The cast holds only for links that open details; a link that opens any other screen
        // fails here with a ClassCastException.
        return (AssignmentDetailsActivity) app.follow(handler);
    }

    @Test
    public void detailsLinkFetchesTheAssignmentAndShowsItsFourTabs() throws Exception {
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5004");
        // Opening the screen fetches both the assignment and its eligibility; requests() entries
        // are matched as exact "METHOD path" strings.
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments/5004"));
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments/5004/eligibility"));
        assertEquals(4, details.binding.assignmentDetailsTabs.getTabCount());
        // A plain details link opens on the first tab, index 0, while the deliverables link in
        // DeliverablesTest lands on index 3.
        assertEquals(0, details.binding.assignmentDetailsViewPager.getCurrentItem());
        assertTrue(AppDriver.visibleTexts(details).contains("Wi-Fi access point installation"));
    }

    @Test
    public void summaryTabShowsScheduleBudgetAndOpensTheCompany() throws Exception {
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5004");
        // getFragment returns the fragment the pager built for that page, so the summary's bound
        // views can be read directly.
        AssignmentDetailsSummaryFragment summary = (AssignmentDetailsSummaryFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
        assertEquals("ID: 5004", summary.binding.fragmentAssignmentDetailsId.getText().toString());
        assertEquals("Contoso IT Services", summary.binding.fragmentAssignmentDetailsCompany.getText().toString());
        // The budget is found among all visible texts of the screen rather than in a named view;
        // the seeded rate and hours read as $45.00 x 8 hours.
        assertTrue(AppDriver.visibleTexts(details).contains("$45.00 x 8 hours"));

        // The reschedule banner stays hidden for 5004; assignment 5005 in CancelAssignmentTest is
        // the one whose banner shows accept and decline buttons.
        assertFalse(details.findViewById(R.id.fragment_assignment_details_reschedule_notification).isShown());
        app.tap(summary.binding.fragmentAssignmentDetailsCompany);
        Intent company = shadowOf(details).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), company.getComponent().getClassName());
        // The company number travels as a string extra under companyNumberKey, here 3002 for the
        // seeded company.
        assertEquals("3002", company.getStringExtra("companyNumberKey"));
    }

    @Test
    public void descriptionTabShowsTheAssignmentDescription() throws Exception {
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5004");
        // The tab is switched by tapping its view, so the tab layout's own selection path runs
        // before the description fragment is read.
        app.tap(details.binding.assignmentDetailsTabs.getTabAt(1).view);
        AssignmentDetailsDescriptionFragment description = (AssignmentDetailsDescriptionFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_DETAILS);
        // The description is rendered into a WebView; the shadow keeps the last HTML loaded with a
        // base URL, and that HTML is searched for the text.
        String html = shadowOf(description.binding.fragmentAssignmentDetailsDescription).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Wi-Fi access point installation."));
    }

    @Test
    public void requirementsTabListsEligibilityAndOpensTheRequirements() throws Exception {
        // This test uses assignment 5001, whose eligibility holds the two met requirements that
        // the progress text counts.
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5001");
        app.tap(details.binding.assignmentDetailsTabs.getTabAt(2).view);
        AssignmentDetailsRequirementsFragment requirements = (AssignmentDetailsRequirementsFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_REQUIREMENTS);
        ViewGroup labels = requirements.binding.fragmentAssignmentRequirementsContainer;
        assertTrue(labels.getChildCount() > 0);
        // Both of the seeded requirements are met.
        assertEquals("2 of 2 requirements met!", requirements.binding.fragmentAssignmentRequirementsProgressText.getText().toString());
        // Tapping a requirement label opens the requirements screen for the assignment, whose id
        // is passed as a long extra; -1 is only the default returned if the extra were missing.
        app.tap(labels.getChildAt(0));
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(RequirementsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5001L, open.getLongExtra("REQUIREMENTS_ASSIGNMENT_ID_KEY", -1));
    }

    @Test
    public void bundledAssignmentOpensItsBundleWithTheBundledAssignments() throws Exception {
        // Assignment 5202 belongs to bundle 5201, which the bundle button on its summary opens;
        // follow returns the screen that the tap started.
        AssignmentDetailsActivity child = openByLink(app, "assignments/details/5202");
        AssignmentDetailsSummaryFragment summary = (AssignmentDetailsSummaryFragment) child.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
        app.tap(summary.binding.fragmentAssignmentDetailsBundleButton);
        BundleParentDetailsActivity bundle = (BundleParentDetailsActivity) app.follow(child);
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments/bundle/5201"));
        // The bundle parent has three tabs; the third, index 2, lists the bundle's two
        // assignments.
        assertEquals(3, bundle.binding.assignmentDetailsTabs.getTabCount());
        app.tap(bundle.binding.assignmentDetailsTabs.getTabAt(2).view);
        RecyclerView list = bundle.findViewById(R.id.bundle_assignments_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(bundle).contains("Branch refresh - Manhattan"));

        // The first laid-out row is tapped, and it must reopen details for 5202, the bundled
        // assignment the test came from.
        app.tap(list.getChildAt(0));
        Intent row = shadowOf(bundle).getNextStartedActivity();
        assertEquals(AssignmentDetailsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(5202L, row.getLongExtra("id", -1));
    }

    /**
     * Reads visibility from the toolbar menu as the screen set it up; findItem returns null for an
     * id that is not in the menu, and that would throw here.
     */
    private static boolean shown(AssignmentDetailsActivity screen, int item) {
        return screen.binding.includeAssignmentDetailsToolbar.globalToolbar.getMenu().findItem(item).isVisible();
    }

    /** The menu shows Signature only for work with a sign-off, Add label once assigned, Cancel only outside a bundle. */
    @Test
    public void menuItemsFollowTheAssignment() throws Exception {
        // ActionModalsTest.details opens assignment 5004 with the given status.
        AssignmentDetailsActivity assigned = ActionModalsTest.details(app, 5004, AssignmentStatus.ASSIGNED);
        assertTrue(shown(assigned, R.id.assignment_details_menu_signature));
        assertTrue(shown(assigned, R.id.assignment_details_menu_cancel_assignment));

        // Both edits to the seeded assignment are made while holding the monitor of the backend's
        // state object, so they land together before the screen is opened.
        synchronized (app.backend.state()) {
            // Putting 5006 into bundle 5201 and removing its deliverables configuration are the
            // two changes that the checks below expect to hide Cancel and Signature.
            app.backend.assignment(5006).addProperty("workBundleId", 5201);
            app.backend.assignment(5006).remove("deliverablesConfiguration");
        }
        // Opened directly rather than by link, with the id as a long under id and the status
        // ordinal under assignmentKey.
        Intent open = new Intent(assigned, AssignmentDetailsActivity.class).putExtra("id", 5006L)
                .putExtra("assignmentKey", AssignmentStatus.IN_PROGRESS.ordinal());
        AssignmentDetailsActivity bundled = app.launch(AssignmentDetailsActivity.class, open);
        assertTrue(shown(bundled, R.id.assignment_details_menu_label));
        assertFalse(shown(bundled, R.id.assignment_details_menu_signature));
        assertFalse(shown(bundled, R.id.assignment_details_menu_cancel_assignment));
    }

    /** An assignment the backend doesn't know shows the not-found text and no bottom bar buttons. */
    @Test
    public void unknownAssignmentShowsNotFoundWithoutButtons() throws Exception {
        // 9999 is not among the seeded assignments.
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/9999");
        assertTrue(details.binding.activityAssignmentDetailsEmptyText.isShown());
        ViewGroup buttons = details.binding.activityAssignmentDetailsButtonLayout;
        // Every child of the button bar must be hidden; a bar with no children would pass
        // trivially.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertFalse(buttons.getChildAt(i).isShown());
        }
    }

    @Test
    public void rejectLinkDeclinesTheOfferOnceFetched() throws Exception {
        // The reject link opens details, and once the assignment is fetched it declines the offer;
        // the backend records the decline under _declinedBy, which must mention 2001001.
        openByLink(app, "assignments/reject/5002");
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/decline"));
        assertTrue(app.backend.assignment(5002).get("_declinedBy").toString().contains("2001001"));
    }
}
