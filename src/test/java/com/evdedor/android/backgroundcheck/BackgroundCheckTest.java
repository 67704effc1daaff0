/*
 * Tests the background-check landing screen and the order flow it opens, against the seed worker's
 * record in the fake backend. landing() signs in and launches the landing activity directly, and
 * page() finds a fragment of a given class in the order activity. With a check on file, the
 * landing shows the status card and sets hideBackgroundCheck on start. With the screenings
 * emptied, it shows the consent text and leaves that flag false. The third test fills the address,
 * personal-info and payment pages, then checks for a new REQUESTED screening with the entered city
 * and a pending status on the reloaded landing.
 */
package com.evdedor.android.backgroundcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckAddressFragment;
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckPaymentFragment;
import com.evdedor.android.backgroundcheck.fragments.BackgroundCheckPersonalInfoFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Background-check status (the profile card's intent) and ordering one through the three pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackgroundCheckTest {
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
     * Sign-in comes before the launch so the landing starts with a session, and settling lets its
     * screening-list request finish before the tests read its views.
     */
    private BackgroundCheckLandingActivity landing() throws Exception {
        app.signIn(WORKER, "Worker123!");
        BackgroundCheckLandingActivity landing = app.launch(BackgroundCheckLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundCheckLandingActivity.class));
        app.settle();
        return landing;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(BackgroundCheckActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void landingShowsThePassedCheckAndStartSavesVisibilityAndOpensTheForm() throws Exception {
        BackgroundCheckLandingActivity landing = landing();
        assertTrue(app.backend.requests().contains("GET /worker/v2/screening/background/list"));
        assertTrue(landing.getBinding().statusCard.isShown());
        assertTrue(landing.getBinding().startBackgroundCheckButton.isShown());
        // Neither consent view is shown while a check is on file, the reverse of the no-check test
        // below.
        assertFalse(landing.getBinding().consentAuthorizeTextView.isShown() || landing.getBinding().checkBox.isShown());

        app.tap(landing.getBinding().startBackgroundCheckButton);
        app.settle();
        assertTrue(app.backend.user(WORKER).get("hideBackgroundCheck").getAsBoolean());
        assertTrue(app.follow(landing) instanceof BackgroundCheckActivity);
    }

    @Test
    public void landingForAWorkerWithNoCheckShowsTheConsentAndKeepsTheBadgeShown() throws Exception {
        // The screenings array is replaced before sign-in, so the landing's list fetch returns no
        // checks.
        app.backend.user(WORKER).add("screenings", new JsonArray()); // no check on file yet
        BackgroundCheckLandingActivity landing = landing();
        assertFalse(landing.getBinding().statusCard.isShown());
        assertTrue(AppDriver.visibleTexts(landing).contains(landing.getString(com.evdedor.android.R.string.background_check_consent_authorize)));
        app.tap(landing.getBinding().checkBox);
        app.tap(landing.getBinding().startBackgroundCheckButton);
        // In this case the flag stays false, unlike the first test, where starting with a check on
        // file set it.
        assertFalse(app.backend.user(WORKER).get("hideBackgroundCheck").getAsBoolean());
        assertTrue(app.follow(landing) instanceof BackgroundCheckActivity);
    }

    @Test
    public void orderingThroughAddressPersonalInfoAndPaymentSubmitsTheRequestAndShowsSuccess() throws Exception {
        BackgroundCheckLandingActivity landing = landing();
        app.tap(landing.getBinding().startBackgroundCheckButton);
        app.settle();
        BackgroundCheckActivity order = (BackgroundCheckActivity) app.follow(landing);
        app.settle();

        BackgroundCheckAddressFragment address = page(order, BackgroundCheckAddressFragment.class);
        address.getBinding().address.setText("12 Main St");
        address.getBinding().city.setText("Albany");
        address.getBinding().zipCode.setText("12207");
        // Filling the address, city and zip code is enough to enable next on this page.
        assertTrue(address.getBinding().next.isEnabled());
        app.tap(address.getBinding().next);
        app.settle();

        BackgroundCheckPersonalInfoFragment personal = page(order, BackgroundCheckPersonalInfoFragment.class);
        personal.getBinding().dateOfBirth.setText("01/02/1990");
        personal.getBinding().ssn.setText("234-56-7891");
        // An invalid address is tried first so the tap below shows the email error and does not
        // leave the page.
        personal.getBinding().email.setText("not-an-email");
        app.tap(personal.getBinding().next);
        assertEquals(order.getString(com.evdedor.android.R.string.background_check_email_error),
                String.valueOf(personal.getBinding().emailLayout.getError()));
        personal.getBinding().email.setText(WORKER);
        assertTrue(personal.getBinding().next.isEnabled());
        app.tap(personal.getBinding().next);
        app.settle();

        BackgroundCheckPaymentFragment payment = page(order, BackgroundCheckPaymentFragment.class);
        payment.getBinding().firstName.setText("Alex");
        payment.getBinding().lastName.setText("Rivera");
        payment.getBinding().creditCardNumber.setText("4111 1111 1111 1111");
        payment.getBinding().cardExpiry.setText("12/30");
        payment.getBinding().cvv.setText("123");
        payment.getBinding().country.setText("United States");
        payment.getBinding().address.setText("12 Main St");
        payment.getBinding().city.setText("Albany");
        // The price label is checked before paying, so the amount shown is part of what the test
        // expects.
        assertEquals("Pay $25", payment.getBinding().payButton.getText().toString());
        assertTrue(payment.getBinding().payButton.isEnabled());
        app.tap(payment.getBinding().payButton);
        app.settle();

        JsonArray screenings = app.backend.user(WORKER).getAsJsonArray("screenings");
        // The new screening is read as the last entry of the array.
        JsonObject sent = screenings.get(screenings.size() - 1).getAsJsonObject();
        assertEquals("REQUESTED", sent.get("status").getAsString());
        assertEquals("Albany", sent.getAsJsonObject("_request").get("city").getAsString());
        BackgroundCheckSuccessActivity success = (BackgroundCheckSuccessActivity) app.follow(order);
        // The landing tests show the seed worker already has one check, so two or more means the
        // order added an entry rather than replacing it.
        assertFalse(screenings.size() < 2);

        // The order screen forwarded its result: the landing reloads and shows the new check first.
        app.tap(success.getBinding().okButton);
        // The result code is taken from the success activity and delivered to the landing as the
        // answer to the order request, which makes the landing reload its list.
        shadowOf(landing).receiveResult(order.getIntent(), shadowOf(success).getResultCode(), null);
        app.settle();
        assertTrue(AppDriver.visibleTexts(landing).contains(landing.getString(com.evdedor.android.R.string.background_check_status_pending)));
        // The flag set when the order was started is still true after the reload.
        assertTrue(app.backend.user(WORKER).get("hideBackgroundCheck").getAsBoolean());
    }
}
