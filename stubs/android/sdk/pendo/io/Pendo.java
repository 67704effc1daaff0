/*
 * Stand-in for sdk.pendo.io.Pendo (Pendo in-app guides / product analytics SDK, not served): keeps
 * the setup, the visitor session and the tracked events in memory; sends nothing.
 */
package sdk.pendo.io;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pendo {

    private static final String TAG = "Pendo";

    /** Setup options (none are used here) */
    public static class PendoOptions {
    }

    /** Callback for the SDK's start-up phases (none are reported here) */
    public interface PendoPhasesCallbackInterface {
    }

    /** An event recorded by track() */
    public static final class TrackedEvent {
        public final String name;
        public final String visitorId;
        public final Map<String, Object> properties;

        TrackedEvent(String name, String visitorId, Map<String, Object> properties) {
            this.name = name;
            this.visitorId = visitorId;
            this.properties = properties;
        }
    }

    private static String apiKey;
    private static String visitorId;
    private static String accountId;
    private static Map<String, Object> visitorData = Collections.emptyMap();
    private static Map<String, Object> accountData = Collections.emptyMap();
    private static final List<TrackedEvent> events = new ArrayList<>();

    private Pendo() {
    }

    public static synchronized void setup(Context context, String appKey, PendoOptions options,
            PendoPhasesCallbackInterface callback) {
        apiKey = appKey;
    }

    public static synchronized void startSession(String visitorId, String accountId, Map<String, ?> visitorData,
            Map<String, ?> accountData) {
        if (apiKey == null) {
            Log.w(TAG, "startSession before setup");
        }
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
        Pendo.visitorData = visitorData == null ? Collections.emptyMap() : new HashMap<>(visitorData);
        Pendo.accountData = accountData == null ? Collections.emptyMap() : new HashMap<>(accountData);
    }

    public static synchronized void endSession() {
        visitorId = null;
        accountId = null;
        visitorData = Collections.emptyMap();
        accountData = Collections.emptyMap();
    }

    public static synchronized String getVisitorId() {
        return visitorId;
    }

    public static synchronized String getAccountId() {
        return accountId;
    }

    public static synchronized void track(String event, Map<String, ?> properties) {
        events.add(new TrackedEvent(event, visitorId,
                properties == null ? Collections.emptyMap() : new HashMap<>(properties)));
    }

    /** The events recorded so far, oldest first */
    public static synchronized List<TrackedEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
