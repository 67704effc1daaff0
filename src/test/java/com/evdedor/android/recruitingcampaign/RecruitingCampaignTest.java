/*
 * Signs in as a recruit whose tab shell shows the recruiting campaign in its container, then
 * checks what the campaign loads and where its cards lead. The test edits the backend's user and
 * group JSON before sign-in, so the first loads already see the feature flag, the open requirement
 * and the unverified account. campaign() is called after settle so the fragment is in place. The
 * second test taps the setup button for a user without tax info and expects the server's stored
 * flag, the error text and the shown fragment to reflect a failed completion.
 */
package com.evdedor.android.recruitingcampaign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The recruiting campaign in Home's place, its talent-pool card and its tax and payment card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecruitingCampaignTest {
    /**
     * The user whose sign-in lands on the campaign instead of Home.
     */
    private static final String RECRUIT = "recruit@example.com";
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
     * Looks up whatever fragment fills the tab shell's container. The assertion message prints
     * that fragment, or null, so a wrong landing screen names itself when the test fails.
     */
    private RecruitingCampaignFragment campaign(StaticTabActivity tabs) {
        Fragment f = tabs.getSupportFragmentManager().findFragmentById(R.id.container_view);
        assertTrue(String.valueOf(f), f instanceof RecruitingCampaignFragment);
        return (RecruitingCampaignFragment) f;
    }

    @Test
    public void campaignReplacesHomeAndItsCardsOpenTheirDetails() throws Exception {
        app.backend.user(RECRUIT).addProperty("campaignPaymentCardFeature", true); // the tax and payment card shows with this flag
        for (com.google.gson.JsonElement g : app.backend.state().getAsJsonArray("groups")) { // the card's button shows while a requirement is open
            if ("603".equals(g.getAsJsonObject().get("groupIdentifier").getAsString())) {
                // Adds an unmet requirement to group 603's JSON before sign-in, so the labor-cloud
                // load below already returns it.
                g.getAsJsonObject().getAsJsonArray("requirements").add(com.google.gson.JsonParser.parseString(
                        "{\"name\":\"CompTIA Network+\",\"typeName\":\"Certification\",\"url\":\"/profile/certifications\",\"isMet\":false}"));
            }
        }
        // This account is added before sign-in, so the accounts list request returns it together
        // with the user's other accounts.
        app.backend.user(RECRUIT).getAsJsonArray("accounts").add(com.google.gson.JsonParser.parseString(
                "{\"type\":\"HW\",\"id\":8201,\"name\":\"Hyperwallet\",\"country\":\"GBR\",\"verified\":false}"));
        StaticTabActivity tabs = (StaticTabActivity) app.signIn(RECRUIT, "Recruit123!");
        // Lets the campaign's loads finish before the fragment and the request log are inspected.
        app.settle();
        RecruitingCampaignFragment campaign = campaign(tabs);
        // containsAll only checks that each load happened; it does not check their order or how
        // many times each ran.
        assertTrue(app.backend.requests().containsAll(java.util.Arrays.asList("POST /v3/recruiting-campaign/worker-get",
                "POST /v3/labor-cloud", "POST /v3/tax-info/status", "POST /v3/accounts/list")));

        app.tap(campaign.getBinding().laborCloudButton);
        // follow returns the activity started from the tab shell, so both cards open their screens
        // on top of the same shell and the campaign fragment stays usable for the second tap.
        Activity details = app.follow(tabs);
        assertTrue(details instanceof LaborCloudDetailsActivity);
        app.settle();
        assertTrue(AppDriver.visibleTexts(details).contains(details.getString(R.string.labor_cloud_requirements_title)));

        app.tap(campaign.getBinding().taxPaymentButton);
        // The campaign reference is still the one taken before the first card opened, which works
        // only because the tab shell was not replaced.
        Activity taxPayment = app.follow(tabs);
        assertTrue(taxPayment instanceof TaxPaymentDetailsActivity);
        app.settle();
        // The unverified account leaves the payment row pending.
        java.util.List<String> texts = AppDriver.visibleTexts(taxPayment);
        assertTrue(texts.toString(), texts.contains(taxPayment.getString(R.string.tax_payment_requirement_pending_verification))
                && !texts.contains(taxPayment.getString(R.string.recruiting_campaign_payment_verified)));
    }

    @Test
    public void completingWithoutTaxInfoShowsTheErrorAndKeepsTheCampaign() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn(RECRUIT, "Recruit123!");
        app.settle();
        RecruitingCampaignFragment campaign = campaign(tabs);
        app.tap(campaign.getBinding().campaignSetupButton);
        app.settle();
        // The completion request is sent even though the user has no tax info.
        assertTrue(app.backend.requests().contains("POST /v3/recruiting-campaign/worker-complete"));
        // The server keeps the campaign incomplete, and that is the state the screen has to show.
        assertFalse(app.backend.user(RECRUIT).get("recruitingCampaignComplete").getAsBoolean());
        assertTrue(AppDriver.visibleTexts(tabs).contains(tabs.getString(R.string.global_something_went_wrong_error)));
        // After the error the container still holds the campaign, so a failed completion must not
        // switch the tab shell to Home.
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.container_view) instanceof RecruitingCampaignFragment);
    }
}
