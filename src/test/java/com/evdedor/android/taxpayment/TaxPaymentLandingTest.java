/*
 * Follows the Settings tax row into the tax and payment setup checklist for users with different
 * tax states, set up by editing the backend JSON before sign-in. settings() signs in and opens
 * Settings directly. Each test then follows the started screens one step at a time: checklist to
 * tax selector, checklist to payment hub with an account removal, and checklist to stored tax info
 * with a resubmission. Which screen the tax row opens depends on the user's tax info as the server
 * reports it.
 */
package com.evdedor.android.taxpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.settings.SettingsActivity;
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity;
import com.evdedor.android.taxpayment.tax.TaxAddSelectorActivity;
import com.evdedor.android.taxpayment.tax.TaxInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxPaymentLandingTest {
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
     * Signs in as the given user, then launches Settings on its own without going through the
     * tabs.
     */
    private SettingsActivity settings(String email, String password) throws Exception {
        app.signIn(email, password);
        return app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /** Without tax info Settings opens the setup checklist, whose tax step opens the selector. */
    @Test
    public void setupChecklist() throws Exception {
        SettingsActivity settings = settings("recruit@example.com", "Recruit123!");
        // The tax row is looked up by id in the Settings layout.
        app.tap(settings.findViewById(R.id.settings_activity_tax));
        TaxPaymentSetupLandingActivity landing = (TaxPaymentSetupLandingActivity) app.follow(settings);
        app.tap(landing.binding.taxPaymentTaxIcon);
        // Without tax info, the checklist's tax step leads straight to the selector.
        assertTrue(app.follow(landing) instanceof TaxAddSelectorActivity);
    }

    /** Without tax info but with a Hyperwallet account, the checklist's payment step opens the hub, which removes the account. */
    @Test
    public void hyperwalletAccountIsRemovedWithoutTaxInfo() throws Exception {
        // Replaces the user's accounts with exactly two, so removing one should leave one behind.
        app.backend.user("recruit@example.com").add("accounts", com.google.gson.JsonParser.parseString( // a row offers Remove beside another account
                "[{\"type\":\"HW\",\"id\":8101,\"name\":\"Hyperwallet\",\"country\":\"GBR\",\"verified\":true},"
                + "{\"type\":\"PPA\",\"id\":8102,\"name\":\"PayPal\",\"country\":\"GBR\",\"verified\":true}]"));
        SettingsActivity settings = settings("recruit@example.com", "Recruit123!");
        app.tap(settings.findViewById(R.id.settings_activity_tax));
        TaxPaymentSetupLandingActivity landing = (TaxPaymentSetupLandingActivity) app.follow(settings);
        app.tap(landing.binding.taxPaymentPaymentIcon);
        PaymentLandingActivity hub = (PaymentLandingActivity) app.follow(landing);
        // Child 0 is the layout's own child, so the first account row sits at index 1.
        android.view.View row = hub.binding.includeAddAchBankCard.addPaymentBankContainer.getChildAt(1);
        // Expanding the row shows its Remove action, which stays hidden while the row is
        // collapsed.
        app.tap(row.findViewById(R.id.payment_account_expand_icon));
        app.tap(row.findViewById(R.id.payment_account_remove));
        // true confirms the removal in the dialog found by its RemoveAccountConfirmation tag.
        app.pressDialogButton((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("RemoveAccountConfirmation"), true);
        // The backend's array shrinks from two to one, so the removal reached the server.
        assertEquals(1, app.backend.user("recruit@example.com").getAsJsonArray("accounts").size());
        assertEquals(1, hub.binding.includeAddAchBankCard.addPaymentBankContainer.getChildCount()); // only the layout's own child
    }

    /** Rejected tax info leads Settings to the checklist; its tax step shows the stored US tax info, whose "update" opens the selector as a resubmission. */
    @Test
    public void rejectedTaxInfoIsUpdated() throws Exception {
        // Marks the stored tax info as NOT_MATCHED before sign-in, so the first tax load already
        // returns it.
        app.backend.user("worker@example.com").getAsJsonObject("taxInfo").addProperty("taxVerificationStatusCode", "NOT_MATCHED");
        SettingsActivity settings = settings("worker@example.com", "Worker123!");
        app.tap(settings.findViewById(R.id.settings_activity_tax));
        TaxPaymentSetupLandingActivity landing = (TaxPaymentSetupLandingActivity) app.follow(settings);
        // The checklist loads the tax info from the server when it opens.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.endsWith("/v2/tax/info")));
        app.tap(landing.binding.taxPaymentTaxIcon);
        TaxInfoActivity info = (TaxInfoActivity) app.follow(landing);
        // Some visible text contains 6789 from the stored tax info, which shows the screen is
        // displaying that record.
        assertTrue(AppDriver.visibleTexts(info).stream().anyMatch(t -> t.contains("6789")));
        app.tap(info.findViewById(R.id.tax_info_status_action));
        // Takes the intent from Robolectric's queue without starting the screen, so only its
        // extras are checked.
        Intent update = org.robolectric.Shadows.shadowOf(info).getNextStartedActivity();
        // The default of false makes this fail if the resubmission extra is missing.
        assertTrue(update.getBooleanExtra("TaxResubmission", false));
    }
}
