/*
 * Robolectric tests of sign-up, from the Welcome screen's continue button through account creation
 * to the e-mail validation screen. openSignUp and submit form the shared path. submit fills both
 * fields, ticks the terms box if needed and taps the button. It then returns whatever screen
 * follow reports, which is null when sign-up stays on its own screen. Checks read app.backend's
 * users, request log and outbox, plus stored preferences and toasts.
 */
package com.evdedor.android.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.WelcomeActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Sign up and verify e-mail / resend confirmation, with sign-up's checks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private SignUpActivity openSignUp() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) app.start();
        app.tap(welcome.binding.welcomeActivityContinue);
        return (SignUpActivity) app.follow(welcome);
    }

    private Activity submit(SignUpActivity signUp, String email, String password) throws Exception {
        signUp.binding.email.setText(email);
        signUp.binding.password.setText(password);
        // A tap toggles the checkbox, so it is only tapped when unchecked; otherwise a second
        // submit on the same screen would untick it.
        if (!signUp.binding.signInUpTermsAndConditionsCheckbox.isChecked()) {
            app.tap(signUp.binding.signInUpTermsAndConditionsCheckbox);
        }
        app.tap(signUp.binding.signInUpButton);
        return app.follow(signUp);
    }

    @Test
    public void signUpCreatesAccountAndOpensEmailValidation() throws Exception {
        SignUpActivity signUp = openSignUp();
        Activity next = submit(signUp, "fresh@example.com", "Fresh1234!");
        assertTrue(next instanceof EmailValidationActivity);
        // The sign-up screen finishes itself once the validation screen opens.
        assertTrue(signUp.isFinishing());
        JsonObject created = app.backend.user("fresh@example.com");
        assertNotNull(created);
        // The backend record starts unconfirmed, and its user number is the one saved in
        // preferences.
        assertFalse(created.get("emailConfirmed").getAsBoolean());
        assertEquals("fresh@example.com", PreferenceProvider.StringPrefs.USER_EMAIL.get());
        assertEquals(created.get("userNumber").getAsString(), PreferenceProvider.StringPrefs.USER_NUMBER.get());
    }

    @Test
    public void resendConfirmationThenOkOpensSignIn() throws Exception {
        EmailValidationActivity validation = (EmailValidationActivity) submit(openSignUp(), "fresh@example.com", "Fresh1234!");
        String userNumber = app.backend.user("fresh@example.com").get("userNumber").getAsString();
        // Outbox size before resending, so exactly one new mail can be checked.
        int mails = app.backend.outbox().size();

        app.tap(validation.binding.verifyEmailResendEmail);
        // The resend request carries the user number in its path; after one send the resend button
        // is disabled.
        assertTrue(app.backend.requests().contains("GET /v2/resend_confirmation_email/" + userNumber));
        assertEquals(mails + 1, app.backend.outbox().size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.verify_email_email_sent), ShadowToast.getTextOfLatestToast());
        assertFalse(validation.binding.verifyEmailResendEmail.isEnabled());

        app.tap(validation.binding.verifyEmailOk);
        // The OK button's start of SignInActivity is read from the shadow activity rather than
        // followed; it passes the address in sign_in_email.
        Intent signIn = shadowOf(validation).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("fresh@example.com", signIn.getStringExtra("sign_in_email"));
    }

    @Test
    public void passwordRulesAndExistingAccount() throws Exception {
        SignUpActivity signUp = openSignUp();
        // A three-character password is refused on the screen: no next screen, an error containing
        // the too-few-characters message, and no create-account request.
        assertEquals(null, submit(signUp, "fresh@example.com", "abc"));
        assertEquals(View.VISIBLE, signUp.binding.signInUpError.getVisibility());
        assertTrue(signUp.binding.signInUpErrorTextView.getText().toString().contains(
                RuntimeEnvironment.getApplication().getString(R.string.error_need_more_char)));
        assertTrue(app.backend.requests().stream().noneMatch(r -> r.contains("create-account")));

        // An address the backend already has is refused with the account-exists message and a
        // sign-in link, and that link passes the typed address on.
        assertEquals(null, submit(signUp, "worker@example.com", "Fresh1234!"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_account_exists),
                signUp.binding.emailErrorTextView.getText().toString());
        assertEquals(View.VISIBLE, signUp.binding.signUpErrorSignInToExistingAccount.getVisibility());
        app.tap(signUp.binding.signUpErrorSignInToExistingAccount);
        assertEquals("worker@example.com", shadowOf(signUp).getNextStartedActivity().getStringExtra("sign_in_email"));
    }
}
