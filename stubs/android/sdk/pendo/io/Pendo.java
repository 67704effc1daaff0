/*
 * Stand-in for sdk.pendo.io.Pendo (Pendo in-app guides / product analytics SDK, not served): keeps
 * the setup and the session's visitor in memory; tracks and sends nothing.
 */
package sdk.pendo.io;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Pendo {

    private static final String TAG = "Pendo";

    /** Setup options (none are used here) */
    public static class PendoOptions {
    }

    /** Callback for the SDK's start-up phases (none are reported here) */
    public interface PendoPhasesCallbackInterface {
    }

    private static String apiKey;
    private static String visitorId;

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
    }

    public static synchronized void endSession() {
        visitorId = null;
    }

    public static synchronized String getVisitorId() {
        return visitorId;
    }

    public static void track(String event, Map<String, ?> properties) {
    }
}
