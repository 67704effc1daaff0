/*
 * Exercises talent-pool invitations: joining from the Home invitation list, and joining or
 * declining from a pool's own page. It also opens a requirements checklist from a pool and from an
 * assignment, and follows a pool messages link into its web page. Effects are checked on the
 * backend's groups: their member, invited and declined lists are read back as JSON text and
 * compared with a one-element array holding the worker's user number.
 */
package com.evdedor.android.laborcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.home.HomeFragment;
import com.evdedor.android.navigation.StaticTabActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Pending talent-pool invitations from Home; the talent pool page, join and decline. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TalentPoolTest {
    private static final String WORKER = "worker@example.com";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Returns the named list of the group with this identifier as compact JSON text, or null when
     * no group matches. The read holds the lock on the backend state, as the tests that edit that
     * state do.
     */
    private String groupList(String groupId, String list) {
        synchronized (app.backend.state()) {
            for (JsonElement g : app.backend.state().getAsJsonArray("groups")) {
                if (groupId.equals(g.getAsJsonObject().get("groupIdentifier").getAsString())) {
                    return g.getAsJsonObject().get(list).toString();
                }
            }
        }
        return null;
    }

    /**
     * Builds the JSON text of an array holding only the worker's user number, so equality with
     * groupList means the list holds this worker and nobody else.
     */
    private String me() {
        return "[\"" + app.backend.user(WORKER).get("userNumber").getAsString() + "\"]";
    }

    /**
     * Scans only the rows the RecyclerView currently has as children and returns the first that
     * contains the title. A missing row fails the test with the title in the message.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppDriver.viewWithText(child, title) != null) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void homeTalentPoolsRowListsInvitationsAndJoinsOne() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn(WORKER, "Worker123!");
        HomeFragment home = (HomeFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
        AppDriver.watch(tabs);
        app.tap(home.binding.includeMyOpportunitiesCard.myOpportunitiesRowTalentPools);
        Activity invitations = app.follow(tabs);
        assertTrue(invitations instanceof LaborCloudPendingInvitedActivity);
        app.settle();
        // Settle runs first so that the loaded invitations are bound before the texts are read.
        assertTrue(AppDriver.visibleTexts(invitations).containsAll(java.util.Arrays.asList("Network Technicians NYC", "Facilities Pros")));

        RecyclerView list = invitations.findViewById(R.id.invitations_card_list);
        app.tap(row(list, "Facilities Pros").findViewById(R.id.apply_join_button));
        app.settle();
        // Joining from the row sends an apply request for group 602 and leaves the worker as that
        // group's only member.
        assertTrue(app.backend.requests().contains("POST /worker/v2/groups/602/apply"));
        assertEquals(me(), groupList("602", "_members"));
    }

    @Test
    public void talentPoolPageJoinsWithRequirementsMetAndDeclinesAfterConfirming() throws Exception {
        app.signIn(WORKER, "Worker123!");
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        TalentPoolActivity pool = app.launch(TalentPoolActivity.class, TalentPoolActivityKt.getTalentPoolIntent(context, "602"));
        app.settle();
        assertTrue(app.backend.requests().contains("GET /worker/v2/groups/602"));
        assertTrue(AppDriver.visibleTexts(pool).contains("Facilities Pros"));
        app.tap(pool.getBinding().talentPoolRequirementsCard.talentPoolJoinApplyButton);
        app.settle();
        assertEquals(me(), groupList("602", "_members"));
        // After joining, the page shows its joined button.
        assertTrue(pool.getBinding().talentPoolRequirementsCard.talentPoolJoinedButton.isShown());

        TalentPoolActivity other = app.launch(TalentPoolActivity.class, TalentPoolActivityKt.getTalentPoolIntent(context, "601"));
        app.settle();
        app.tap(other.getBinding().talentPoolRequirementsCard.talentPoolDeclineInvitation);
        // Decline asks for confirmation, and the test presses the positive button of the latest
        // dialog.
        app.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        assertEquals(me(), groupList("601", "_declined"));
        // Declining moves the worker from the invited list to the declined list, leaving invited
        // empty.
        assertEquals("[]", groupList("601", "_invited"));
    }

    @Test
    public void requirementsLabelOpensTheChecklistOfItsType() throws Exception {
        app.signIn(WORKER, "Worker123!");
        TalentPoolActivity pool = app.launch(TalentPoolActivity.class,
                TalentPoolActivityKt.getTalentPoolIntent(org.robolectric.RuntimeEnvironment.getApplication(), "601"));
        app.settle();
        // The first child of the requirements container is the label that opens the checklist.
        app.tap(pool.getBinding().talentPoolRequirementsCard.talentPoolRequirementsContainer.getChildAt(0));
        Activity checklist = app.follow(pool);
        assertTrue(checklist instanceof com.evdedor.android.laborcloud.requirements.RequirementsActivity);
        com.evdedor.android.laborcloud.requirements.RequirementsActivity requirements =
                (com.evdedor.android.laborcloud.requirements.RequirementsActivity) checklist;
        // The description is the remaining-requirements text formatted with 1.
        assertEquals(String.format(checklist.getString(R.string.talent_pool_requirements_remaining), 1),
                requirements.getBinding().requirementsDescription.getText().toString());
        // The checklist must list at least one item.
        assertTrue(requirements.getBinding().requirementsRecyclerView.getAdapter().getItemCount() > 0);
    }

    @Test
    public void checklistTitlesInsuranceAndCertificationApart() throws Exception {
        com.evdedor.android.assignmentdetails.AssignmentDetailsActivity details =
                com.evdedor.android.assignmentdetails.AssignmentDetailsTest.openByLink(app, "assignments/details/5106");
        // Opens assignment 5106 by its link and takes the view of its requirements tab.
        View requirements = com.evdedor.android.assignmentdetails.modal.PartsTest.requirementsTab(app, details);
        // The insurance label comes first: its certification is not met.
        app.tap(((android.view.ViewGroup) requirements.findViewById(R.id.fragment_assignment_requirements_container)).getChildAt(0));
        Activity checklist = app.follow(details);
        app.settle();
        // The checklist opened from that label is titled Certification.
        assertTrue(AppDriver.visibleTexts(checklist).contains("Certification"));
    }

    @Test
    public void messagesLinkOpensThePoolMessagesPage() throws Exception {
        app.signIn(WORKER, "Worker123!");
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // setClass aims the view intent at the deep-link handler, so the app's own handler routes
        // the link instead of intent resolution.
        Activity handler = app.launch(com.evdedor.android.navigation.EvdeDorDeepLinkHandler.class,
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(app.backend.baseUrl() + "groups/602/messages"))
                        .setClass(context, com.evdedor.android.navigation.EvdeDorDeepLinkHandler.class));
        Activity page = app.follow(handler);
        assertTrue(page instanceof TalentPoolMessagesActivity);
        app.settle();
        String loaded = org.robolectric.Shadows.shadowOf(((TalentPoolMessagesActivity) page).getBinding().webViewActivityWebview).getLastLoadedUrl();
        // The web view's last loaded address must include the pool's messages path.
        assertTrue(loaded, loaded.contains("/groups/602/messages"));
    }
}
