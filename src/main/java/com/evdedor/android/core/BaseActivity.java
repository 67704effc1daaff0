/*
 * Abstract base for activities that adds shared behaviour to the Android lifecycle: each callback
 * first calls super, then forwards to every registered LifeCycleListener in registration order.
 * onCreate sets the content view from getRootView and looks up the toolbar and snackbar parent.
 * onStart registers a connectivity receiver that onStop unregisters, and onResume checks
 * connectivity and tags Crashlytics. Losing the network shows an indefinite retry snackbar, and a
 * captive portal opens a login screen once until the network drops. Subclasses can also build a
 * debug drawer and show custom snackbars, all of which share the single snackBar field.
 */
package com.evdedor.android.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.segment.analytics.Analytics;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.receivers.ConnectivityChangeReceiver;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.ABTestingModule;
import com.evdedor.android.core.views.AssignmentRequirementsToggleModule;
import com.evdedor.android.core.views.CrashlyticsCrashModule;
import com.evdedor.android.core.views.EndpointModule;
import com.evdedor.android.core.views.FeatureTogglesModule;
import com.evdedor.android.core.views.FirebaseInstanceIdDebugModule;
import com.evdedor.android.core.views.HyperwalletVerificationDebugModule;
import com.evdedor.android.core.views.InvalidateAccessTokenModule;
import com.evdedor.android.core.views.MissingPhoneIndustryTestingModule;
import com.evdedor.android.core.views.NewCounterofferToggleModule;
import com.evdedor.android.core.views.OnboardingTestingModule;
import com.evdedor.android.core.views.RateReviewModule;
import com.evdedor.android.core.views.TapTargetToggleModule;
import com.evdedor.android.core.views.TaxInfoTestingModule;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;

import io.palaima.debugdrawer.DebugDrawer;
import io.palaima.debugdrawer.actions.Action;
import io.palaima.debugdrawer.actions.ActionsModule;
import io.palaima.debugdrawer.actions.ButtonAction;
import io.palaima.debugdrawer.commons.BuildModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.commons.SettingsModule;
import io.palaima.debugdrawer.timber.TimberModule;

