/*
 * Tracks when to offer the rate/review dialog using four values kept in preferences: install date,
 * last ask-later date, launch count and a never-ask flag. Each construction adds one to the stored
 * launch count. It also stores the install date on first run. It then copies all four values into
 * fields that shouldShowRateDialog reads. The dialog's outcomes (neverShowAgain, askLater,
 * rateApp, shareAppFeedback) update both the fields and preferences, so later instances start from
 * the same state.
 */
package com.evdedor.android.ratereview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.evdedor.android.R;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.IntentUtils;

import java.util.Date;

import timber.log.Timber;

/**
 * Determine whether or not to show a rate/review dialog to the end-user based on preconditions:
 *  - the number of times the user has opened the app
 *  - the number of days since the app was installed
 *  - the number of days since the user chose to be asked later
 *  - whether the user chose never to be asked again
 */

public class RateReviewController {
    /**
     * Minimum gap in days for both the install-age and ask-later checks; 5 days is 5*24*60*60*1000
     * = 432,000,000 ms.
     */
    private final static int DATE_DIFF = 5; // in days
    /**
     * The launch count must reach at least this value before the dialog can be offered.
     */
    private final static int COUNTER_MAX = 10;

    Date installDate;
    Date askLaterDate;
    int numLaunchTimes;
    boolean neverAskAgain;

    public RateReviewController(Context context){
        init(context);
    }

    /**
     * Preferences are written before they are read, so the cached fields already include this
     * launch's increment and a freshly stored install date; logStatus comes last because it
     * dereferences both dates.
     */
    private void init(Context context) {
        setupInstallDate(context);
        setupNumLaunchTimes();
        installDate = new Date(PreferenceProvider.LongPrefs.INSTALL_DATE.get());
        numLaunchTimes = PreferenceProvider.IntegerPrefs.NUM_LAUNCHES_COUNTER.get();
        neverAskAgain = PreferenceProvider.BooleanPrefs.NEVER_ASK_RATE_AGAIN.get();
        askLaterDate = new Date(PreferenceProvider.LongPrefs.ASK_LATER_DATE.get());
        logStatus();
    }

    private void setupNumLaunchTimes() {
        PreferenceProvider.IntegerPrefs.NUM_LAUNCHES_COUNTER.put(
            PreferenceProvider.IntegerPrefs.NUM_LAUNCHES_COUNTER.get() + 1
        );
    }

    /**
     * Runs only while no install date is stored (zero); if the package lookup fails it keeps the
     * current time, and either way stores the result so later launches skip this block.
     */
    private void setupInstallDate(Context context) {
        if(PreferenceProvider.LongPrefs.INSTALL_DATE.get() == 0) {
            Date installDate = new Date();
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
                installDate = new Date(info.firstInstallTime);

            } catch (PackageManager.NameNotFoundException e){
                Timber.e(e, "Failed to get install date");
            }
            PreferenceProvider.LongPrefs.INSTALL_DATE.put(installDate.getTime());
        }
    }

    public boolean showRateDialogIfNeeded(Context context) {
        if(shouldShowRateDialog()) {
            showRateDialog(context);
            return true;
        }
        return false;
    }

    /**
     * All conditions must hold. Example: 12 launches, installed 6 days ago, last ask-later 4 days
     * ago gives 4 days < 5, so the result is false until one more day passes.
     */
    boolean shouldShowRateDialog() {
        if(neverAskAgain) return false;
        if(numLaunchTimes < COUNTER_MAX) return false;

        long now = System.currentTimeMillis();
        return now-installDate.getTime() >= DATE_DIFF*24L*60L*60L*1000L
            && now-askLaterDate.getTime() >= DATE_DIFF*24L*60L*60L*1000L;
    }

    public void showRateDialog(Context context){
        DialogUtils.showRateAndReviewDialog(context, this);
    }

    public void neverShowAgain(){
        PreferenceProvider.BooleanPrefs.NEVER_ASK_RATE_AGAIN.put(true);
        neverAskAgain = true;
        logStatus();
    }

    /**
     * Starts a new five-day wait from now; only the cached launch count is zeroed, while the
     * stored counter is left as it is.
     */
    public void askLater(){
        askLaterDate = new Date(System.currentTimeMillis());
        numLaunchTimes = 0;
        PreferenceProvider.LongPrefs.ASK_LATER_DATE.put(askLaterDate.getTime());
        logStatus();
    }

    /**
     * The never-ask flag is set only when some activity can handle the store intent; if none
     * resolves, nothing happens and the dialog can appear again later.
     */
    public void rateApp(Context context) {
        Intent rateIntent = getMarketIntent(context);
        PackageManager pm = context.getPackageManager();
        ResolveInfo resInfo = pm.resolveActivity(rateIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if(resInfo != null) {
            context.startActivity(rateIntent);
            neverShowAgain();
        }
    }

    public void shareAppFeedback(Context context){
        // askLater runs first, so the five-day wait starts even when no email app accepts the
        // intent.
        askLater();
        String for_user = PreferenceProvider.StringPrefs.USER_NUMBER.get();

        String email = "app.feedback@mail.example";
        String subject = context.getString(R.string.share_app_feedback_email_subject, for_user);
        String message = context.getString(R.string.share_app_feedback_email_body, for_user);

        boolean intentHandled = IntentUtils.sendIntentToEmailApp(context,
            new String[]{email}, subject, message);

        // The error snackbar needs a BaseActivity; with any other context, a failed send is
        // silent.
        if(!intentHandled && context instanceof BaseActivity){
            ((BaseActivity)context).showSnackBarCustomMessage(context.getString(R.string.global_no_email_app_error_message));
        }
    }

    /**
     * Builds a store link from the app's own package name.
     */
    Intent getMarketIntent(Context context) {
        String appPackage = context.getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + appPackage));
        return marketIntent;
    }

    /**
     * Calls shouldShowRateDialog, so every field, including both dates, must be set before this
     * runs.
     */
    private void logStatus(){
        Timber.i("Rate Review Status\n==================\n" +
            "installDate:"+installDate.toString() + "\n" +
            "askLaterDate:"+askLaterDate.toString() + "\n" +
            "numLaunchTimes:"+numLaunchTimes + "\n" +
            "neverAskAgain:"+neverAskAgain + "\n" +
            "shouldShowRateDialog:"+shouldShowRateDialog());
    }

    /**
     *  Shows the rate/review dialog unless the user
     *  has chosen never to be asked again.
     */
    public void showRateDialogIfNotShownYet(Context context) {
        // Skips the launch-count and date thresholds and honours only the never-ask flag.
        if(!neverAskAgain) {
            showRateDialog(context);
        }
    }
}
