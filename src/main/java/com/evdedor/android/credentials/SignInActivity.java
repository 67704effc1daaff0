/*
 * Runs the sign-in screen. It checks the email and password form, sends the credentials to the
 * service, and on success loads personas and, when they can be switched, work modes before it
 * opens the app. Sign-in can start from the typed form or from a stored email and password that a
 * biometric prompt releases. An email-confirmation request from a view link or a token extra may
 * also be sent first. Failures are sorted by exception type into inline errors, two-factor
 * screens, lockout screens or email validation. The two-factor sign-in, two-factor setup and
 * password web-view screens report back through onActivityResult, keyed by the three request
 * codes.
 */
package com.evdedor.android.credentials;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.segment.analytics.Analytics;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.biometric.BiometricCallback;
import com.evdedor.android.biometric.BiometricManagerCompat;
import com.evdedor.android.core.WebViewActivity;
import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.TFAException;
import com.evdedor.android.core.service.exception.TFATimeoutException;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.createworkmode.Persona;
import com.evdedor.android.deeplink.WMDeepLinks;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.twofactorauthentication.TFALandingActivity;
import com.evdedor.android.twofactorauthentication.TFALockoutActivity;
import com.evdedor.android.twofactorauthentication.TFASignInActivity;
import com.evdedor.android.utils.BiometricUtils;
import com.evdedor.android.utils.CreateWorkModeUtils;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.PreferencesUtils;
import com.evdedor.android.utils.StandardTouchDelegate;
import com.evdedor.android.utils.ValidationUtils;

