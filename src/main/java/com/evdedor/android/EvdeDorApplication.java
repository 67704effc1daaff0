/*
 * Sets up the whole process when the app starts. It keeps a static handle to itself, builds the
 * Dagger component, plants the logging tree, starts the monitoring and analytics SDKs, runs
 * one-time preference migrations, and initializes Places and a messaging topic. Other code reaches
 * the app through getInstance and calls its helpers for login state, shared preferences, locale,
 * the settings screen and sign-out. The order of steps in onCreate matters, because some steps
 * rely on what earlier ones set up.
 */
package com.evdedor.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration;
import com.evdedor.android.analytics.WMDynatraceImpl;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.components.AppComponent;
import com.evdedor.android.core.components.DaggerAppComponent;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.IntentUtilsKt;

import java.io.File;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import sdk.pendo.io.Pendo;

import timber.log.Timber;

public class EvdeDorApplication extends MultiDexApplication {
    public static Boolean IS_UI_TEST_RUNNING = false;

    /**
     * Holds a value only from the start of onCreate; getInstance returns null before that.
     */
    private static EvdeDorApplication sInstance;
    private AppComponent appComponent;

    // Tree that discards all log output.
    private static class LogTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }

    public void onCreate() {
        super.onCreate();
        // Assigned before any other step, so code reached from the later setup calls through
        // getInstance gets this object.
        sInstance = this;
        this.appComponent = DaggerAppComponent.factory().create(this);
        // Despite its name, this call only plants LogTree, which means every Timber call made
        // afterwards, including the one in configureAnalytics, is dropped.
        setUpSplunk();
        setUpDynatrace();
        setUpPendo();
        initializeStrictMode();
        // Firebase must be initialized before the Firebase analytics integration is built and
        // before FirebaseMessaging.getInstance runs in subscribeToRemoteConfigChanges.
        FirebaseApp.initializeApp(this);
        configureAnalytics();
        // Runs after configureAnalytics so that Analytics.with returns the singleton that was just
        // registered.
        identifyUserForAnalytics();
        // Written on every process start, not only on the first install.
        PreferenceProvider.BooleanPrefs.HOME_FIRST_LAUNCH.put(Boolean.valueOf(true));
        PreferenceProvider.BooleanPrefs googleMapsCrashWorkaround = PreferenceProvider.BooleanPrefs.GOOGLE_MAPS_CRASH_WORKAROUND;
        // Runs only while the flag reads false; once the file is deleted the flag is set to true,
        // so later starts skip this block. A missing file just makes delete return false.
        if (!googleMapsCrashWorkaround.get().booleanValue()) {
            new File(getFilesDir(), "ZoomTables.data").delete();
            googleMapsCrashWorkaround.put(Boolean.valueOf(true));
        }
        PreferenceProvider.IntegerPrefs previousVersionCode = PreferenceProvider.IntegerPrefs.PREVIOUS_VERSION_CODE;
        // One-time migration: a stored 1600 becomes 1653 and SHOW_WHAT_NEW is turned off, while a
        // stored 1653 or higher leaves both values as they are.
        if (previousVersionCode.get().intValue() < 1653) {
            previousVersionCode.put(1653);
            PreferenceProvider.BooleanPrefs.SHOW_WHAT_NEW.put(false);
        }
        // The result is thrown away; the call only makes the component provide its database during
        // startup.
        this.appComponent.database();
        Places.initialize(getApplicationContext(), getString(R.string.places_api_key));
        subscribeToRemoteConfigChanges();
    }

    private void setUpPendo() {
        Pendo.setup(this, getString(R.string.pendo_android_device_key), null, null);
    }

    /**
     * Public so it can be called again later, but it does nothing until USER_ID holds a non-empty
     * value.
     */
    public void identifyUserForAnalytics() {
        String userId = PreferenceProvider.StringPrefs.USER_ID.get();
        if (!userId.isEmpty()) {
            Traits traits = new Traits();
            traits.putEmail(PreferenceProvider.StringPrefs.USER_EMAIL.get());
            traits.putFirstName(PreferenceProvider.StringPrefs.USER_FIRST_NAME.get());
            traits.putLastName(PreferenceProvider.StringPrefs.USER_LAST_NAME.get());
            Analytics.with(this).identify(userId, traits, null);
        }
    }

    /**
     * Both values must be non-empty: a stored user id with an empty access token still counts as
     * logged out.
     */
    public boolean isLoggedIn() {
        return !PreferenceProvider.StringPrefs.USER_ID.get().isEmpty() && !PreferenceProvider.StringPrefs.ACCESS_TOKEN.get().isEmpty();
    }

    public static EvdeDorApplication getInstance() {
        return sInstance;
    }

    public SharedPreferences getSharedPreferences() {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        return getSharedPreferences("WORK_MARKET_PREFERENCES", 0);
    }

    public AppComponent getAppComponent() {
        return this.appComponent;
    }

    protected void configureAnalytics() {
        // Without INTERNET, no analytics singleton is set.
        if (ContextCompat.checkSelfPermission(this, "android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            Analytics analytics = new Analytics.Builder(getApplicationContext(), getString(R.string.global_segment_analytics_key)).trackApplicationLifecycleEvents().use(FirebaseIntegration.FACTORY).build();
            try {
                // This throws if a singleton already exists; the exception is caught so a second
                // call cannot crash startup.
                Analytics.setSingletonInstance(analytics);
            } catch (IllegalStateException e) {
                Timber.e("Tried to initialize analytics, but it was already initialized! Something is wrong");
            }
        }
    }

    public void startAppDetailsActivity() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + getPackageName()));
        // NEW_TASK is required because the activity is started from the application context and
        // not from an Activity; the next two flags keep the settings screen out of the back stack
        // and out of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    public Locale getCurrentLocale() {
        // From API 24 the configuration holds a LocaleList, and its first entry is the primary
        // locale; older versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            return getResources().getConfiguration().getLocales().get(0);
        }
        return getResources().getConfiguration().locale;
    }

    /**
     * Signs out the way Settings does: the sign-out request is not awaited, and the user returns to
     * sign-in at once.
     */
    public void logout(Activity activity, EvdeDorService service) {
        // Subscribing with no callbacks sends the request on a new thread and discards its result.
        service.signOut().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        IntentUtilsKt.returnToSignIn(activity, null);
    }

    public AnalyticsHandler getAnalyticsHandler() {
        return AnalyticsHandler.createAnalyticsHandler(this);
    }

    void subscribeToRemoteConfigChanges() {
        // Subscribes this device to the FCM topic "PUSH_RC".
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC");
    }

    private void initializeStrictMode() {
    }

    private void setUpDynatrace() {
        new WMDynatraceImpl().startDynatrace(this);
    }

    private void setUpSplunk() {
        Timber.plant(new LogTree());
    }
}
