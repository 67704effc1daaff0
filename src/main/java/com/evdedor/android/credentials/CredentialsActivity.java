/*
 * Base screen for email-and-password forms: it inflates the shared layout, sets up the toolbar and
 * both inputs, and adapts to the soft keyboard. A global-layout listener compares the root's
 * height with the display height minus the status bar. A shorter root is taken to mean the
 * keyboard is open, and the top logo is hidden; otherwise the logo is shown. updateActionButton
 * enables the main button only when both fields hold text. Subclasses receive the text-change
 * callback and can build agreement text with clickable terms and privacy spans.
 */
package com.evdedor.android.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.spans.SignUpAgreementClickableSpan;
import com.evdedor.android.core.views.NewLoginEditText;
import com.evdedor.android.core.views.NewLoginTextInput;
import com.evdedor.android.databinding.ActivitySignInUpBinding;
import com.evdedor.android.deeplink.DeepLinkActivity;
import com.evdedor.android.utils.LayoutUtils;

public abstract class CredentialsActivity extends DeepLinkActivity implements NewLoginEditText.OnNewLoginEditTextChangeListener {
    /**
     * Stops the layout listener from being added twice and tells onDestroy whether it must be
     * removed.
     */
    protected boolean keyboardListenersAttached = false;
    /**
     * Tracks the logo state so each layout method changes visibility only on a real transition.
     */
    protected boolean isTallLayout = true;
    /**
     * Cleared while one pass runs and set again on the next main-loop message, so layout changes
     * made by that pass are ignored instead of looping.
     */
    private boolean safeToUpdateLayout = true;

    protected final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (safeToUpdateLayout) {
                safeToUpdateLayout = false;
                // Example: a 2000 px display with a 60 px status bar gives 1940, so a root 1200 px
                // tall counts as short.
                int keyboardOffsetOnDisplay = EvdeDorApplication.getInstance().getResources().getDisplayMetrics().heightPixels - LayoutUtils.getStatusBarHeight();
                if (binding.mainRootLayout.getHeight() < keyboardOffsetOnDisplay) {
                    layoutViewsForShortScreen();
                } else {
                    layoutViewsForTallScreen();
                }
                new Handler(Looper.getMainLooper()).post(() -> safeToUpdateLayout = true);
            }
        }
    };

    ActivitySignInUpBinding binding;

    @Override
    protected int getSnackBarParentId() {
        return binding.mainRootLayout.getId();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate, so the root and snackbar overrides already have a
        // binding if they are called during it.
        binding = ActivitySignInUpBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.includeGlobalToolbar.globalToolbar);
        // The action bar exists here because setSupportActionBar ran on the line above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.global_back_button_white);

        attachKeyboardListeners();

        binding.email.setUpUI(new NewLoginTextInput(getString(R.string.prompt_email), getString(R.string.email_address_hint), NewLoginEditText.InputType.EMAIL, null, this));
        binding.password.setUpUI(new NewLoginTextInput(getString(R.string.prompt_password), getString(R.string.password_hint), NewLoginEditText.InputType.PASSWORD, null, this));

        // Runs once with both fields empty, so the button starts disabled.
        updateActionButton();

        binding.email.getBinding().helperImage.setVisibility(View.GONE);
        binding.password.getBinding().helperImage.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void layoutViewsForShortScreen() {
        if (isTallLayout) {
            isTallLayout = false;

            binding.signInUpTopLogo.setVisibility(View.GONE);
        }
    }

    protected void layoutViewsForTallScreen() {
        if (!isTallLayout) {
            isTallLayout = true;

            binding.signInUpTopLogo.setVisibility(View.VISIBLE);
        }
    }

    protected void showProgress(boolean show) {
        binding.mainRootLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.progressRootLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showKeyboard() {
        View focusView = getCurrentFocus();

        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(focusView, 0);
        }
    }

    protected void hideKeyboard() {
        View focusView = getCurrentFocus();

        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (keyboardListenersAttached) {
            // Removes the listener only if attachKeyboardListeners added it, so it no longer fires
            // for this layout.
            binding.mainRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    protected void updateActionButton() {
        // Disabled when either field is empty and enabled otherwise.
        binding.signInUpButton.setEnabled(binding.email.isEmpty() || binding.password.isEmpty() ? false : true);
    }

    private void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }

        binding.mainRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    protected SpannableString setSpannableString(String agreementUrlText, String termsText, String privacyText) {
        // The format needs two string placeholders, filled with the terms label and then the
        // privacy label.
        String text = String.format(agreementUrlText, termsText, privacyText);
        SpannableString spannableString = new SpannableString(text);

        // 0 opens the terms, 1 the privacy policy
        spannableString.setSpan(new SignUpAgreementClickableSpan(this, 0), text.indexOf(termsText), text.indexOf(termsText) + termsText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // With exclusive-inclusive spans, text inserted right after a label joins its clickable
        // span.
        spannableString.setSpan(new SignUpAgreementClickableSpan(this, 1), text.indexOf(privacyText), text.indexOf(privacyText) + privacyText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }
}