import io.palaima.debugdrawer.actions.Action;
import io.palaima.debugdrawer.actions.ButtonAction;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SignInActivity extends CredentialsActivity implements CircleDialogFragment.CircleDialogButtonClickedListener {

    /**
     * Request code for TFASignInActivity, which is started when sign-in fails with a TFAException
     * or the AUTH_TFA_NOT_VALIDATED message.
     */
    private static final int REQUEST_LOGIN = 1;

    /**
     * Request code for TFALandingActivity, which is started for two-factor setup.
     */
    private static final int REQUEST_ONBOARDING = 2;

    /**
     * Request code for the password web view; an OK result shows the success dialog.
     */
    private static final int REQUEST_RESET_PASSWORD = 3;

    /**
     * Assigned by the app component in onCreate, so nothing may use it before that injection line
     * runs.
     */
    @Inject
    EvdeDorService service;

    @Inject
    FirebaseRemoteConfig remoteConfig;

    /**
     * Set when the reset-password success dialog is shown, so onPositiveClicked can dismiss it; it
     * is null until then.
     */
    CircleDialogFragment circleDialogFragment;

    /**
     * The only request subscription this activity keeps. onDestroy unsubscribes it, so a late
     * sign-in result is not delivered to a destroyed screen.
     */
    private Subscription signInSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((EvdeDorApplication) getApplication()).getAppComponent().inject(this);

        getSupportActionBar().setTitle(R.string.login_text);

        binding.signInUpText.setText(R.string.login_text);
        binding.signInUpButton.setText(R.string.action_login_short);
        binding.bottomAnchoredActionButton.setText(R.string.action_forgot_password);
        binding.loginInTermsAndConditionsText.setVisibility(View.VISIBLE);
        setTermsAndConditionsString();

        // Both debug buttons get a listener of the same class, bound to this activity.
        initializeDebugDrawer(getLoginAction(), getOnBoardingAction());

        StandardTouchDelegate.attach(binding.bottomAnchoredActionButton);

        setOnClickListener();

        // Sends a request only when the intent is a confirm-email view link or carries a non-empty
        // token extra; otherwise nothing happens here.
        initiateConfirmEmail();

        initiateLogin();
    }

    /**
     * A view intent whose path contains the confirm-email segment takes priority over the token
     * extra. The token is the path with that segment removed: if the segment were /confirm/ and
     * the path /confirm/abc123, the request would send abc123.
     */
    private void initiateConfirmEmail() {
        final String action = getIntent().getAction();
        final Uri path = getIntent().getData();
        final String token = getIntent().getStringExtra("confirm_account_token_key");

        if (action != null && action.equals(Intent.ACTION_VIEW) && path != null && path.getPath().contains(getString(R.string.confirm_email_path))) {
            makeConfirmEmailRequest(path.getPath().replace(getString(R.string.confirm_email_path), ""));
        } else if (token != null && !token.equals("")) {
            makeConfirmEmailRequest(token);
        }
    }

    private void initiateLogin() {
        // Both biometric branches also need the stored BIOMETRICS_ENABLED flag. The platform
        // prompt is chosen over the custom one when both checks pass, because it is tested first.
        if (BiometricUtils.shouldShowBiometricPrompt(this) && PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.get()) {
            binding.loadingScreenText.setText(R.string.activity_signing_in_text);

            // The stored email is filled in at once, but the stored password is written into the
            // form only after authentication succeeds.
            binding.email.setText(PreferenceProvider.StringPrefs.LOGIN_EMAIL.get());

            BiometricUtils.displaySignInBiometricPrompt(this, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    binding.password.setText(PreferenceProvider.StringPrefs.LOGIN_PASSWORD.get());
                    // The stored credentials go through the same validation and request path as a
                    // manual login.
                    attemptLogin();
                }
            });
        } else if (BiometricUtils.shouldShowCustomBiometricPrompt(this) && PreferenceProvider.BooleanPrefs.BIOMETRICS_ENABLED.get()) {
            binding.loadingScreenText.setText(R.string.activity_signing_in_text);

            binding.email.setText(PreferenceProvider.StringPrefs.LOGIN_EMAIL.get());

            BiometricManagerCompat biometricManagerCompat = new BiometricManagerCompat(this);
            biometricManagerCompat.displayBiometricPromptCompat(new BiometricCallback() {
                @Override
                public void onAuthenticationCancelled() { }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) { }

                @Override
                public void onAuthenticationFailed() { }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) { }

                @Override
                public void onAuthenticationSuccessful() {
                    binding.password.setText(PreferenceProvider.StringPrefs.LOGIN_PASSWORD.get());
                    attemptLogin();
                }
            });
        } else {
            // Each branch sets the same loading text, which the progress screen shows once
            // attemptLogin runs.
            binding.loadingScreenText.setText(R.string.activity_signing_in_text);

            // An email passed in the sign_in_email extra fills the form and moves focus to the
            // password; otherwise the email field gets focus.
            if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("sign_in_email"))) {
                binding.email.setText(getIntent().getExtras().getString("sign_in_email"));
                binding.password.requestFocus();
            } else {
                binding.email.requestFocus();
            }

            showKeyboard();
        }
    }

    /*
     Set up all the click listeners of the form
     */
    private void setOnClickListener() {
        // Sends the keyboard's submit action to attemptLogin through passwordButtonEditorAction.
        binding.password.setOnEditorActionListener(this::passwordButtonEditorAction);

        binding.signInUpButton.setOnClickListener(v -> attemptLogin());

        binding.bottomAnchoredActionButton.setOnClickListener(v -> forgotPassword());

        // Only signInFail makes this reset link visible, on a lockout, and every attemptLogin
        // hides it again.
        binding.signInLockedResetPassword.setOnClickListener(v -> resetPassword());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case (REQUEST_LOGIN): {
                // From two-factor sign-in, an OK result with neither flag means the account is
                // signed in, so the persona lookup follows. The reset flag opens the reset web
                // view, and the recovery flag just returns to the form.
                if (resultCode == Activity.RESULT_OK) {
                    // check for TFA account lockout status
                    if (data != null && data.getBooleanExtra("TFA_LOCKOUT_RESET_PASSWORD", false)) {
                        showProgress(false);

                        // user did a password reset from TFA recovery
                        webViewResetPassword(getString(R.string.sign_in_activity_analytics_resetpassword), getString(R.string.sign_in_activity_reset_password_title));
                    } else if (data != null && data.getBooleanExtra("TFA_RECOVERY_LOCKOUT_TO_SIGNIN", false)) {
                        showProgress(false);
                    } else {
                        signInSuccess();
                    }
                } else {
                    showProgress(false);
                }
                break;
            }
            case (REQUEST_ONBOARDING): {
                if (resultCode == Activity.RESULT_OK) {
                    // Two-factor setup has finished, so the same form values are submitted again;
                    // any other result closes this screen.
                    attemptLogin();
                } else {
                    finish();
                }
                break;
            }
            case (REQUEST_RESET_PASSWORD): {
                if (resultCode == Activity.RESULT_OK) {
                    // Returned from Reset Password WebView, show success screen here

                    circleDialogFragment = DialogUtils.getGlobalCircleAlertDialog(
                            1,
                            R.string.add_bank_dialog_success_title,
                            getString(R.string.reset_password_dialog_message),
                            R.string.global_dismiss,
                            R.drawable.global_green_done_check);
                    circleDialogFragment.show(getSupportFragmentManager(), CircleDialogFragment.class.getName());
                }
                break;
            }
        }
    }

    // Check if theres some sort of action after we hit submit on the edit text
    public boolean passwordButtonEditorAction(TextView textView, int id, KeyEvent event) {
        // Fires on the app's custom IME action id or on IME_NULL, which the platform sends for a
        // hardware Enter key. Returning true consumes the event.
        if (id == getResources().getInteger(R.integer.login_ime_action_id) ||
                id == EditorInfo.IME_NULL) {
            attemptLogin();
            return true;
        }
        return false;
    }

    protected void attemptLogin() {
        // This is tracked before validation, so attempts that the form checks reject are counted
        // too.
        getAnalyticsHandler().sendSignInAttemptEvent(binding.email.getText());

        // Clear the error if it's on
        binding.signInLockedResetPassword.setVisibility(View.GONE);

        // Check fields for errors.
        boolean cancel = false;
        // The password is checked before the email, so when both fail the email field is the one
        // focused. For example, with both fields empty, both errors show and focus lands on the
        // email.
        View focusView = null;

        String email = binding.email.getText();

        // Check For Valid Password
        if (TextUtils.isEmpty(binding.password.getText())) {
            binding.signInUpErrorTextView.setText(R.string.error_field_required);
            binding.signInUpError.setVisibility(View.VISIBLE);
            focusView = binding.password;
            cancel = true;
        } else {
            binding.signInUpError.setVisibility(View.GONE);
        }
        // Check For Valid Email
        if (TextUtils.isEmpty(email) || !ValidationUtils.isEmailValid(email)) {
            // An empty email gets the required-field message; a non-empty one that fails
            // ValidationUtils gets the invalid-email message.
            String errorVal = TextUtils.isEmpty(email) ? getString(R.string.error_field_required) : getString(R.string.error_invalid_email);

            binding.emailErrorTextView.setText(errorVal);
            binding.signInUpEmailError.setVisibility(View.VISIBLE);
            focusView = binding.email;
            cancel = true;
        } else {
            binding.signInUpEmailError.setVisibility(View.GONE);
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
            showKeyboard();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            binding.signInUpError.setVisibility(View.GONE);
            binding.signInUpEmailError.setVisibility(View.GONE);
            hideKeyboard();

            // The loading text is set before showProgress so the progress screen shows the
            // signing-in message.
            binding.loadingScreenText.setText(R.string.activity_signing_in_text);
            showProgress(true);

            Credentials credentials = new Credentials(binding.email.getText(), binding.password.getText());

            makeSignInRequest(credentials);
        }
    }

    protected void forgotPassword() {
        webViewResetPassword(getString(R.string.sign_in_activity_analytics_forgotpassword), getString(R.string.sign_in_activity_forgot_password_title));
    }

    protected void resetPassword() {
        webViewResetPassword(getString(R.string.sign_in_activity_analytics_resetpassword), getString(R.string.sign_in_activity_reset_password_title));
    }

    private void webViewResetPassword(final String analyticsTag, final String webViewTitle) {
        Analytics.with(this).track(analyticsTag);
        // The forgot and reset flows load the same URL resource and differ only in analytics tag
        // and title. The result comes back under REQUEST_RESET_PASSWORD.
        Intent intent = new Intent(SignInActivity.this, WebViewActivity.class);
        intent.putExtra("web_view_activity_url_key", NetworkUtils.getURL(R.string.sign_in_activity_forgot_password_url));
        intent.putExtra("web_view_activity_title_key", webViewTitle);
        startActivityForResult(intent, REQUEST_RESET_PASSWORD);
    }

    // RXJAVA AND RETROFIT API CALLS

    private void makeSignInRequest(final Credentials credentials) {
        // The null and true arguments are passed through unchanged. The request runs on a new
        // thread and its result returns on the main thread, where signInSuccess or signInFail
        // update the views.
        signInSubscription = service.signin(credentials.getEmail(), credentials.getPassword(), null, true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> signInSuccess(), err -> signInFail(err, credentials));
    }

    /**
     * Reached both from a direct sign-in and from an OK two-factor result, and each path loads
     * personas before leaving the screen.
     */
    private void signInSuccess() {
        hideKeyboard();
        service.getPersona()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResults, this::handleFailure);
    }

    private void handleResults(List<Persona> personas) {
        // Only a switchable persona list leads to the mode lookup, whose success and failure
        // CreateWorkModeUtils handles; otherwise the app starts at once.
        if (CreateWorkModeUtils.checkIfSwitchable(personas)) {
            service.getModes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleModesSuccess, this::handleModesFailure);
        } else {
            startApp();
        }
    }

    /**
     * A failed persona lookup does not block sign-in; the app starts as if no switch were
     * possible.
     */
    private void handleFailure(Throwable throwable) {
        startApp();
    }

    private void handleModesSuccess(List<String> modes) {
        CreateWorkModeUtils.handleModesSuccess(this, modes);
    }

    private void handleModesFailure(Throwable throwable) {
        CreateWorkModeUtils.handleModesFailure(this);
    }

    private void startApp() {
        // The launch intent is built from the current intent, which onNewIntent keeps up to date.
        // finish takes the sign-in screen off the back stack.
        startActivity(IntentUtils.getLaunchIntent(this, getIntent()));
        finish();
    }

    // HELPER METHODS

    void signInFail(final Throwable throwable, Credentials credentials) {
        // Progress is hidden for every branch. The type checks then run in order, and the first
        // matching exception type decides the response.
        showProgress(false);
        if (throwable instanceof SocketTimeoutException) {
            showKeyboard();
            binding.signInUpErrorTextView.setText(R.string.error_signin_timeout_message);
            binding.signInUpError.setVisibility(View.VISIBLE);

            getAnalyticsHandler().sendSignInFailureEvent(
                    getString(R.string.global_client_side_error),
                    getString(R.string.sign_in_activity_signintimedout),
                    binding.email.getText(),
                    true);

            Timber.e(throwable, getString(R.string.sign_in_activity_signintimedout));
        } else if (throwable instanceof UnknownHostException) {
            binding.signInUpErrorTextView.setText(R.string.error_signin_no_internet);
            binding.signInUpError.setVisibility(View.VISIBLE);
        } else if (throwable instanceof TFATimeoutException) {
            // The message text picks the case. A permanent two-factor lock opens the permanent
            // lockout screen. A locked, deactivated or suspended account stays here with the reset
            // link. Anything else opens a timed lockout that uses the exception's
            // getTfaTempLockTtl value.
            if (throwable.getMessage().contains("user account is not active: TFA_PERM_LOCKED")) {
                startActivity(TFALockoutActivity.getPermanentLockoutIntent(this));
            } else if (throwable.getMessage().contains("user account is not active: LOCKED")
                    || throwable.getMessage().contains("user account is not active: DEACTIVATED")
                    || throwable.getMessage().contains("user account is not active: SUSPENDED")) {

                // clear the password field on account lockout/deactivated/suspended
                binding.password.setText("");

                binding.signInUpError.setVisibility(View.VISIBLE);
                // Clearing the password and showing the reset link matches the lockout handling in
                // the UserFriendlyException branch.
                binding.signInLockedResetPassword.setVisibility(View.VISIBLE);
                binding.signInUpErrorTextView.setText(R.string.sign_in_password_lockout);
            } else {
                startActivity(TFALockoutActivity.getVerificationLockoutIntent(this, ((TFATimeoutException) throwable).getTfaTempLockTtl()));
            }
        } else if (throwable instanceof TFAException) {
            // The typed email and password are handed to the two-factor screen, which reports back
            // under REQUEST_LOGIN.
            final Intent intent = new Intent(SignInActivity.this, TFASignInActivity.class);
            intent.putExtra("userName", binding.email.getText());
            intent.putExtra("password", binding.password.getText());
            intent.putExtra("tfaType", ((TFAException) throwable).tfaType);
            startActivityForResult(intent, REQUEST_LOGIN);
        } else if (throwable instanceof UserFriendlyException) {
            final String message = ((UserFriendlyException) throwable).getMessage();
            // The message-based cases are tested before the domain error code, so a message that
            // matches an earlier case wins even when a code is present.
            String domainErrorCode = ((UserFriendlyException) throwable).getDomainErrorCode();

            if (message.equals("AUTH_TFA_NOT_CONFIRMED") || message.equals("AUTH_TFA_NOT_CONFIGURED")) {
                showProgress(false);

                // set up TFA if necessary
                final Intent intent = new Intent(SignInActivity.this, TFALandingActivity.class);
                intent.putExtra("userName", binding.email.getText());
                intent.putExtra("password", binding.password.getText());
                // An OK result from setup makes onActivityResult submit the form again; any other
                // result finishes this activity.
                startActivityForResult(intent, REQUEST_ONBOARDING);
            } else if (message.equals("AUTH_TFA_NOT_VALIDATED")) {
                final Intent intent = new Intent(SignInActivity.this, TFASignInActivity.class);
                intent.putExtra("userName", binding.email.getText());
                intent.putExtra("password", binding.password.getText());
                startActivityForResult(intent, REQUEST_LOGIN);
            } else if (message.equals(getString(R.string.sign_in_password_lockout))) {
                showKeyboard();
                // clear the password field on account lockout
                binding.password.setText("");

                binding.signInUpError.setVisibility(View.VISIBLE);
                binding.signInLockedResetPassword.setVisibility(View.VISIBLE);
                binding.signInUpErrorTextView.setText(message);
            } else if (message.equals(EvdeDorApplication.getInstance().getString(R.string.sign_in_account_not_confirmed))) {
                hideKeyboard();

                // Store the user email so that it can be auto filled in EmailValidationActivity
                PreferencesUtils.storeUserEmail(credentials.getEmail());

                // Redirect user to EmailValidationActivity to tell him that his account is not confirmed.
                final Intent intent = new Intent(SignInActivity.this, EmailValidationActivity.class);
                intent.putExtra("CALLER_ACTIVITY", this.getClass().getSimpleName());
                // Started without a request code, so no result comes back here and this screen
                // stays underneath.
                startActivity(intent);
            } else if (domainErrorCode != null && domainErrorCode.equals("AUTH_ACCOUNT_SUSPENDED_OFAC")) {
                // User account suspended (OFAC), show hyperlink to the help article
                binding.signInUpError.setVisibility(View.VISIBLE);
                binding.password.setText("");
                binding.signInUpErrorTextView.setText(message);
                // addLink searches the text just set, so the support phrase must appear inside the
                // server message for the link to be placed.
                addLink(binding.signInUpErrorTextView, getString(R.string.restricted_user_support_hyperlink_text), "https://help-center.example/hc/en-us/articles/8138361982743", getString(R.string.account_termination_web_view_title));
            } else if (domainErrorCode != null && domainErrorCode.equals("AUTH_ACCOUNT_SUSPENDED_PP")) {
                // User account suspended (PP), show hyperlink to the help article
                binding.signInUpError.setVisibility(View.VISIBLE);
                binding.password.setText("");
                binding.signInUpErrorTextView.setText(message);
                addLink(binding.signInUpErrorTextView, getString(R.string.restricted_user_support_hyperlink_text), "https://help-center.example/hc/en-us/articles/9554596705431", getString(R.string.account_suspension_web_view_title));
            } else {
                showKeyboard();
                binding.signInUpErrorTextView.setText(message);
                binding.signInUpError.setVisibility(View.VISIBLE);
                binding.password.setText("");
            }
        } else {
            // Any other exception type gets the generic unknown-error text and a cleared password.
            binding.signInUpErrorTextView.setText(R.string.error_unknown);
            binding.signInUpError.setVisibility(View.VISIBLE);
            binding.password.setText("");
        }
    }

    /**
     * Helper method for creating a clickable link for a string in a TextView.
     *
     * @param textView      The TextView that you would like the link added to.
     * @param targetText    The specific piece of text in the TextView that you want to highlight and make clickable.
     * @param urlString     The url that the user will be taken to if they tap the link.
     * @param webViewTitle The title for the WebView Activity that will show the URL
     */
    public void addLink(TextView textView, String targetText, final String urlString, final String webViewTitle) {
        // Precondition: targetText must occur in the view's current text, and only its first
        // occurrence becomes a link. For example, the text Contact support here with target
        // support gives start 8 and end 15.
        int startIndexOfLink = textView.getText().toString().indexOf(targetText);

        SpannableString spanString = SpannableString.valueOf(textView.getText());
        ClickableSpan clicky = new ClickableSpan() {
            public void onClick(View view) {
                Intent webviewIntent = IntentUtils.getWebView(SignInActivity.this, webViewTitle, urlString);
                startActivity(webviewIntent);
            }
        };
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the range joins the link,
        // while text inserted at its end does not.
        spanString.setSpan(clicky, startIndexOfLink, startIndexOfLink + (targetText.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spanString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both debug buttons use the same listener class; only the label differs.
     */
    private Action getLoginAction() {
        return new ButtonAction(getString(R.string.debug_login_button), new SignInActivityDebugListener(this));
    }

    private Action getOnBoardingAction() {
        return new ButtonAction(getString(R.string.debug_onboarding), new SignInActivityDebugListener(this));
    }


    // EMAIL CONFIRMATION

    private void makeConfirmEmailRequest(final String path) {
        // The loading text switches to the confirm-email message before the progress screen
        // appears.
        binding.loadingScreenText.setText(R.string.confirm_email);
        showProgress(true);

        service.confirmEmail(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // request successful
                            showProgress(false);

                            // After a confirmation, the stored user email fills the form when
                            // present, which matches the fallback branch of initiateLogin.
                            String activeUserEmail = PreferenceProvider.StringPrefs.USER_EMAIL.get();
                            if (!TextUtils.isEmpty(activeUserEmail)) {
                                binding.email.setText(activeUserEmail);
                                binding.password.requestFocus();
                            } else {
                                binding.email.requestFocus();
                            }

                            showKeyboard();

                            Toast.makeText(this, R.string.email_confirm_successful, Toast.LENGTH_LONG).show();
                        },
                        throwable -> {
                            // request not successful
                            showProgress(false);

                            // A failure only hides progress and shows a toast; the form stays as
                            // it was.
                            Toast.makeText(this, R.string.email_confirm_failed, Toast.LENGTH_LONG).show();
                        }
                );
    }

    // CREDENTIALS UI

    // Set Terms and Conditions Strings w/ hyperlinks
    private void setTermsAndConditionsString() {
        String termsAndConditionSubString = getString(R.string.login_agreement);
        String termsOfServiceSubString = getString(R.string.settings_activity_terms_and_service_agreement);
        String privacyPoliceSubString = getString(R.string.settings_activity_privacy_policy);

        binding.loginInTermsAndConditionsText.setText(setSpannableString(termsAndConditionSubString, termsOfServiceSubString, privacyPoliceSubString));
        // LinkMovementMethod lets any clickable spans in the agreement text receive taps.
        binding.loginInTermsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // DEEP LINKING
    @Override
    protected void configureForDeeplink(final Intent intent) {
        // Parses the id from the incoming intent's extras using the confirm-account pattern. A
        // null id leaves the token extra null, so initiateConfirmEmail then sends nothing.
        final String id = (String) WMDeepLinks.getInstance().getParserForUri(
                "wm://user/confirm_account/{id}").parseBundle(
                intent.getExtras());
        try {
            // onCreate reads this extra once the service is injected and sends the confirmation.
            getIntent().putExtra("confirm_account_token_key", id);
        } catch (Exception e) {
            timber.log.Timber.e("Failed to retrieve the confirm verification token");
            Toast.makeText(this, R.string.email_confirm_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no sign-in request was ever sent, for example when the user dismissed the
        // biometric prompt.
        if (signInSubscription != null) {
            signInSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, such as the one in startApp, return this newest
        // intent rather than the one that created the activity.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Updates the log in button when the text of a field changes.
     */
    @Override
    public void updateEditText(String str) {
        updateActionButton();
    }

    @Override
    public void onPositiveClicked(int dialogId) {
        // Null when no reset success dialog has been shown; the dialog id is not checked.
        if (circleDialogFragment != null) {
            circleDialogFragment.dismiss();
        }
    }

    @Override
    public void onNegativeClicked(int dialogId) {
        // Intentionally left blank
    }
}
