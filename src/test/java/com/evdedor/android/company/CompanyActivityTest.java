/*
 * Drives the app from the find-work feed into a company's page and checks that following, then
 * confirmed unfollowing, change that company's follower list in the stub backend and switch which
 * button shows. Each test builds a fresh AppDriver in setUp and closes it in tearDown. The
 * follower check reads the backend's shared JSON state while holding that object's monitor.
 */
package com.evdedor.android.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.feed.FindWorkFragment;
import com.evdedor.android.feed.FindWorkFragmentTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The company page, opened from a feed card's company name; follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanyActivityTest {
    /**
     * Replaced for every test; its backend field exposes the recorded requests and the JSON state
     * the assertions read.
     */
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
     * Scans the backend's "companies" array for the entry whose "number" matches and returns its
     * "_followers" element as JSON text, so an emptied list reads as []. Returns Java null when no
     * company has that number.
     */
    private String followers(String companyNumber) {
        // The state is one live JSON tree shared with the backend, so the loop runs inside its
        // monitor.
        synchronized (app.backend.state()) {
            for (JsonElement c : app.backend.state().getAsJsonArray("companies")) {
                JsonObject co = c.getAsJsonObject();
                if (companyNumber.equals(co.get("number").getAsString())) {
                    return String.valueOf(co.get("_followers"));
                }
            }
        }
        return null;
    }

    @Test
    public void companyNameOnACardOpensTheCompanyWhichCanBeFollowedAndUnfollowed() throws Exception {
        FindWorkFragment findWork = FindWorkFragmentTest.openFindWork(app);
        // The first child fragment of the find-work screen holds the feed; this taps the client
        // name on its first card.
        app.tap(FindWorkFragmentTest.card(findWork.getChildFragmentManager().getFragments().get(0), 0)
                .findViewById(R.id.assignments_card_client_name));
        // follow returns the activity that the tap started from the feed's host activity.
        CompanyActivity company = (CompanyActivity) app.follow(findWork.getActivity());

        // Opening the page fetches the profile of company 3001, the company behind that first
        // card.
        assertTrue(app.backend.requests().contains("GET /v2/employer/settings/profile/3001"));
        assertTrue(AppDriver.visibleTexts(company).containsAll(java.util.Arrays.asList(
                "Northwind Facilities", "Facilities services across the Northeast.", "Northwind Spring Hiring")));
        app.tap(company.findViewById(R.id.company_follow_button));
        // Following stores the signed-in user's userNumber, so the follower list becomes a
        // one-element JSON array holding that string.
        assertEquals("[\"" + app.backend.user("worker@example.com").get("userNumber").getAsString() + "\"]", followers("3001"));
        assertTrue(company.findViewById(R.id.company_following_button).isShown());
        app.tap(company.findViewById(R.id.company_following_button));
        // Unfollow asks for confirmation first; only the dialog's positive button empties the
        // list.
        app.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("[]", followers("3001"));
        assertTrue(company.findViewById(R.id.company_follow_button).isShown());
    }
}
