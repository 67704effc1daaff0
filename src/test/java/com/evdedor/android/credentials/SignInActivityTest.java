/*
 * Robolectric tests that drive the real sign-in screens through AppDriver and then check the
 * requests recorded by app.backend, the values left in PreferenceProvider, and what views or
 * toasts show. Each test gets its own AppDriver in setUp and closes it in tearDown, so each test
 * works against its own app.backend. Screens are mostly reached by tapping and then following the
 * activity that was started. One test starts from the deep-link handler instead.
 */
package com.evdedor.android.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.settings.SettingsActivity;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowToast;

/** Sign in and confirm e-mail (deep link), with the sign-in form's error messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInActivityTest {
    /**
     * Created for each test and closed afterwards; gives access to the app's screens and to the
     * backend the app talks to.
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
     * Looks up a string resource through the Robolectric application, so assertions compare
     * against the same text the screens show.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void signInStoresTokenAndOpensTabs() throws Exception {
        // signIn returns the activity in front once sign-in finishes; the tab screen means the
        // whole flow completed.
        Activity front = app.signIn("worker@example.com", "Worker123!");
        assertTrue(front instanceof StaticTabActivity);
        // The request log holds entries as method plus path, so the token exchange and the persona
        // fetch are matched exactly.
        assertTrue(app.backend.requests().contains("POST /v3/oauth/token"));
        assertTrue(app.backend.requests().contains("GET /worker/v2/persona/get"));
        // A non-empty access token shows the token response was stored; the e-mail and user number
        // are those of the seed worker account.
        assertTrue(!PreferenceProvider.StringPrefs.ACCESS_TOKEN.get().isEmpty());
        assertEquals("worker@example.com", PreferenceProvider.StringPrefs.USER_EMAIL.get());
        assertEquals("2001001", PreferenceProvider.StringPrefs.USER_NUMBER.get());
    }

    /** Sign-in by fingerprint: after a password sign-in and a sign-out, a successful scan signs in with the stored credentials. */
    @Test
    public void fingerprintSignInAfterSignOut() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        // The biometrics preference is switched on, and the shadow device is set to report
        // fingerprint hardware with one enrolled print, all before sign-out, so they are in place
        // when the sign-in screen opens.
        PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.put(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class))).setDefaultFingerprints(1);
        SettingsActivity settings = app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // Signing out from Settings leads to the sign-in screen, which follow returns.
        app.tap(settings.findViewById(R.id.settings_activity_sign_out_container));
        SignInActivity signIn = (SignInActivity) app.follow(settings);
        // Counting requests here lets the check below require a token request made after sign-out,
        // not the one from the first sign-in.
        int before = app.backend.requests().size();
        // The e-mail field is already filled with the signed-out user's address.
        assertEquals("worker@example.com", signIn.binding.email.getText());

        // Completes the pending biometric prompt as a successful scan; settle then lets the
        // sign-in work that follows run to the end.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        app.settle();
        assertTrue(app.follow(signIn) instanceof StaticTabActivity);
        // lastIndexOf picks the newest token request, and the same index selects its body from
        // requestBodies. The body is form-encoded, so the @ of the address appears as %40.
        int token = app.backend.requests().lastIndexOf("POST /v3/oauth/token");
        assertTrue(token >= before && app.backend.requestBodies().get(token).contains("worker%40example.com"));
    }

    @Test
    public void formErrorsAndServerRefusals() throws Exception {
        SignInActivity signIn = SignInScreen.open(app);
        // The lock, error and "signing in" views wait until the code shows them; the agreement shows.
        for (View onDemand : new View[] {signIn.binding.signInLockedResetPassword, signIn.binding.signInUpError,
                signIn.binding.signInUpEmailError, signIn.binding.progressRootLayout, signIn.binding.signUpErrorSignInToExistingAccount}) {
            assertFalse(onDemand.isShown());
        }
        assertTrue(signIn.binding.loginInTermsAndConditionsText.isShown());
        // The button starts disabled while both fields are empty.
        assertFalse(signIn.binding.signInUpButton.isEnabled());
        // The keyboard's Enter submits the empty form, which the button refuses.
        signIn.binding.password.getBinding().editText.onEditorAction(EditorInfo.IME_NULL);
        // Both the general error text and the e-mail field's error show the required-field
        // message.
        assertEquals(string(R.string.error_field_required), signIn.binding.signInUpErrorTextView.getText().toString());
        assertEquals(string(R.string.error_field_required), signIn.binding.emailErrorTextView.getText().toString());

        SignInScreen.signIn(app, signIn, "not-an-email", "x");
        // A malformed address fails the form's own check.
        assertEquals(string(R.string.error_invalid_email), signIn.binding.emailErrorTextView.getText().toString());
        // The typed password stays masked.
        assertTrue(signIn.binding.password.getBinding().editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        // No oauth request reached the backend, so both invalid submits were stopped in the app.
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.contains("oauth")));

        // Wrong password: the server's refusal is shown and the password cleared.
        assertEquals(null, SignInScreen.signIn(app, signIn, "worker@example.com", "Wrong123!"));
        // The error box becomes visible with some text; the exact wording is not checked.
        assertEquals(View.VISIBLE, signIn.binding.signInUpError.getVisibility());
        assertTrue(signIn.binding.signInUpErrorTextView.getText().length() > 0);
        assertEquals("", signIn.binding.password.getText());

        // An unconfirmed account opens the e-mail validation screen.
        app.backend.user("newbie@example.com").addProperty("emailConfirmed", false);
        // With the account marked unconfirmed on the backend, sign-in leads to
        // EmailValidationActivity instead of the tabs.
        Activity next = SignInScreen.signIn(app, signIn, "newbie@example.com", "Newbie123!");
        assertTrue(next instanceof EmailValidationActivity);
        // The validation screen learns which screen started it through the CALLER_ACTIVITY extra,
        // holding the sign-in screen's simple class name.
        assertEquals("SignInActivity", next.getIntent().getStringExtra("CALLER_ACTIVITY"));
    }

    @Test
    public void confirmEmailLinkConfirmsAccount() throws Exception {
        // The newbie account is made unconfirmed and given the token that the link will carry;
        // app.start then brings the app up before the link arrives.
        JsonObject newbie = app.backend.user("newbie@example.com");
        newbie.addProperty("emailConfirmed", false);
        newbie.addProperty("_confirmToken", "confirm-token-1");
        app.start();

        // The link targets the loopback address and the backend's own port, with the token as the
        // last path segment.
        Uri link = Uri.parse("http://127.0.0.1:" + app.backend.port() + "/user/confirm_account/confirm-token-1");
        // The deep-link handler receives the link as a VIEW intent and forwards to the sign-in
        // screen; settle lets the confirmation request finish before the checks.
        Activity handler = app.launch(EvdeDorDeepLinkHandler.class, new Intent(Intent.ACTION_VIEW, link));
        Activity signIn = app.follow(handler);
        assertTrue(signIn instanceof SignInActivity);
        app.settle();
        // The handler's /user/confirm_account/ path becomes a request to /v2/confirm_account/ with
        // the same token.
        assertTrue(app.backend.requests().contains("GET /v2/confirm_account/confirm-token-1"));
        assertEquals(string(R.string.email_confirm_successful), ShadowToast.getTextOfLatestToast());
        // Exactly one toast, the success message, has been shown, and the backend now holds the
        // account as confirmed.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(app.backend.user("newbie@example.com").get("emailConfirmed").getAsBoolean());

        // A used link fails with the app's message.
        Activity again = app.follow(app.launch(EvdeDorDeepLinkHandler.class, new Intent(Intent.ACTION_VIEW, link)));
        // The same token still leads to the sign-in screen, but the second confirmation fails and
        // the failure toast becomes the latest.
        assertTrue(again instanceof SignInActivity);
        app.settle();
        assertEquals(string(R.string.email_confirm_failed), ShadowToast.getTextOfLatestToast());
    }
}
