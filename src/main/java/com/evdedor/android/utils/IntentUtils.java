/*
 * Builds Android intents for the app's own screens and for outside apps: dialer, camera capture,
 * email, web views, store search, payment and verification screens. Most methods return an Intent
 * for the caller to start, while a few start it themselves. getLaunchIntent reads stored boolean
 * preferences to pick the first screen at startup, and it carries any deep-link Uri from the
 * source intent forward. The web-view builders share string extra keys for url, title, link
 * handling and cookie loading, which the receiving activities read. isIntentSupported and
 * hasEmailAppInstalled ask the package manager before the dialer and email intents are started.
 */
package com.evdedor.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.evdedor.android.R;
import com.evdedor.android.WelcomeActivity;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.AcceptPaymentOptionsActivity;
import com.evdedor.android.assignmentdetails.ApplyPaymentOptionsActivity;
import com.evdedor.android.assignmentdetails.RequirementsWebViewActivity;
import com.evdedor.android.assignments.AssignmentStatus;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.CaptivePortalWebViewActivity;
import com.evdedor.android.core.WebViewActivity;
import com.evdedor.android.core.views.DataTermsPrivacyActivity;
import com.evdedor.android.kyc.KycVerificationPendingActivity;
import com.evdedor.android.missingphoneindustry.MissingPhoneIndustryActivity;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandlerKt;
import com.evdedor.android.onboarding.OnboardingProfileActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs;
import com.evdedor.android.taxpayment.payment.HyperwalletVerificationActivity;
import com.evdedor.android.taxpayment.tax.TaxInfoDeliveryActivity;
import com.evdedor.android.whatnew.WhatNewActivity;
import com.evdedor.android.whatnew.WhatsNewViewItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class IntentUtils {

    /**
     * Each constant holds a full tel: URI string, which launchCallDialer parses as the data of a
     * dial intent.
     */
    public enum SupportContactNumber {
        GLOBAL_SUPPORT_NUMBER("tel:+1-555-010-0100");

        /**
         * This is a tel: URI rather than a bare number, so Uri.parse gives the scheme the dialer
         * expects.
         */
        public String number;

        SupportContactNumber(String number) {
            this.number = number;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. When no
     * installed app handles it, the method returns without starting anything, so startActivity
     * never sees an unresolvable intent.
     */
    public static void launchCallDialer(Activity activity, SupportContactNumber supportContactNumber) {
        // Make the intent
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(supportContactNumber.number));

        // Call on the supportNumber
        if (isIntentSupported(callIntent)) {
            activity.startActivity(callIntent);
        }
    }

    public static void launchSupportIntent(Activity activity) {
        launchCallDialer(activity, SupportContactNumber.GLOBAL_SUPPORT_NUMBER);
    }

    /**
     * Uses the application singleton's package manager, so callers need no context. It returns
     * true when at least one activity matches, and flags 0 means results are not narrowed to
     * MATCH_DEFAULT_ONLY.
     */
    public static boolean isIntentSupported(Intent callIntent) {
        PackageManager packageManager = EvdeDorApplication.getInstance().getPackageManager();
        List activities = packageManager.queryIntentActivities(callIntent, 0);
        boolean callIntentSupported;

        callIntentSupported = activities.size() > 0;

        return callIntentSupported;
    }

    public static Uri getUri(Context context, Intent intent, File file) {
        Uri uri = Uri.fromFile(file);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.evdedor.android.native.fileProvider", file);
        }
        return uri;
    }

    public static Intent getPhotoCaptureIntent(Context context, File photoFile) {
        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // createNewFile returns false without error when the file already exists. An
            // IOException is only logged, and the intent is still built with the file's Uri.
            photoFile.createNewFile();
        } catch (IOException e) {
            Timber.e(e, "Exception creating new file %s", photoFile.getAbsolutePath());
        }
        Uri imageUri = getUri(context, photoCaptureIntent,  photoFile);
        // EXTRA_OUTPUT asks the camera app to write the full-size image to this Uri.
        photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        return photoCaptureIntent;
    }

    public static Intent getLaunchIntent(Context context) {
        return getLaunchIntent(context, null);
    }

    /**
     * The checks run in order and the first match wins: delivery method required, then no
     * onboarding at all, then mobile onboarding done but the rest not, then pending verification,
     * then what's new, then the main tabs. For example, DELIVERY_METHOD_REQUIRED being true wins
     * even when onboarding is incomplete. The deep-link extra is forwarded only to the delivery,
     * missing-industry and what's-new screens.
     */
    public static Intent getLaunchIntent(Context context, Intent srcIntent) {
        Intent launchIntent;
        // This is null when srcIntent is null or lacks the extra.
        Parcelable deepLinkUriExtra = srcIntent == null ? null : srcIntent.getParcelableExtra("DEEPLINK_URI_EXTRA");

        if (BooleanPrefs.DELIVERY_METHOD_REQUIRED.get()) {
            launchIntent = new Intent(context, TaxInfoDeliveryActivity.class);
            launchIntent.putExtra("DEEPLINK_URI_EXTRA", deepLinkUriExtra);
        } else if (!BooleanPrefs.USER_ONBOARDING_COMPLETE.get() &&
                !BooleanPrefs.USER_MOBILE_ONBOARDING_COMPLETE.get()) {
            // user has not gone through mobile onboarding yet
            launchIntent = getIntentForOnboardingProfile(context);
        } else if (!BooleanPrefs.USER_ONBOARDING_COMPLETE.get() &&
                BooleanPrefs.USER_MOBILE_ONBOARDING_COMPLETE.get()) {
            // user has completed mobile onboarding, but has not completed the website onboarding
            launchIntent = new Intent(context, MissingPhoneIndustryActivity.class);
            launchIntent.putExtra("from_debug", false);
            launchIntent.putExtra("DEEPLINK_URI_EXTRA", deepLinkUriExtra);
        } else if (BooleanPrefs.USER_PENDING_VERIFICATION.get()) {
            launchIntent = new Intent(context, KycVerificationPendingActivity.class);
        } else if (BooleanPrefs.SHOW_WHAT_NEW.get()) {
            launchIntent = new Intent(context, WhatNewActivity.class);
            launchIntent.putExtra("from_settings", false);
            launchIntent.putExtra("DEEPLINK_URI_EXTRA", deepLinkUriExtra);
        } else {
            // Only a Uri is routed through the deep-link handler. null or any other Parcelable
            // falls back to the tab screen.
            if (deepLinkUriExtra instanceof Uri) {
               launchIntent = EvdeDorDeepLinkHandlerKt.getDeepLinkIntent(context,(Uri) deepLinkUriExtra);
            } else
                launchIntent = new Intent(context, StaticTabActivity.class);
        }
        return launchIntent;
    }

    /**
     * Uses the same extra keys as the other web-view intents but never sets the cookie-loading
     * extra.
     */
    public static Intent getWebViewIntentForDataPrivacyAndTOSAndPrivacyPolicy(Activity activity, String title, String path) {
        Intent dataPrivacyIntent = new Intent(activity, DataTermsPrivacyActivity.class);
        dataPrivacyIntent.putExtra("web_view_activity_url_key", path);
        dataPrivacyIntent.putExtra("web_view_activity_title_key", title);
        dataPrivacyIntent.putExtra("web_view_activity_enable_links_key", true);

        return dataPrivacyIntent;
    }

    public static Intent getWebViewIntentForSurvey(Context context, String title, String path) {
        // Starts from the cookie-loading intent, whose link flag is true. The putExtra on the next
        // line then overwrites it with false under the same key.
        Intent surveyIntent = getWebViewIntentWithEvdeDorCookies(context, title, path);
        surveyIntent.putExtra("web_view_activity_enable_links_key",  false);
        return surveyIntent;
    }

    public static Intent getCaptivePortalWebViewIntent(Activity activity) {
        Intent captiveIntent = new Intent(activity , CaptivePortalWebViewActivity.class);
        captiveIntent.putExtra("web_view_activity_url_key",
                activity.getString(R.string.network_captive_portal_redirect_url));
        captiveIntent.putExtra("web_view_activity_title_key",
                activity.getString(R.string.network_sign_in_title));
        captiveIntent.putExtra("web_view_activity_enable_links_key",  true);

        return captiveIntent;
    }

    /**
     * Reuses the cookie-loading web view and turns links off, the same way the survey intent does.
     */
    public static Intent getFastFundsSettingsIntent(Context context) {
        Intent fastfundsIntent = getWebViewIntentWithEvdeDorCookies(context, context.getString(R.string.global_fastfunds),
                NetworkUtils.getURL(R.string.fastfunds_settings_path));
        fastfundsIntent.putExtra("web_view_activity_enable_links_key",  false);
        return fastfundsIntent;
    }

    public static Intent getWebViewIntentWithEvdeDorCookies(Context context, String title, String path) {
        return getWebViewIntentWithEvdeDorCookies(WebViewActivity.class, context, title, path);
    }

    public static Intent getRequirementsWebviewIntent(Context context, String title, String path) {
        return getWebViewIntentWithEvdeDorCookies(RequirementsWebViewActivity.class, context, title, path);
    }

    /**
     * Sets only the url and title. The link and cookie extras are left unset, so the activity's
     * own defaults for missing extras apply.
     */
    public static Intent getWebView(Context context, String title, String path) {
        Intent webViewIntent = new Intent(context, WebViewActivity.class);
        webViewIntent.putExtra("web_view_activity_url_key", path);
        webViewIntent.putExtra("web_view_activity_title_key", title);
        return webViewIntent;
    }

    /**
     * Shared builder where clazz is the activity to start. Links and cookies default to true, and
     * a caller can override either by putting the same key again.
     */
    public static Intent getWebViewIntentWithEvdeDorCookies(Class clazz, Context context, String title, String path) {
        Intent webViewIntent = new Intent(context, clazz);
        webViewIntent.putExtra("web_view_activity_url_key", path);
        webViewIntent.putExtra("web_view_activity_title_key", title);
        webViewIntent.putExtra("web_view_activity_enable_links_key",  true);
        webViewIntent.putExtra("web_view_activity_load_cookies",  true);
        return webViewIntent;
    }

    /**
     * The title extra is left out when it is null. The URL always comes from a string resource.
     */
    public static Intent getWebViewIntentHyperWalletSupportPage(Context context, String title) {
        Intent resourcesWebViewIntent = new Intent(context, WebViewActivity.class);
        if(title != null) {
            resourcesWebViewIntent.putExtra("web_view_activity_title_key", title);
        }
        resourcesWebViewIntent.putExtra("web_view_activity_url_key",
                context.getString(R.string.hyperwallet_fees_url));
        return resourcesWebViewIntent;
    }

    public static Intent getIntentForOnboardingProfile(Context context) {
        return new Intent(context, OnboardingProfileActivity.class);
    }

    /**
     * NEW_TASK together with CLEAR_TASK discards the existing back stack, so the tab screen
     * becomes the task's only activity.
     */
    public static Intent getLaunchIntentFromOnboarding(Context context) {
        Intent newIntent = new Intent(context, StaticTabActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newIntent.putExtra("SELECTED_TAB_INDEX", getLandingTabIndex());
        return newIntent;
    }

    /**
     * Always returns 0, the first tab.
     */
    public static int getLandingTabIndex() {
        return 0;
    }

    /**
     * The message is laid out as: the body (skipped when null or empty), three newlines, a dash
     * separator, then one labelled line each for app version, OS release, device model, locale and
     * stored user email. The version line is dropped when the package lookup fails. The locale and
     * email lines are dropped when their value is null.
     */
    public static String contactSupportSignatureBody(String body, Context context) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(body)) {
            message.append(body);
        }

        message.append("\n\n\n");
        message.append("-------------------------");

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            String versionName = pinfo.versionName;
            message.append("\n");
            message.append(context.getString(R.string.settings_activity_support_email_build_version));
            message.append(" ");
            message.append(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Unable to get build version for feedback email.");
        }

        message.append("\n");
        message.append(context.getString(R.string.settings_activity_support_email_os_version));
        message.append(" ");
        message.append(Build.VERSION.RELEASE);

        message.append("\n");
        message.append(context.getString(R.string.settings_activity_support_email_device_model));
        message.append(" ");
        message.append(FormatUtils.getDeviceName());

        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null) {
            message.append("\n");
            message.append(context.getString(R.string.settings_activity_support_email_locale));
            message.append(" ");
            message.append(locale.toString());
        }

        String userName = PreferenceProvider.StringPrefs.USER_EMAIL.get();
        if (userName != null) {
            message.append("\n");
            message.append(context.getString(R.string.settings_activity_support_email_username));
            message.append(" ");
            message.append(userName);
        }

        return message.toString();
    }

    /**
     * SENDTO with a bare mailto: Uri limits resolution to email apps. The body goes in both the
     * HTML and the plain-text extra, so an app reading either one gets it. There is no resolver
     * check here, so callers should go through sendIntentToEmailApp or check hasEmailAppInstalled
     * first.
     */
    public static void composeEmail(String[] addresses, String subject, String body, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, body);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    public static Boolean hasEmailAppInstalled(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        // resolveActivity returns null when no activity handles mailto:.
        return emailIntent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Returns false and starts nothing when no email app is found. Otherwise it composes the email
     * and returns true.
     */
    public static Boolean sendIntentToEmailApp(Context context, String[] addresses, String subject, String body){
        if(IntentUtils.hasEmailAppInstalled(context)){
            IntentUtils.composeEmail(addresses, subject, body, context);
            return true;
        }
        return false;
    }

    /**
     * The list holds one or two items, in order. The first item appears only when the last stored
     * fast-funds toggle value was true, and the second is always added.
     */
    public static ArrayList<WhatsNewViewItem> getWhatsNewViewItemList(){

        ArrayList <WhatsNewViewItem> itemList = new ArrayList<>();

        if(BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            itemList.add(
                    new WhatsNewViewItem(
                            R.string.whats_new_title_one,
                            R.string.whats_new_description_one,
                            R.drawable.global_fast_funds_icon,
                            true
                    )
            );
        }

        itemList.add(
                new WhatsNewViewItem(
                        R.string.whats_new_title_two,
                        R.string.whats_new_description_two,
                        R.drawable.whats_new_activity_ic_two,
                        true
                )
        );

        return itemList;
    }

    /**
     * Adds the read flag to the intent and also grants read access on uri explicitly to every
     * package that resolves the intent with MATCH_DEFAULT_ONLY. These explicit grants last until
     * revokeReadUriPermission is called for the same uri.
     */
    public static void grantReadUriPermission(Context context, Intent intent, Uri uri) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resInfoList =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * Takes back the read grants made on this uri, including those from grantReadUriPermission.
     */
    public static void revokeReadUriPermission(Context context, Uri uri) {
        context.revokeUriPermission(uri,  Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static Uri getWebUri(String url) {
        if (!url.startsWith("http")) url = "http://" + url;
        return Uri.parse(url);
    }

    public static void launchPaymentOptionsActivity(
            Context context,
            Assignment assignment,
            AssignmentStatus assignmentStatus
    ) {
        // Does nothing when context or assignment is null.
        if (context != null && assignment != null) {
            Intent paymentOptionsIntent = null;

            // Boolean.TRUE.equals treats both null and false as false, so either one leads to the
            // apply screen.
            if (Boolean.TRUE.equals(assignment.getAssignToFirstResource())) {
                paymentOptionsIntent = new Intent(context, AcceptPaymentOptionsActivity.class);
            } else {
                paymentOptionsIntent = new Intent(context, ApplyPaymentOptionsActivity.class);
            }
            paymentOptionsIntent.putExtra("assignment", assignment);
            // The status travels as its enum ordinal, so the receiver reads an int.
            paymentOptionsIntent.putExtra("assignmentStatus",assignmentStatus.ordinal());
            // The screen is started for result with request code 999 only when the context is an
            // Activity. With any other context nothing is started.
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult( paymentOptionsIntent, 999);
            }
        }
    }

    /**
     * Starts the activity for result with request code 0 only when the context is an Activity. Any
     * other context does nothing.
     */
    public static void launchHyperwalletVerificationWidget(Context context) {
            Intent paymentOptionsIntent = null;

            paymentOptionsIntent = new Intent(context, HyperwalletVerificationActivity.class);

            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult( paymentOptionsIntent, 0);
            }
    }

    public static void launchHyperwalletVerificationWidget(Fragment fragment) {
        Intent paymentOptionsIntent = new Intent(fragment.getContext(), HyperwalletVerificationActivity.class);
        // Starting through the fragment delivers the result to the fragment's own
        // onActivityResult.
        fragment.startActivityForResult(paymentOptionsIntent, 0);
    }

    public static void launchPlayStoreSearchQueryActivity(String query, Context context) {
        // appendQueryParameter encodes the query, so spaces and symbols are safe in q. Whatever
        // app handles ACTION_VIEW for this URL opens it, and no resolver check is made first.
        Uri webpage = Uri.parse("http://play.google.com/store/search")
                .buildUpon()
                .appendQueryParameter("q", query)
                .build();

        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, webpage);
        context.startActivity(playStoreIntent);
    }

    public static void launchWelcomeScreen(Activity activity){
        Intent intent = new Intent(activity, WelcomeActivity.class);
        // CLEAR_TASK empties the task before the welcome screen starts. finishAffinity and finish
        // then close the calling activity and those below it with the same affinity, so the
        // welcome screen is left alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        activity.startActivity(intent);
        activity.finishAffinity();
        activity.finish();
    }
}
