package com.evdedor.android.taxpayment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.settings.SettingsActivity;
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

    private SettingsActivity settings(String email, String password) throws Exception {
        app.signIn(email, password);
        return app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /** Without tax info Settings opens the setup checklist, whose tax step opens the selector. */
    @Test
    public void setupChecklist() throws Exception {
        SettingsActivity settings = settings("recruit@example.com", "Recruit123!");
        app.tap(settings.findViewById(R.id.settings_activity_tax));
        TaxPaymentSetupLandingActivity landing = (TaxPaymentSetupLandingActivity) app.follow(settings);
        app.tap(landing.binding.taxPaymentTaxIcon);
        assertTrue(app.follow(landing) instanceof TaxAddSelectorActivity);
    }

    /** Rejected tax info leads Settings to the checklist; its tax step shows the stored US tax info, whose "update" opens the selector as a resubmission. */
    @Test
    public void rejectedTaxInfoIsUpdated() throws Exception {
        app.backend.user("worker@example.com").getAsJsonObject("taxInfo").addProperty("taxVerificationStatusCode", "NOT_MATCHED");
        SettingsActivity settings = settings("worker@example.com", "Worker123!");
        app.tap(settings.findViewById(R.id.settings_activity_tax));
        TaxPaymentSetupLandingActivity landing = (TaxPaymentSetupLandingActivity) app.follow(settings);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.endsWith("/v2/tax/info")));
        app.tap(landing.binding.taxPaymentTaxIcon);
        TaxInfoActivity info = (TaxInfoActivity) app.follow(landing);
        assertTrue(AppDriver.visibleTexts(info).stream().anyMatch(t -> t.contains("6789")));
        app.tap(info.findViewById(R.id.tax_info_status_action));
        Intent update = org.robolectric.Shadows.shadowOf(info).getNextStartedActivity();
        assertTrue(update.getBooleanExtra("TaxResubmission", false));
    }
}
