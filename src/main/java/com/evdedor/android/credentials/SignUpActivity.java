/*
 * Runs the sign-up screen on the shared credentials layout. It retitles the inherited views and
 * enables the submit button only while email, password and the terms box are all filled. It then
 * checks the input locally and sends an account-creation request through the injected service on a
 * background thread. On success it stores the first returned person's number and email, opens
 * email validation and finishes. A failure is sorted by type into a retry dialog, an inline email
 * error with a sign-in link, or a general error, each also logged and reported to analytics.
 */
package com.evdedor.android.credentials;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.CSRFTokenPerson;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.profile.model.AccountCreationCredentials;
import com.evdedor.android.utils.PreferencesUtils;
import com.evdedor.android.utils.StandardTouchDelegate;
import com.evdedor.android.utils.ValidationUtils;

import java.net.SocketTimeoutException;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SignUpActivity extends CredentialsActivity
{

    /**
     * Starts empty so signInToExistingAccount adds no extra until an account-exists failure stores
     * the email that was rejected.
     */
    private String emailToPassInToSignIn = "";

    /**
     * Kept so onDestroy can cancel a request that is still running; it stays null until the first
     * request is made.
     */
    private Subscription signUpSubscription;

    @Inject
    EvdeDorService service;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setTermsAndConditionsString();
        getSupportActionBar().setTitle(R.string.sign_up);
        binding.signInUpText.setText(R.string.sign_up);
        binding.signInUpButton.setText(R.string.action_sign_up_short);
        binding.bottomAnchoredActionButton.setText(R.string.welcome_activity_already_have_an_account);
        binding.signInUpTermsAndConditionsContainer.setVisibility(View.VISIBLE);
        binding.loadingScreenText.setText(R.string.activity_signing_up_text);
        ((EvdeDorApplication)this.getApplication()).getAppComponent().inject(this);
        StandardTouchDelegate.attach(binding.bottomAnchoredActionButton);

        setOnClickListeners();
    }

    @Override
    protected void onDestroy()
    {
        // Null when the user never got past validation, so no request exists to cancel.
        if (signUpSubscription != null)
            signUpSubscription.unsubscribe();
        super.onDestroy();
    }

    private void setOnClickListeners()
    {
        // updateEditText ignores its argument and only recomputes whether the submit button is
        // enabled, so ticking or clearing the box takes effect at once.
        binding.signInUpTermsAndConditionsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
          updateEditText("");
        });

        // Lets the keyboard's submit action or a hardware Enter on the password field start
        // sign-up without tapping the button.
        binding.password.setOnEditorActionListener(this::passwordButtonEditorAction);

        binding.signInUpButton.setOnClickListener(view -> attemptSignUp());

        binding.bottomAnchoredActionButton.setOnClickListener(view -> signInToExistingAccount());

        binding.signUpErrorSignInToExistingAccount.setOnClickListener(view -> signInToExistingAccount());
    }

    public boolean passwordButtonEditorAction(TextView textView, int id, KeyEvent keyEvent)
    {
        // Either the layout's own IME action id or IME_NULL (hardware Enter) submits the form.
        // Returning true consumes the event; any other action falls through to default handling.
        // This path submits only when the button is enabled.
        if (id == getResources().getInteger(R.integer.login_ime_action_id) || id == EditorInfo.IME_NULL)
        {
            if (binding.signInUpButton.isEnabled())
                attemptSignUp();
            return true;
        }
        return false;
    }

    @Override
    protected void layoutViewsForShortScreen()
    {
        // The flag guard makes repeated calls do nothing, so the logo is toggled only when the
        // layout actually changes between short and tall.
        if (isTallLayout)
        {
            isTallLayout = false;
            binding.signInUpTopLogo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void layoutViewsForTallScreen()
    {
        // Same guard as the short-screen case, run in reverse.
        if (!isTallLayout)
        {
            isTallLayout = true;
            binding.signInUpTopLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Password is checked before email, so when both fail focusView ends on the email field and
     * that field gets focus. This method also runs again from the timeout dialog's retry button,
     * which re-reads whatever the fields then hold.
     */
    protected void attemptSignUp()
    {
        // Hides the sign-in link that an earlier account-exists failure may have shown.
        binding.signUpErrorSignInToExistingAccount.setVisibility(View.GONE);
        String email = binding.email.getText();
        String password = binding.password.getText();
        boolean cancel = false;
        View focusView = null;
        String emailError = "";
        // An empty result means the password passed every rule.
        String passwordError = getPasswordErrorMessage(password);

        if(passwordError.length() > 0)
        {
            binding.signInUpErrorTextView.setText(passwordError);
            binding.signInUpError.setVisibility(View.VISIBLE);
            cancel = true;
            focusView = binding.password;
        }
        else
        {
            binding.signInUpError.setVisibility(View.GONE);
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email) || !ValidationUtils.isEmailValid(email))
        {
            // A blank email gets the required-field message, while a non-blank email that fails
            // the format check gets the invalid-email message.
            emailError = TextUtils.isEmpty(email) ? getString(R.string.error_field_required) : getString(R.string.error_invalid_email);
            binding.emailErrorTextView.setText(emailError);
            binding.signInUpEmailError.setVisibility(View.VISIBLE);
            cancel = true;
            focusView = binding.email;
        }
        else
        {
            binding.signInUpEmailError.setVisibility(View.GONE);
        }

        if (cancel)
        {
            // There was an error; don't attempt register and focus the first
            // form field with an error.
            focusView.requestFocus();
            showKeyboard();
        }
        else
        {
            // Show a progress spinner, and kick off a background task to
            // perform the user register attempt.
            hideKeyboard();
            binding.signInUpError.setVisibility(View.GONE);
            binding.signInUpEmailError.setVisibility(View.GONE);
            // The spinner stays up until signUpFail turns it off; on success the activity finishes
            // instead.
            showProgress(true);

                // Locale is the device default in Locale.toString() form, e.g. "en_US". termsAgree
                // is sent as the box currently stands.
                makeSignUpRequest(AccountCreationCredentials
                        .builder()
                        .email(binding.email.getText())
                        .password(binding.password.getText())
                        .locale(Locale.getDefault().toString())
                        .termsAgree(binding.signInUpTermsAndConditionsCheckbox.isChecked())
                        .build());
        }
    }

    private void makeSignUpRequest(final AccountCreationCredentials credentials)
    {
        // Work runs on a new thread and results come back on the main thread, so both callbacks
        // can touch views. Only the first returned person is used. The submitted email goes to the
        // failure handler so an existing account can be opened in sign-in.
        signUpSubscription = service.createAccount(credentials)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(csrfTokenPersons -> signUpSuccess(csrfTokenPersons.get(0)),
                        e -> signUpFail(e, credentials.getEmail()));
    }

    protected void signInToExistingAccount()
    {
        Intent signInIntent = new Intent(this, SignInActivity.class);

        // Passes the email under "sign_in_email" only after an account-exists failure has set it.
        if (!TextUtils.isEmpty(emailToPassInToSignIn))
            signInIntent.putExtra("sign_in_email", emailToPassInToSignIn);

        startActivity(signInIntent);
    }

    /**
     * Stores the new user's number and email in preferences before opening the next screen. finish
     * removes sign-up from the back stack so Back does not return here.
     */
    private void signUpSuccess(CSRFTokenPerson csrfTokenPerson)
    {

        getAnalyticsHandler().sendCreateAccountSuccessEvent(csrfTokenPerson);
        PreferencesUtils.storeUserNumber(csrfTokenPerson.getUserNumber());
        PreferencesUtils.storeUserEmail(csrfTokenPerson.getEmail());

        Intent emailValidationIntent = new Intent(this, EmailValidationActivity.class);
        // Passes this class's simple name, "SignUpActivity", so the next screen can tell where it
        // was opened from.
        emailValidationIntent.putExtra("CALLER_ACTIVITY", this.getClass().getSimpleName());
        startActivity(emailValidationIntent);
        finish();
    }

    /**
     * The parameter hides the field of the same name; it is copied into the field only in the
     * account-exists case.
     */
    private void signUpFail(Throwable error, String emailToPassInToSignIn)
    {
        showProgress(false);
        showKeyboard();

        // A timeout offers a retry dialog instead of an inline error.
        if (error instanceof SocketTimeoutException)
        {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_signup_timeout_title)
                    .setMessage(R.string.error_signup_timeout_message)
                    .setPositiveButton(R.string.retry, (dialog, which) -> attemptSignUp())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            getAnalyticsHandler().sendCreateAccountFailureEvent(getString(R.string.global_client_side_error), getString(R.string.sign_up_activity_signuptimedout));
            Timber.e(error, getString(R.string.sign_up_activity_signuptimedout));
        }
        else if (error instanceof UserFriendlyException)
        {
            UserFriendlyException userFriendlyException = (UserFriendlyException)error;
            String errorMessage = error.getMessage();

            // Matches the server message exactly against the localized account-exists text. Only
            // an exact match shows the error under the email field and the sign-in link.
            if (errorMessage != null && errorMessage.equals(getString(R.string.error_account_exists)))
            {
                binding.emailErrorTextView.setText(errorMessage);
                binding.signInUpEmailError.setVisibility(View.VISIBLE);
                binding.signUpErrorSignInToExistingAccount.setVisibility(View.VISIBLE);
                this.emailToPassInToSignIn = emailToPassInToSignIn;
            }
            else
            {
                binding.signInUpErrorTextView.setText(errorMessage);
                binding.signInUpError.setVisibility(View.VISIBLE);
            }
            Timber.e(error, "Sign up failed");
            getAnalyticsHandler().sendCreateAccountFailureEvent(userFriendlyException.getHttpErrorCode(), errorMessage);
        }
        else
        {
            binding.signInUpErrorTextView.setText(getString(R.string.error_unknown));
            binding.signInUpError.setVisibility(View.VISIBLE);
            getAnalyticsHandler().sendCreateAccountFailureEvent(getString(R.string.global_client_side_error), getString(R.string.error_unknown));
            Timber.e(error, "Sign up failed locally");
        }
    }

    /**
     * Rules are applied in order: at least 8 characters, at least one digit, and only letters,
     * digits and !@#$%^&*. Messages are joined with ". ". For "abc" the first two rules fail, the
     * third passes and numErrors is 2, giving "<need more chars>. <include number>.". For
     * "abcdefgh" only the digit rule fails, so the result is that single message without a period.
     * The character-set failure does not add to numErrors.
     */
    private String getPasswordErrorMessage(String password)
    {
        String passwordError = "";
        int numErrors = 0;

        // A blank password yields only the required-field message and skips the other rules.
        if (TextUtils.isEmpty(password))
        {
            passwordError = getString(R.string.error_field_required);
        }
        else
        {
            if (password.length() < 8)
            {
                numErrors++;
                passwordError += getString(R.string.error_need_more_char);
            }
            // Passes if a digit appears anywhere in the password.
            if (!password.matches(".*\\d+.*"))
            {
                numErrors++;
                if (!passwordError.isEmpty())
                    passwordError += ". ";
                passwordError += getString(R.string.error_include_number);
            }
            // The whole password must fit the allowed set, so a space or a hyphen anywhere fails
            // this rule.
            if (!password.matches("^[A-Za-z0-9!@#\\$%\\^&\\*]+$"))
            {
                if (!passwordError.isEmpty())
                    passwordError += ". ";
                passwordError += getString(R.string.error_special_char);
            }
            // the closing period is only added when the special character check passed
            else if (numErrors == 2)
                passwordError += ".";
        }

        return passwordError;
    }

    private void setTermsAndConditionsString()
    {
        String fullAgreementText = getString(R.string.sign_up_agreement),
                termsAndServiceAgreementUnderlineText = getString(R.string.settings_activity_terms_and_service_agreement),
                privacyPolicyUnderlineText = getString(R.string.settings_activity_privacy_policy);
        binding.signInUpTermsAndConditionsText.setText(setSpannableString(fullAgreementText, termsAndServiceAgreementUnderlineText, privacyPolicyUnderlineText));
        // Without LinkMovementMethod, links in the agreement text would not respond to taps.
        binding.signInUpTermsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void configureForDeeplink(Intent intent) {
        //no-op
    }

    @Override
    public void updateEditText(String s) {
        // The text argument is not used.
        updateActionButton();
    }

    @Override
    protected void updateActionButton()
    {
        // Enabled only when email and password are both non-empty and the terms box is ticked.
        binding.signInUpButton.setEnabled(!binding.email.isEmpty() && !binding.password.isEmpty() && binding.signInUpTermsAndConditionsCheckbox.isChecked());
    }

}
