/*
 * Exercises two-factor sign-in, recovery codes, lockouts, set-up and disabling through AppDriver
 * against a backend whose per-user JSON holds a "tfa" object. Tests either seed that object
 * directly (state, _seed, _tempLocks) or read it after a flow (trusted devices, recovery codes,
 * state). Authenticator codes come from BackendServer.totp, so the test produces a code from the
 * same seed the backend checks against. Screens are chained by hand: app.follow picks up the
 * activity a screen started, and app.returnResult hands a finished screen's result to the screen
 * that launched it, from the innermost screen outward.
 */
package com.evdedor.android.twofactorauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.core.WebViewActivity;
import com.evdedor.android.createworkmode.CreateWorkModeActivity;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.credentials.SignInScreen;
import com.evdedor.android.settings.SettingsActivity;
import com.evdedor.stub.backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TwoFactorAuthenticationTest {
    private static final String SEED = "JBSWY3DPEHPK3PXP";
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
     * Resolves string resources from the running application, so the assertions follow the app's
     * current wording instead of copied text.
     */
    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The TFA user's sign-in asks for the authenticator code; the right one signs in. */
    @Test
    public void signInChallenge() throws Exception {
        SignInActivity signIn = SignInScreen.open(app);
        // The cast asserts that this user's password sign-in ends on the code challenge rather
        // than going straight into the app.
        TFASignInActivity tfa = (TFASignInActivity) SignInScreen.signIn(app, signIn, "tfa@example.com", "Secure123!");
        tfa.getBinding().authorizationCode.setText(BackendServer.totp(SEED));
        app.tap(tfa.getBinding().tfaSigninVerifyBtn);
        assertTrue(tfa.isFinishing());
        // The finished code screen's result goes back to the sign-in screen, and settling lets
        // sign-in act on it before the next screen is followed.
        app.returnResult(signIn, tfa);
        app.settle();
        assertTrue(app.follow(signIn) instanceof CreateWorkModeActivity);
        // A successful code verification records exactly one trusted device for the user.
        assertEquals(1, app.backend.user("tfa@example.com").getAsJsonObject("tfa").getAsJsonArray("_trustedDevices").size());
    }

    /** "Use a recovery code" signs in with one of the recovery codes, which is used up. */
    @Test
    public void recoveryCode() throws Exception {
        SignInActivity signIn = SignInScreen.open(app);
        TFASignInActivity tfa = (TFASignInActivity) SignInScreen.signIn(app, signIn, "tfa@example.com", "Secure123!");
        // On the challenge screen, the resendCode view offers the recovery-code option, and its
        // label is what the test checks.
        assertEquals(text(R.string.tfa_use_recovery_code), tfa.getBinding().resendCode.getText().toString());
        app.tap(tfa.getBinding().resendCode);
        TFARecoveryActivity recovery = (TFARecoveryActivity) app.follow(tfa);
        recovery.getBinding().tfaRecoveryCodeEdit.setText("11112222");
        app.tap(recovery.getBinding().tfaRecoveryVerifyButton);
        // Results are returned from the innermost screen outward: recovery answers the code
        // screen, then the code screen answers sign-in.
        app.returnResult(tfa, recovery);
        app.returnResult(signIn, tfa);
        app.settle();
        assertTrue(app.follow(signIn) instanceof CreateWorkModeActivity);
        JsonArray codes = app.backend.user("tfa@example.com").getAsJsonObject("tfa").getAsJsonArray("_recoveryCodes");
        // A recovery code can be used only once: after use it is removed from the user's
        // _recoveryCodes.
        assertFalse(codes.contains(new JsonPrimitive("11112222")));
    }

    /** A wrong code shows the code's message; the third locks sign-in and shows the lockout screen. */
    @Test
    public void wrongCodesLockOut() throws Exception {
        SignInActivity signIn = SignInScreen.open(app);
        TFASignInActivity tfa = (TFASignInActivity) SignInScreen.signIn(app, signIn, "tfa@example.com", "Secure123!");
        // "000000" is taken to be a wrong code for the seeded secret; the first tap must show the
        // invalid-code message.
        tfa.getBinding().authorizationCode.setText("000000");
        app.tap(tfa.getBinding().tfaSigninVerifyBtn);
        assertTrue(AppDriver.visibleTexts(tfa).contains(text(R.string.tfa_verify_code_invalid_code)));
        // The same wrong code is sent again. The third attempt in total is the one that locks
        // sign-in.
        app.tap(tfa.getBinding().tfaSigninVerifyBtn);
        app.tap(tfa.getBinding().tfaSigninVerifyBtn);
        // The lockout screen is started by the code screen, which is already finishing.
        TFALockoutActivity lockout = (TFALockoutActivity) app.follow(tfa);
        assertTrue(tfa.isFinishing());
        assertEquals(text(R.string.tfa_return_to_login), lockout.getBinding().tfaLockoutButton.getText().toString());
        app.tap(lockout.getBinding().tfaLockoutButton);
        assertTrue(lockout.isFinishing());
    }

    /** Settings → two-factor set-up: secret, code from it, recovery codes, done. */
    @Test
    public void setUp2fa() throws Exception {
        // A phone a person taps is in touch mode, where buttons take no focus: the set-up pages move on by arrowScroll.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        app.signIn("worker@example.com", "Worker123!");
        // Settings is launched directly with an explicit intent once the worker is signed in.
        SettingsActivity settings = app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        app.tap(settings.findViewById(R.id.settings_activity_two_factor_authentication));
        TFALandingActivity landing = (TFALandingActivity) app.follow(settings);
        app.tap(landing.getBinding().tfaGetStartedButton);
        TFASetupActivity setup = (TFASetupActivity) app.follow(landing);
        // The secret is read from the set-up screen and passed to totp. The code therefore matches
        // whatever seed the backend generated for this set-up.
        String secret = ((TextView) setup.findViewById(R.id.tfa_app_token_code_text)).getText().toString();
        // Each set-up step is a page inside the same TFASetupActivity, so every view below is
        // looked up on setup.
        app.tap(setup.findViewById(R.id.tfa_app_token_next_button));
        ((EditText) setup.findViewById(R.id.tfa_verify_code_edit)).setText(BackendServer.totp(secret));
        app.tap(setup.findViewById(R.id.tfa_verify_code_next));
        app.tap(setup.findViewById(R.id.tfa_recovery_codes_copy));
        app.tap(setup.findViewById(R.id.tfa_recovery_codes_next));
        TFAConfigureCompleteActivity complete = (TFAConfigureCompleteActivity) app.follow(setup);
        app.tap(complete.findViewById(R.id.tfa_complete_button));
        // Results are returned from the completion screen to set-up and then to the landing
        // screen. Only then does the landing screen finish.
        app.returnResult(setup, complete);
        app.returnResult(landing, setup);
        assertTrue(landing.isFinishing());
        // Finishing set-up with a verified code leaves the user's two-factor state as CONFIRMED.
        assertEquals("CONFIRMED", app.backend.user("worker@example.com").getAsJsonObject("tfa").get("state").getAsString());
    }

    /** With 2FA on, Settings opens the reconfiguration screen, whose disable turns it off. */
    @Test
    public void disable2fa() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        // The user's whole tfa object is replaced with a confirmed state and a known seed, so
        // Settings opens reconfiguration instead of the landing screen.
        JsonObject tfaState = new JsonObject();
        tfaState.addProperty("state", "CONFIRMED");
        tfaState.addProperty("_seed", SEED);
        app.backend.user("worker@example.com").add("tfa", tfaState);
        SettingsActivity settings = app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        app.tap(settings.findViewById(R.id.settings_activity_two_factor_authentication));
        TFAReconfigurationLandingActivity reconfigure = (TFAReconfigurationLandingActivity) app.follow(settings);
        assertEquals(text(R.string.two_factor_authentication_enabled), reconfigure.getBinding().tfaStatus.getText().toString());
        app.tap(reconfigure.getBinding().tfaDisableButton);
        // The confirmation dialog is found by its fragment tag, and its positive button is pressed
        // to confirm disabling.
        app.pressDialogButton((DialogFragment) reconfigure.getSupportFragmentManager().findFragmentByTag("1024"), true);
        assertEquals("DISABLED", app.backend.user("worker@example.com").getAsJsonObject("tfa").get("state").getAsString());
        assertEquals(text(R.string.two_factor_authentication_disabled), reconfigure.getBinding().tfaStatus.getText().toString());
    }

    /** Two-factor sign-in by e-mail: sign-in mails a code; that code, typed in, signs in. */
    @Test
    public void emailedCodeSignsIn() throws Exception {
        // The backend's user JSON is changed while holding the monitor of its state object, the
        // same lock these tests hold when reading it.
        synchronized (app.backend.state()) {
            // Switching the state to EMAIL makes sign-in send the code by e-mail instead of asking
            // for an authenticator code.
            app.backend.user("tfa@example.com").getAsJsonObject("tfa").addProperty("state", "EMAIL");
        }
        SignInActivity signIn = SignInScreen.open(app);
        TFASignInActivity tfa = (TFASignInActivity) SignInScreen.signIn(app, signIn, "tfa@example.com", "Secure123!");
        JsonArray mails = app.backend.outbox();
        // The code is taken from the newest message in the backend's outbox, which is the one this
        // sign-in produced.
        tfa.getBinding().authorizationCode.setText(mails.get(mails.size() - 1).getAsJsonObject().get("code").getAsString());
        app.tap(tfa.getBinding().tfaSigninVerifyBtn);
        assertTrue(tfa.isFinishing());
        app.returnResult(signIn, tfa);
        assertTrue(app.follow(signIn) instanceof CreateWorkModeActivity);
    }

    /** The third wrong recovery code locks two-factor sign-in; the lockout screen leads to the password reset page. */
    @Test
    public void wrongRecoveryCodesLeadToThePasswordReset() throws Exception {
        SignInActivity signIn = SignInScreen.open(app);
        TFASignInActivity tfa = (TFASignInActivity) SignInScreen.signIn(app, signIn, "tfa@example.com", "Secure123!");
        app.tap(tfa.getBinding().resendCode);
        TFARecoveryActivity recovery = (TFARecoveryActivity) app.follow(tfa);
        // "99998888" is expected to fail as a recovery code, and the same wrong code is sent three
        // times.
        recovery.getBinding().tfaRecoveryCodeEdit.setText("99998888");
        for (int i = 0; i < 3; i++) {
            app.tap(recovery.getBinding().tfaRecoveryVerifyButton);
        }
        // The lockout screen is started by the recovery screen this time, not by the code screen.
        TFALockoutActivity lockout = (TFALockoutActivity) app.follow(recovery);
        assertEquals(text(R.string.tfa_recovery_lockout), lockout.getBinding().tfaLockoutDescription.getText().toString());
        app.tap(lockout.getBinding().tfaLockoutButton);
        // The lockout screen answers the code screen in the recovery screen's place (a forwarded result).
        shadowOf(tfa).receiveResult(recovery.getIntent(), shadowOf(lockout).getResultCode(), shadowOf(lockout).getResultIntent());
        app.returnResult(signIn, tfa);
        // The lockout's "return" path ends sign-in on a WebViewActivity, which per this test's
        // description is the password reset page.
        assertTrue(app.follow(signIn) instanceof WebViewActivity);
    }

    /** After a temporary lock, the next run of wrong codes locks for good, and sign-in then shows the permanent lockout. */
    @Test
    public void wrongCodesAfterATemporaryLockLockForGood() throws Exception {
        synchronized (app.backend.state()) {
            app.backend.user("tfa@example.com").getAsJsonObject("tfa").addProperty("_tempLocks", 1); // locked once, since expired
        }
        SignInActivity signIn = SignInScreen.open(app);
        TFASignInActivity tfa = (TFASignInActivity) SignInScreen.signIn(app, signIn, "tfa@example.com", "Secure123!");
        tfa.getBinding().authorizationCode.setText("000000");
        // Three wrong codes in a row, on top of the earlier temporary lock, lock the account for
        // good.
        for (int i = 0; i < 3; i++) {
            app.tap(tfa.getBinding().tfaSigninVerifyBtn);
        }
        TFALockoutActivity lockout = (TFALockoutActivity) app.follow(tfa);
        assertEquals(text(R.string.tfa_perm_lockout_description), lockout.getBinding().tfaLockoutDescription.getText().toString());
        app.tap(lockout.getBinding().tfaLockoutButton);
        app.returnResult(signIn, tfa);

        app.tap(signIn.findViewById(R.id.sign_in_up_button)); // the e-mail and password are still typed in
        // With the permanent lock stored in the backend, a fresh sign-in goes straight to the
        // lockout screen and shows the permanent message.
        TFALockoutActivity again = (TFALockoutActivity) app.follow(signIn);
        assertEquals(text(R.string.tfa_perm_lockout_description), again.getBinding().tfaLockoutDescription.getText().toString());
    }
}
