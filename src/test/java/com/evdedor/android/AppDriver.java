package com.evdedor.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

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
        forgetSnackbars();
        forgetFileProviderPaths();
        RuntimeEnvironment.getApplication();
    }

    /**
     * FileProvider keeps the folders it serves in a static cache; each test has its own files
     * folders, so the ones an earlier test cached would refuse this test's files.
     */
    private static void forgetFileProviderPaths() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Material's SnackbarManager is a static singleton: a snackbar that an earlier test's screens
     * left showing (their activities are never destroyed) would keep each later one queued.
     */
    private static void forgetSnackbars() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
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
        // The splash waits for Firebase Remote Config, whose fetch runs on Firebase's own threads.
        for (int i = 0; i < 200 && shadowOf(front).peekNextStartedActivity() == null; i++) {
            try {
                Thread.interrupted();
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
        for (Activity next = follow(front); next != null; next = follow(front)) {
            front = next;
        }
        return front;
    }

    /** From the app's start (logged out), signs in through Welcome and the sign-in screen; returns the screen after it. */
    public Activity signIn(String email, String password) throws Exception {
        Activity front = SignInScreen.signIn(this, SignInScreen.open(this), email, password);
        for (Activity next = follow(front); next != null; next = follow(front)) {
            front = next;
        }
        return front;
    }

    /** Lets background requests finish and the main looper run what they posted. */
    public void settle() {
        // Until the main looper has nothing to run and no request thread is at work, for 50 ms in a row.
        for (int i = 0, quiet = 0; i < 1000 && quiet < 5; i++) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            boolean busy = !main.isIdle() || requestInFlight();
            main.idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A worker thread of Rx, OkHttp, coroutines or Firebase that is running (a request waiting for its answer runs too). */
    private static boolean requestInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (thread.getState() == Thread.State.RUNNABLE && (name.startsWith("Rx") || name.startsWith("OkHttp")
                    || name.startsWith("DefaultDispatcher") || name.startsWith("pool-") || name.startsWith("Firebase"))) {
                return true;
            }
        }
        return false;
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
        if (cls == from.getClass() && reusesInstance(from)) { // singleTop/singleTask: the same screen gets onNewIntent
            for (ActivityController<? extends Activity> c : controllers) {
                if (c.get() == from) {
                    c.newIntent(next);
                    settle();
                    return from;
                }
            }
        }
        return launch(cls, next);
    }

    private static boolean reusesInstance(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode
                    != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Lets the screen draw for a few seconds, as a phone does, so its entrance animations run. */
    public static void watch(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 50; frame++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // A phone's display stamps each frame with its time; Robolectric's window has no surface that would.
            org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", android.os.SystemClock.uptimeMillis());
            screen.draw(canvas);
        }
    }

    /** The person leaves the app for a moment (Home) and comes back to {@code screen}. */
    public void leaveAndReturn(Activity screen) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == screen) {
                c.pause().stop().restart().start().resume();
            }
        }
        settle();
    }

    /** Hands the result {@code modal} finished with back to {@code caller}, which started it for a result. */
    public void returnResult(Activity caller, Activity modal) {
        shadowOf(caller).receiveResult(modal.getIntent(), shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());
        settle();
    }

    /** Taps {@code view} as a person can: only where it is shown, enabled and laid out with a size; fails otherwise. */
    public void tap(View view) {
        if (view == null || !view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a person can't tap " + (view == null ? "a missing view" : view.getResources()
                    .getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.content : view.getId())));
        }
        view.performClick();
        settle();
    }

    /**
     * Taps the link on the words {@code words} in {@code view}'s text, where a person can: the view is shown and laid
     * out, its text holds the words under a link, and it hands taps to links (LinkMovementMethod); fails otherwise.
     */
    public void tap(TextView view, String words) {
        int at = view == null ? -1 : view.getText().toString().indexOf(words);
        android.text.style.ClickableSpan[] links = at < 0 || !(view.getText() instanceof android.text.Spanned) ? new android.text.style.ClickableSpan[0]
                : ((android.text.Spanned) view.getText()).getSpans(at, at + 1, android.text.style.ClickableSpan.class);
        if (links.length == 0 || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || !(view.getMovementMethod() instanceof android.text.method.LinkMovementMethod)) {
            throw new AssertionError("a person can't tap \"" + words + "\" in " + (view == null ? "a missing view" : view.getText()));
        }
        links[0].onClick(view);
        settle();
    }

    /** Taps the item {@code id} of the screen's action bar or toolbar menu, only where it is shown and enabled. */
    public void tapMenuItem(Activity activity, int id) {
        android.view.MenuItem item = menuItem(activity.getWindow().getDecorView(), id);
        if (item == null && shadowOf(activity).getOptionsMenu() != null) {
            item = shadowOf(activity).getOptionsMenu().findItem(id);
        }
        if (item == null || !item.isVisible() || !item.isEnabled()) {
            throw new AssertionError("a person can't tap the menu item " + activity.getResources().getResourceEntryName(id));
        }
        shadowOf(activity).clickMenuItem(id);
        settle();
    }

    private static android.view.MenuItem menuItem(View root, int id) {
        if (root instanceof androidx.appcompat.widget.Toolbar) {
            android.view.MenuItem item = ((androidx.appcompat.widget.Toolbar) root).getMenu().findItem(id);
            if (item != null) {
                return item;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.view.MenuItem item = menuItem(((ViewGroup) root).getChildAt(i), id);
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Taps the positive (or negative) button of the Material dialog that {@code fragment} shows, as {@link #tap} does. */
    public void pressDialogButton(androidx.fragment.app.DialogFragment fragment, boolean positive) {
        tap(((com.afollestad.materialdialogs.MaterialDialog) fragment.getDialog()).getActionButton(positive
                ? com.afollestad.materialdialogs.DialogAction.POSITIVE : com.afollestad.materialdialogs.DialogAction.NEGATIVE));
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
