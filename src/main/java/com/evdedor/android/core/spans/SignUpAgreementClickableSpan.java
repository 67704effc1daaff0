/*
 * Clickable text in the sign-up agreement that opens either the terms of service or the privacy
 * policy in an in-app web view, chosen by an id given at construction. It draws as bold colored
 * text with no underline.
 */
package com.evdedor.android.core.spans;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;

public class SignUpAgreementClickableSpan extends ClickableSpan{
    /**
     * A value of 0 selects the terms of service, and any other value, for example 1, selects the
     * privacy policy.
     */
    private final int id;
    private final Activity activity;

    public SignUpAgreementClickableSpan(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View textView) {
        String url;
        String title;

        if (id == 0) {
            // The relative path is made absolute by NetworkUtils and then localized by FormatUtils
            // before it is loaded.
            url = FormatUtils.getLocalizedUrl(NetworkUtils.getCompleteURL("/tos/mobile"));
            title = EvdeDorApplication.getInstance().getString(R.string.settings_activity_terms_and_service);
        }
        else {
            url = FormatUtils.getLocalizedUrl(NetworkUtils.getCompleteURL("/privacy/mobile"));
            title = EvdeDorApplication.getInstance().getString(R.string.settings_activity_privacy_policy);
        }

        final Intent intent = IntentUtils.getWebViewIntentForDataPrivacyAndTOSAndPrivacyPolicy(activity, title, url);
        // The launch uses the activity passed at construction, so that activity must still be
        // usable when the link is tapped.
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // This replaces ClickableSpan's default link color and underline with a fixed color and
        // bold text.
        ds.setColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.secondaryBlueLogin) );
        ds.setFakeBoldText(true);
        ds.setUnderlineText(false);
    }
}
