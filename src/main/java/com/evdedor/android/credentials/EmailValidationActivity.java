/*
 * Shows the email-verification screen. It reads the stored user number and email, and shows the
 * email in the description as a bold link that opens a mail app. Resend disables its button and
 * asks the service for a new email on a new thread; only a failure re-enables the button. OK goes
 * to sign in with the email unless sign in opened this screen, in which case it only finishes.
 * Tapping the email builds a chooser of apps that handle mailto links, or shows a dialog when none
 * can be launched.
 */
package com.evdedor.android.credentials;

import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityEmailVerificationBinding;
import com.evdedor.android.preferences.PreferenceProvider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmailValidationActivity extends BaseActivity {
    EvdeDorService service;

    ActivityEmailVerificationBinding binding;
    Snackbar snackbar;
    /**
     * These defaults are replaced in onCreate by the stored preferences and the intent extra.
     */
    private String email = "your email";
    private String callerActivity = "caller activity";
    private String userNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityEmailVerificationBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        userNumber = PreferenceProvider.StringPrefs.USER_NUMBER.get();
        email = PreferenceProvider.StringPrefs.USER_EMAIL.get();
        // Without a CALLER_ACTIVITY extra, the caller is taken to be sign up, so OK later opens
        // sign in.
        callerActivity = getIntent().getStringExtra("CALLER_ACTIVITY") == null ? SignUpActivity.class.getSimpleName() : getIntent().getStringExtra("CALLER_ACTIVITY");
        setDescriptionSpannableString();

        // Posted so the scroll runs after layout, once the bottom position is known.
        binding.scrollLayout.post(() -> binding.scrollLayout.scrollTo(0, binding.scrollLayout.getBottom()));
        setOnClickListeners();
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.mainLayout.getId();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    private void setOnClickListeners() {
        binding.verifyEmailOk.setOnClickListener(v -> closeActivity());
        binding.verifyEmailResendEmail.setOnClickListener(v -> resendEmail());
    }

    protected void closeActivity() {
        // When sign in opened this screen, finishing alone returns to it; otherwise sign in is
        // started with the email under sign_in_email.
        if (!callerActivity.equals(SignInActivity.class.getSimpleName())) {
            Intent intent = new Intent(this, SignInActivity.class);
            intent.putExtra("sign_in_email", email);
            startActivity(intent);
        }
        finish();
    }

    protected void resendEmail() {
        // Disabled while the request runs; success leaves it disabled, and only the error path
        // turns it back on.
        binding.verifyEmailResendEmail.setEnabled(false);
        service.resendEmail(userNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> Toast.makeText(EvdeDorApplication.getInstance(), R.string.verify_email_email_sent, Toast.LENGTH_LONG).show(),
                        throwable -> {
                            showSnackBar(R.string.verify_email_email_failed);
                            binding.verifyEmailResendEmail.setEnabled(true);
                        }
                );
    }

    private void showSnackBar(int stringId) {
        // Indefinite length keeps the bar until its OK action dismisses it; the field holds the
        // latest bar for that dismiss.
        snackbar = Snackbar.make(binding.mainLayout, stringId, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.global_dialog_ok, v -> snackbar.dismiss())
                .show();
    }

    private void setDescriptionSpannableString() {
        String description = String.format(getString(R.string.verify_email_description), email);
        // Example: if the email is 10 characters long and first appears at index 8, the span
        // covers 8 to 18.
        int start = description.indexOf(email);

        SpannableString spannableString = new SpannableString(description);
        // Inclusive-exclusive bounds let text typed just before the email join the link, but text
        // typed after it does not.
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        // A bare mailto URI is used only to find which apps handle
                                        // email; this intent is never started.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));

                                        PackageManager packageManager = getPackageManager();
                                        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

                                        if (resolveInfoList.size() > 0) {
                                            // The first app becomes the chooser's main target; its
                                            // launch intent opens the app itself, not a compose
                                            // screen.
                                            Intent launchIntent = packageManager.getLaunchIntentForPackage(resolveInfoList.get(0).activityInfo.packageName);

                                            if (launchIntent != null) {

                                                Intent chooserIntent = Intent.createChooser(launchIntent, getString(R.string.verify_email_open_email_account));

                                                List<LabeledIntent> others = new ArrayList<>();
                                                // Each remaining app is added as an extra initial
                                                // intent with its label and icon; apps without a
                                                // launch intent are dropped.
                                                for (int i = 1; i < resolveInfoList.size(); i++) {
                                                    ResolveInfo resolveInfo = resolveInfoList.get(i);
                                                    String packageName = resolveInfo.activityInfo.packageName;
                                                    Intent temp = packageManager.getLaunchIntentForPackage(packageName);
                                                    if (temp != null) {
                                                        others.add(new LabeledIntent(temp, packageName, resolveInfo.loadLabel(packageManager), resolveInfo.icon));
                                                    }
                                                }

                                                // Sized to the list so toArray fills this array
                                                // instead of allocating a new one.
                                                LabeledIntent[] divider = new LabeledIntent[others.size()];

                                                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, others.toArray(divider));
                                                startActivity(chooserIntent);
                                            } else {
                                                // If the first app has no launch intent, the dialog
                                                // shows even when later apps could open.
                                                showNoApplicationDetectedDialog();
                                            }
                                        } else {
                                            showNoApplicationDetectedDialog();
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // Draws the email bold in wmOceanBlue without an
                                        // underline, in place of the default link style.
                                        ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.wmOceanBlue));
                                        ds.setUnderlineText(false);
                                        ds.setFakeBoldText(true);
                                    }
                                }, start, start + email.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.verifyEmailDescription.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires.
        binding.verifyEmailDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showNoApplicationDetectedDialog() {
        DialogMetaData dialogMetaData = new DialogMetaData.Builder(this)
                .id(0)
                .title(R.string.verify_email_alert_title)
                .content(R.string.verify_email_alert_description)
                .positive(R.string.global_dialog_ok)
                .build();

        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(dialogMetaData);
        // The dialog is tagged with its id, 0, as a string.
        dialog.show(getSupportFragmentManager(), Integer.toString(dialogMetaData.getId()));
    }
}
