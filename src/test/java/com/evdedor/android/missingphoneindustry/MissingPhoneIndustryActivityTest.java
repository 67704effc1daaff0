/*
 * Sets the new user's mobile onboarding flag, signs in, and expects the phone-and-industry screen,
 * which fetches the industry list. Continue stays unusable until a phone number is typed and an
 * industry is picked. Pressing it saves the digits and one industry to the profile, marks
 * onboarding complete both locally and on the backend, and opens the tab screen. A fresh app start
 * must then skip this screen.
 */
package com.evdedor.android.missingphoneindustry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user who finished mobile onboarding but not the web one completes phone and industry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MissingPhoneIndustryActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void phoneAndIndustryCompleteOnboarding() throws Exception {
        app.backend.user("newbie@example.com").addProperty("mobileOnboardingComplete", true);
        Activity front = app.signIn("newbie@example.com", "Newbie123!");
        assertTrue(front instanceof MissingPhoneIndustryActivity);
        assertTrue(app.backend.requests().contains("POST /v3/industry/list"));

        // Continue waits for a valid phone number and an industry.
        assertThrows(AssertionError.class, () -> app.tap(front.findViewById(R.id.continue_button)));
        EditText phone = front.findViewById(R.id.phone_number_edit_text);
        // Focus goes to the field before the text is set, as it would when a person types.
        phone.requestFocus();
        phone.setText("+1 512 555 0142");
        ((Spinner) front.findViewById(R.id.industry_spinner)).setSelection(1);
        app.settle();
        // The button that could not be tapped above is enabled now; settle lets the text and
        // selection listeners update it first.
        assertTrue(front.findViewById(R.id.continue_button).isEnabled());
        app.tap(front.findViewById(R.id.continue_button));

        JsonObject profile = app.backend.user("newbie@example.com").getAsJsonObject("profile");
        // The saved number keeps only the national digits: the plus sign, country code and spaces
        // are dropped from +1 512 555 0142.
        assertEquals("5125550142", profile.getAsJsonArray("phoneNumbers").get(0).getAsJsonObject().get("number").getAsString());
        assertEquals(1, profile.getAsJsonArray("industries").size());
        assertTrue(PreferenceProvider.BooleanPrefs.USER_ONBOARDING_COMPLETE.get());
        assertEquals(StaticTabActivity.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());

        // The backend counts onboarding as complete, so the next start of the app goes past the gate.
        assertTrue(app.backend.user("newbie@example.com").get("onboardingComplete").getAsBoolean());
        // A new start must not route back to this screen.
        assertFalse(app.start() instanceof MissingPhoneIndustryActivity);
    }
}
