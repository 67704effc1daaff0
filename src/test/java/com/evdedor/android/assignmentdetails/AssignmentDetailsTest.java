package com.evdedor.android.assignmentdetails;

import static org.junit.Assert.assertEquals;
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

/** J43-J47: the assignment details screen opened by its link, its tabs, and the bundle parent screen. */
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
        Activity handler = app.launch(EvdeDorDeepLinkHandler.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(app.backend.baseUrl() + path)).setClass(RuntimeEnvironment.getApplication(), EvdeDorDeepLinkHandler.class));
        return (AssignmentDetailsActivity) app.follow(handler);
    }

    @Test
    public void detailsLinkFetchesTheAssignmentAndShowsItsFourTabs() throws Exception {
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5004");
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments/5004"));
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments/5004/eligibility"));
        assertEquals(4, details.binding.assignmentDetailsTabs.getTabCount());
        assertEquals(0, details.binding.assignmentDetailsViewPager.getCurrentItem());
        assertTrue(AppDriver.visibleTexts(details).contains("Wi-Fi access point installation"));
    }

    @Test
    public void summaryTabShowsScheduleBudgetAndOpensTheCompany() throws Exception {
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5004");
        AssignmentDetailsSummaryFragment summary = (AssignmentDetailsSummaryFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
        assertEquals("ID: 5004", summary.binding.fragmentAssignmentDetailsId.getText().toString());
        assertEquals("Contoso IT Services", summary.binding.fragmentAssignmentDetailsCompany.getText().toString());
        assertTrue(AppDriver.visibleTexts(details).contains("$45.00 x 8 hours"));

        summary.binding.fragmentAssignmentDetailsCompany.performClick();
        Intent company = shadowOf(details).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("3002", company.getStringExtra("companyNumberKey"));
    }

    @Test
    public void descriptionTabShowsTheAssignmentDescription() throws Exception {
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5004");
        details.binding.assignmentDetailsTabs.getTabAt(1).select();
        app.settle();
        AssignmentDetailsDescriptionFragment description = (AssignmentDetailsDescriptionFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_DETAILS);
        String html = shadowOf(description.binding.fragmentAssignmentDetailsDescription).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Wi-Fi access point installation."));
    }

    @Test
    public void requirementsTabListsEligibilityAndOpensTheRequirements() throws Exception {
        AssignmentDetailsActivity details = openByLink(app, "assignments/details/5001");
        details.binding.assignmentDetailsTabs.getTabAt(2).select();
        app.settle();
        AssignmentDetailsRequirementsFragment requirements = (AssignmentDetailsRequirementsFragment) details.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_REQUIREMENTS);
        ViewGroup labels = requirements.binding.fragmentAssignmentRequirementsContainer;
        assertTrue(labels.getChildCount() > 0);
        // Both of the seeded requirements are met.
        assertEquals("2 of 2 requirements met!", requirements.binding.fragmentAssignmentRequirementsProgressText.getText().toString());
        labels.getChildAt(0).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(RequirementsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5001L, open.getLongExtra("REQUIREMENTS_ASSIGNMENT_ID_KEY", -1));
    }

    @Test
    public void bundledAssignmentOpensItsBundleWithTheBundledAssignments() throws Exception {
        AssignmentDetailsActivity child = openByLink(app, "assignments/details/5202");
        AssignmentDetailsSummaryFragment summary = (AssignmentDetailsSummaryFragment) child.pagerAdapter.getFragment(AssignmentDetailsPage.PAGE_SUMMARY);
        summary.binding.fragmentAssignmentDetailsBundleButton.performClick();
        BundleParentDetailsActivity bundle = (BundleParentDetailsActivity) app.follow(child);
        assertTrue(app.backend.requests().contains("GET /worker/v2/assignments/bundle/5201"));
        assertEquals(3, bundle.binding.assignmentDetailsTabs.getTabCount());
        bundle.binding.assignmentDetailsTabs.getTabAt(2).select();
        app.settle();
        RecyclerView list = bundle.findViewById(R.id.bundle_assignments_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(bundle).contains("Branch refresh - Manhattan"));

        list.getChildAt(0).performClick();
        Intent row = shadowOf(bundle).getNextStartedActivity();
        assertEquals(AssignmentDetailsActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(5202L, row.getLongExtra("id", -1));
    }

    @Test
    public void rejectLinkDeclinesTheOfferOnceFetched() throws Exception {
        openByLink(app, "assignments/reject/5002");
        assertTrue(app.backend.requests().contains("POST /worker/v2/assignments/5002/decline"));
        assertTrue(app.backend.assignment(5002).get("_declinedBy").toString().contains("2001001"));
    }
}
