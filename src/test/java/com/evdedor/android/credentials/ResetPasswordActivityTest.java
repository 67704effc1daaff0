/*
 * Opens a password-reset link through the deep-link handler and submits a new password twice, in
 * the password and confirm fields. A fresh password is saved on the backend, and sign-in starts
 * with the account's e-mail passed in. Reusing the current password brings up the circle dialog
 * with the server's message and leaves the stored password unchanged.
 */
package com.evdedor.android.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.core.views.NewLoginEditText;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The reset link from the e-mail opens the reset screen; a new password is saved and sign-in opens with the e-mail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResetPasswordActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private ResetPasswordActivity openLink() throws Exception {
        // Starts the app before the link arrives, as opening from an e-mail would.
        app.start();
        // A view link on the stub backend's host and port; the last path segment is the reset
        // token the backend knows.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://127.0.0.1:" + app.backend.port() + "/login/reset-user-password/reset-worker-1"));
        // The deep-link handler routes this path to the reset screen.
        Activity next = app.follow(app.launch(EvdeDorDeepLinkHandler.class, link));
        assertTrue(next instanceof ResetPasswordActivity);
        // Settling lets the screen's reset-request call finish before any check or input.
        app.settle();
        return (ResetPasswordActivity) next;
    }

    /**
     * Puts the same password in both fields, so only the password rules and the server decide the
     * outcome.
     */
    private void submit(ResetPasswordActivity reset, String password) {
        ((NewLoginEditText) reset.findViewById(R.id.new_password_editText)).setText(password);
        ((NewLoginEditText) reset.findViewById(R.id.confirm_password_editText)).setText(password);
        app.tap(reset.findViewById(R.id.reset_password_button));
    }

    @Test
    public void newPasswordIsSavedAndSignInOpens() throws Exception {
        ResetPasswordActivity reset = openLink();
        // Opening the screen posts the token to the view-update request first.
        assertTrue(app.backend.requests().contains("POST /v3/user-password/view-update-request"));
        // Reset waits for a password that meets the rules.
        assertFalse(reset.findViewById(R.id.reset_password_button).isEnabled());
        submit(reset, "Brisk#Lake72");
        assertTrue(app.backend.requests().contains("POST /v3/user-password/update"));
        // The new password is stored on the backend user.
        assertEquals("Brisk#Lake72", app.backend.user("worker@example.com").get("_password").getAsString());
        Intent signIn = shadowOf(reset).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Sign-in receives the account's e-mail in the sign_in_email extra.
        assertEquals("worker@example.com", signIn.getStringExtra("sign_in_email"));
    }

    @Test
    public void reusedPasswordShowsServerMessage() throws Exception {
        ResetPasswordActivity reset = openLink();
        // The account's current password is submitted again.
        submit(reset, "Worker123!");
        CircleDialogFragment dialog = (CircleDialogFragment) reset.getSupportFragmentManager()
                .findFragmentByTag(CircleDialogFragment.class.getName());
        // The server's refusal shows as the circle dialog, found by its class-name tag.
        assertNotNull(dialog);
        // The stored password stays as it was.
        assertEquals("Worker123!", app.backend.user("worker@example.com").get("_password").getAsString());
    }
}
