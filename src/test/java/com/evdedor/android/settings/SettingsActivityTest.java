/*
 * Walks the Settings screen for a signed-in worker: reaching it through profile, contacting
 * support, signing out, the app preference screen, and the biometric switch. settings() signs in
 * and opens Settings directly for tests that don't need the navigation path. The biometric test
 * depends on order: it first sets up fingerprint hardware with nothing enrolled, then enrolls a
 * fingerprint on the same fragment. Each tap through row() therefore sees the device state set
 * just before it.
 */
package com.evdedor.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.fragment.app.DialogFragment;
import androidx.preference.SwitchPreference;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsActivityTest {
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
     * Signs in first, because Settings is launched directly instead of through the tabs, and
     * returns the screen that was launched.
     */
    private SettingsActivity settings() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        return app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /** Home → profile → Settings; its sign-out tells the server and returns to sign-in. */
    @Test
    public void settingsFromProfileAndSignOut() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        app.tapMenuItem(tabs, R.id.home_fragment_profile);
        ProfileActivity profile = (ProfileActivity) app.follow(tabs);
        app.tapMenuItem(profile, R.id.profile_fragment_settings);
        SettingsActivity settings = (SettingsActivity) app.follow(profile);
        // Opening Settings loads the feature toggles, which shows up as a request whose path ends
        // with the toggle endpoint.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.endsWith("/v3/featuretoggle/get")));
        // Contact support writes a mail that names the app's build.
        app.tap(settings.binding.settingsActivitySupport);
        // The support tap starts an activity whose EXTRA_TEXT is the mail body;
        // getNextStartedActivity takes that intent from Robolectric's queue without starting it.
        String mail = shadowOf(settings).getNextStartedActivity().getStringExtra(android.content.Intent.EXTRA_TEXT);
        assertTrue(mail, mail.contains(settings.getString(R.string.settings_activity_support_email_build_version) + " 2.41.0.1653"));
        // The "Sign out" label sits in the container that listens for the tap.
        assertTrue(settings.binding.settingsActivitySignOut.getParent() == settings.binding.settingsActivitySignOutContainer);
        // The tap goes to the container, not the label, because the container is the view that
        // listens.
        app.tap(settings.binding.settingsActivitySignOutContainer);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.endsWith("/signout")));
        // After sign-out the next started activity is the sign-in screen.
        assertTrue(app.follow(settings) instanceof SignInActivity);
    }

    /** App settings shows the preferences stored in the app's preference file. */
    @Test
    public void appSettings() throws Exception {
        SettingsActivity settings = settings();
        app.tap(settings.binding.settingsActivityAppSettings);
        Activity appSettings = app.follow(settings);
        assertTrue(appSettings instanceof AppSettingsActivity);
        assertTrue(AppDriver.visibleTexts(appSettings).contains("Compress image uploads"));
        android.preference.PreferenceFragment fragment = (android.preference.PreferenceFragment)
                appSettings.getFragmentManager().findFragmentById(R.id.app_settings_fragment);
        // The key is the same one read back from the preference file below, so this checkbox and
        // that stored value are one setting.
        android.preference.CheckBoxPreference compress = (android.preference.CheckBoxPreference) fragment.findPreference("COMPRESS_ALL_IMAGE_UPLOADS");
        compress.setChecked(false);
        // The read falls back to true, so it passes only if false was actually written to the
        // file.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("WORK_MARKET_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("COMPRESS_ALL_IMAGE_UPLOADS", true));
    }

    /**
     * Without an enrolled fingerprint the biometric switch shows the enrollment dialog, stores false
     * and its Cancel turns the switch off; with fingerprint hardware and one enrolled fingerprint it opens
     * the system biometric prompt, a successful scan leaves the switch on and sets BIOMETRICS_ENABLED (and
     * HOME_BIOMETRICS_DISMISSED), and a second click turns BIOMETRICS_ENABLED off.
     */
    @Test
    public void biometricSettings() throws Exception {
        // A phone with a fingerprint reader but no fingerprint enrolled.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        SettingsActivity settings = settings();
        app.tap(settings.binding.settingsActivityBiometrics);
        // The biometric screen is a separate activity, so the switch is found inside its fragment.
        BiometricSettingsActivity biometric = (BiometricSettingsActivity) app.follow(settings);
        BiometricSettingsPreferenceFragment fragment = (BiometricSettingsPreferenceFragment)
                biometric.getSupportFragmentManager().findFragmentById(R.id.biometric_settings_root);
        SwitchPreference fingerprint = fragment.findPreference(biometric.getString(R.string.fingerprint_id_key));
        // Taps the list row, not the SwitchPreference object, so the click goes through the
        // preference list the way a user's tap would.
        app.tap(row(fragment, fingerprint));
        // With hardware but nothing enrolled, the tap shows the enrollment dialog, found by its
        // fragment tag.
        assertNotNull(biometric.getSupportFragmentManager().findFragmentByTag("1029"));
        // The read falls back to true, so it passes only if false was stored under the switch's
        // own key.
        assertFalse(fingerprint.getSharedPreferences().getBoolean(fingerprint.getKey(), true));
        assertFalse(PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.get());
        // false presses the dialog's Cancel, which must leave the switch off.
        app.pressDialogButton((DialogFragment) biometric.getSupportFragmentManager().findFragmentByTag("1029"), false);
        assertFalse(fingerprint.isChecked());

        ((ShadowFingerprintManager) Shadow.extract(biometric.getSystemService(FingerprintManager.class))).setDefaultFingerprints(1);
        app.tap(row(fragment, fingerprint));
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // Robolectric ends the prompt's session as a successful scan; settle then lets the
        // callback update the switch and the stored flags.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        app.settle();
        assertTrue(fingerprint.isChecked());
        assertTrue(PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.get());
        assertTrue(PreferenceProvider.BooleanPrefs.HOME_BIOMETRICS_DISMISSED.get());
        // Tapping the row again while it is on clears the stored flag.
        app.tap(row(fragment, fingerprint));
        assertFalse(PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.get());
    }

    /** The list row that shows {@code preference}, the one a person taps. */
    private static android.view.View row(BiometricSettingsPreferenceFragment fragment, SwitchPreference preference) {
        // Finds the view showing the preference's title, which may be only the title text inside
        // the row.
        android.view.View view = AppDriver.viewWithText(fragment.getListView(), preference.getTitle().toString());
        // Climbs the parents until reaching the RecyclerView's direct child, which is the whole
        // row the list lays out and the view a real tap lands on. The title must sit inside the
        // list, because the loop has no other stopping point.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }
}