import java.util.ArrayList;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * True while snackBar holds a snackbar that is on screen; any held snackbar counts, including
     * custom-message ones, not only the no-connection prompt.
     */
    public boolean isNoConnectionSnackBarVisible() {
        return (snackBar != null && snackBar.isShown());
    }

    /**
     * Lets helper objects follow the activity lifecycle without subclassing; onCreate reaches only
     * listeners added before BaseActivity.onCreate runs its loop, so listeners added after
     * super.onCreate in a subclass miss it.
     */
    public interface LifeCycleListener {
        void onCreate(Bundle savedInstanceState);
        void onStart();
        void onResume();
        void onPause();
        void onStop();
        void onDestroy();
        void onSaveInstanceState(Bundle savedInstanceState);
        void onPostResume();
    }

    /**
     * Kept in registration order; duplicates are allowed and each copy is called, remove drops
     * only the first match, and adding or removing from inside a callback makes the for-each loop
     * throw ConcurrentModificationException.
     */
    private ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList<>();

    /**
     * Each activity should provide its root view.
     *
     * @return View - The root view of the activity.
     */
    protected abstract View getRootView();

    /**
     * @return The Parent View for the SnackBar.
     */
    protected abstract int getSnackBarParentId();

    // UI

    protected Toolbar toolbar;

    // That watch for network changes and prompt the user with snackBar giving the user an
    // option to retry the network connection if it's lost.

    protected ConnectivityManager connectivityManager = null;

    /**
     * Holds at most one snackbar; the connectivity check dismisses and nulls it when the network
     * returns, and custom-message snackbars null it themselves on dismissal.
     */
    protected Snackbar snackBar;

    /**
     * Stays null when getSnackBarParentId returns zero or less or the id is not in the layout, and
     * then every show method does nothing.
     */
    protected View snackBarParent;

    /**
     * Set when the portal login screen is launched so repeated connectivity checks do not open it
     * again; reset only when the network is found disconnected.
     */
    protected boolean captivePortalLoginViewed = false;

    /**
     * Null until onCreate runs, so getAnalyticsHandler returns null before then.
     */
    private AnalyticsHandler analyticsHandler;

    // arbitrary width computed to make sure the snackbar is big enough to display button on the same line as text
    private Integer inLineActionWidth = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById lookups below, which search it.
        setContentView(getRootView());
        // Null if the layout has no view with this id.
        toolbar = (Toolbar) findViewById(R.id.global_toolbar);

        // Resource ids are positive, so a value of zero or less lets a subclass opt out of
        // snackbars.
        if (getSnackBarParentId() > 0) {
            snackBarParent = findViewById(getSnackBarParentId());
        }

        analyticsHandler = AnalyticsHandler.createAnalyticsHandler(this);

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onCreate(savedInstanceState);
        }

        // The null check keeps a manager a subclass assigned before this point.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Must stay paired with the unregister in onStop, since unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(connectivityChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Reports a screen view named by the concrete subclass's simple class name.
        Analytics.with(this).screen(null, this.getClass().getSimpleName());

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checked on each resume because broadcasts are only received between onStart and
        // onStop, so changes while stopped are otherwise missed.
        checkConnectivity();
        initializeFirebaseCrashlytics();

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onPostResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        unregisterReceiver(connectivityChangeReceiver);

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        for (LifeCycleListener listener : lifeCycleListeners) {
            listener.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * Tags later crash reports with the foreground activity's full class name, the stored debug
     * endpoint as environment and the stored user number as user id; called on each resume so the
     * activity key tracks the visible screen.
     */
    private void initializeFirebaseCrashlytics() {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey(
            "Activity",
            this.getClass().getName()
        );
        firebaseCrashlytics.setCustomKey(
            "Environment",
            PreferenceProvider.StringPrefs.DEBUG_ENDPOINT.get()
        );
        firebaseCrashlytics.setUserId(PreferenceProvider.StringPrefs.USER_NUMBER.get());
    }

    /**
     * Checks connectivity and prompts user with a {@link Snackbar} if network is unavailable.
     */
    private void checkConnectivity() {
        // Three outcomes: connected without a portal hides the held snackbar; connected behind a
        // captive portal hides it and opens the portal login once; disconnected resets the portal
        // flag and shows the retry snackbar. The dismiss also cuts short any custom message being
        // held.
        if (NetworkUtils.isNetworkConnected()) {
            dismissSnackBar();
            if (NetworkUtils.isNetworkConnectedToCaptivePortal(connectivityManager)) {
                launchCaptivePortalWebViewActivity();
            }
        } else {
            // Reset so the portal login is offered again after the next reconnection.
            captivePortalLoginViewed = false;
            showSnackBar();
        }
    }

    /**
     * Launches Captive Portal WebView login screen
     */
    protected void launchCaptivePortalWebViewActivity() {
        // Keeps the portal login screen from relaunching itself when its own resume detects the
        // portal.
        if (this instanceof CaptivePortalWebViewActivity) return;

        if (!captivePortalLoginViewed) {
            Intent intent = IntentUtils.getCaptivePortalWebViewIntent(this);
            captivePortalLoginViewed = true;
            startActivity(intent);
        }
    }

    /**
     * Receives network changes and re-checks connectivity.
     */
    protected final ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs the same check as onResume on every connectivity broadcast while the activity
            // is started.
            super.onReceive(context, intent);

            checkConnectivity();
        }
    };

    private void dismissSnackBar() {
        if (snackBar != null) {
            snackBar.dismiss();
            // Nulled so the custom-message methods, which require an empty field, can show again.
            snackBar = null;
        }
    }

    private void showSnackBar() {
        if (snackBarParent != null) {
            // Indefinite so it stays until connectivity returns; tapping Retry dismisses it, and
            // if still offline a fresh one replaces it.
            snackBar = Snackbar.make(snackBarParent, R.string.no_connection, Snackbar.LENGTH_INDEFINITE);
            snackBar.setActionTextColor(getResources().getColor(R.color.wmOceanBlue));
            snackBar.setAction(R.string.retry, v -> {
                if (!NetworkUtils.isNetworkConnected()) {
                    showSnackBar();
                }
            });
            snackBar.show();
        }
    }

    public void showSnackBarCustomMessage(String message) {
        // Only shown when no snackbar is held, so an active no-connection prompt or custom message
        // is never replaced.
        if (snackBarParent != null && snackBar == null) {
            snackBar = Snackbar.make(snackBarParent, message, Snackbar.LENGTH_LONG);
            snackBar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    // The identity check stops an older snackbar's dismissal from clearing a newer
                    // one stored in the field.
                    if (snackBar == snackbar) snackBar = null;
                }
            });
            snackBar.show();
        }
    }

    /**
     * duration is a Snackbar length constant or a custom length in milliseconds, both accepted by
     * Snackbar.make.
     */
    public void showSnackBarCustomMessage(int messageId, int duration) {
        if (snackBarParent != null && snackBar == null) {
            snackBar = Snackbar.make(snackBarParent, messageId, duration);
            snackBar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    if (snackBar == snackbar) snackBar = null;
                }
            });
            snackBar.show();
        }
    }

    public void showSnackBarCustomMessage(int messageId) {
        showSnackBarCustomMessage(messageId, Snackbar.LENGTH_LONG);
    }

    /**
     * Unlike showSnackBarCustomMessage, this skips the empty-field check and registers no dismiss
     * callback, replacing whatever snackBar holds.
     */
    public void showSnackBarCustomAction(int messageId, int actionId) {
        if (snackBarParent != null) {
            snackBar = Snackbar.make(snackBarParent, messageId, Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(getResources().getColor(R.color.wmOceanBlue));
            snackBar.setMaxInlineActionWidth(inLineActionWidth);
            // The action runs a Play Store search using the background check description string as
            // the query.
            snackBar.setAction(actionId, view -> IntentUtils.launchPlayStoreSearchQueryActivity(getString(R.string.background_check_description_email), BaseActivity.this));

            snackBar.show();
        }
    }

    /**
     * The given actions fill the actions module, for example the button from getLogoutAction;
     * every other module is the same for all subclasses.
     */
    protected void initializeDebugDrawer(Action ... actions) {
        new DebugDrawer.Builder(this).modules(
            new EndpointModule(),
            new ActionsModule(actions),
            new DeviceModule(),
            new BuildModule(),
            new FirebaseInstanceIdDebugModule(this),
            new SettingsModule(),
            new RateReviewModule(this),
            new ABTestingModule(this),
            new OnboardingTestingModule(this),
            new TaxInfoTestingModule(this),
            new TapTargetToggleModule(),
            new AssignmentRequirementsToggleModule(),
            new FeatureTogglesModule(this),
            new NewCounterofferToggleModule(),
            new HyperwalletVerificationDebugModule(this),
            new InvalidateAccessTokenModule(),
            new MissingPhoneIndustryTestingModule(this),
            new CrashlyticsCrashModule(),
            new TimberModule()
        ).build();
    }

    /**
     * The label and the logout call both go through the application singleton, passing this
     * activity and the given service.
     */
    protected Action getLogoutAction(EvdeDorService service) {
        return new ButtonAction(EvdeDorApplication.getInstance().getString(R.string.debug_logout),
            () -> EvdeDorApplication.getInstance().logout(this, service));
    }

    public AnalyticsHandler getAnalyticsHandler() {
        return analyticsHandler;
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        lifeCycleListeners.add(listener);
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        lifeCycleListeners.remove(listener);
    }

    public void clearLifeCycleListeners() {
        lifeCycleListeners.clear();
    }

    /**
     * Matches by equals, so an equal but distinct listener counts as registered.
     */
    public Boolean hasLifeCycleListenerExist(LifeCycleListener listener) {
        return lifeCycleListeners.contains(listener);
    }
}
