package com.evdedor.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.credentials.SignInScreen;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.stub.backend.BackendServer;

import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/**
 * Runs the app as a phone would under Robolectric: starts the backend replacement, points the
 * DEBUG_ENDPOINT setting at it, launches activities and follows the ones they start.
 */
public final class AppDriver {
    public final BackendServer backend;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * A phone grants the manifest's normal permissions at install, before the app starts:
     * Robolectric grants none, so test classes create the Application lazily
     * (@LazyApplication(ON)) and this grants them first, then starts the real Application.
     */
    public AppDriver() throws Exception {
        startApplication();
        backend = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        PreferenceProvider.StringPrefs.DEBUG_ENDPOINT.put("http://127.0.0.1:" + backend.port());
    }

    /** Grants the manifest's normal permissions, then starts the real Application (tests without the backend). */
    public static void startApplication() throws Exception {
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Method grant = instrumentation.getClass().getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(instrumentation, (Object) new String[] {Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE,
                Manifest.permission.USE_BIOMETRIC, Manifest.permission.USE_FINGERPRINT});
        forgetSegmentClients();
        RuntimeEnvironment.getApplication();
    }

    /**
     * A phone creates one Application per process; each test creates one more in this JVM, and
     * Segment's Analytics keeps its clients' tags (and the singleton) in statics, refusing a second.
     */
    private static void forgetSegmentClients() throws Exception {
        java.lang.reflect.Field instances = com.segment.analytics.Analytics.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((java.util.Collection<?>) instances.get(null)).clear();
        java.lang.reflect.Field singleton = com.segment.analytics.Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** Starts the app from its launcher and returns the screen it settles on. */
    public Activity start() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = launch(SplashActivity.class, launcher);
        for (Activity next = follow(front); next != null; next = follow(front)) {
            front = next;
        }
        return front;
    }

    /** From the app's start (logged out), signs in through Welcome and the sign-in screen; returns the screen after it. */
    public Activity signIn(String email, String password) throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) start();
        welcome.binding.welcomeActivityAlreadyHaveAnAccount.performClick();
        SignInActivity signIn = (SignInActivity) follow(welcome);
        Activity front = SignInScreen.signIn(this, signIn, email, password);
        for (Activity next = follow(front); next != null; next = follow(front)) {
            front = next;
        }
        return front;
    }

    /** Lets background requests finish and the main looper run what they posted. */
    public void settle() {
        // At least 1.5 s, and on until the backend has had no new request for 1 s (a loaded machine answers slowly).
        for (int i = 0, quiet = 0, seen = -1; i < 200 && (i < 30 || quiet < 20); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            int now = backend == null ? 0 : backend.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the activity that {@code from} started last, or returns null if it started none. */
    @SuppressWarnings("unchecked")
    public Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // system screens (permission prompts) are not the app's
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** Hands the result {@code modal} finished with back to {@code caller}, which started it for a result. */
    public void returnResult(Activity caller, Activity modal) {
        shadowOf(caller).receiveResult(modal.getIntent(), shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());
        settle();
    }

    /** Presses the positive (or negative) button of the Material dialog that {@code fragment} shows. */
    public void pressDialogButton(androidx.fragment.app.DialogFragment fragment, boolean positive) {
        ((com.afollestad.materialdialogs.MaterialDialog) fragment.getDialog()).getActionButton(positive
                ? com.afollestad.materialdialogs.DialogAction.POSITIVE : com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        settle();
    }

    /** The view under {@code root} whose text is {@code text}, shown or not (a closed drawer's buttons), or null. */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public void close() {
        backend.stop();
    }
}
