/*
 * Firebase messaging service that handles push tokens and data messages. A new token triggers
 * registration with the backend through the service held by the helper, so the helper made in
 * onCreate must exist by then. A data message with the CONFIG_STATE key marks remote configuration
 * as stale. Any other data message becomes a system notification that opens its action URI through
 * the deep link handler, and analytics records it as received or malformed.
 */
package com.evdedor.android.core.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler;
import com.evdedor.android.preferences.PreferenceProvider;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NotificationService extends FirebaseMessagingService {

    /**
     * User-visible name of the notification channel created on Android O and later.
     */
    public static final CharSequence CHANNEL_NAME = "EvdeDor Notifications";
    FirebaseServiceHelper helper;
    /**
     * Created once when the class loads, so the application instance must already exist by then.
     */
    static AnalyticsHandler analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance());

    @Override
    public void onCreate() {
        super.onCreate();
        helper = new FirebaseServiceHelper();
    }

    @Override
    public void onNewToken(final String newToken) {
        super.onNewToken(newToken);
        sendRegistrationToServer();
    }

    /**
     * The reply itself is ignored. Success, error and completion are only logged, and the call
     * runs on the io scheduler.
     */
    private void sendRegistrationToServer() {
        helper.getService().registerWithEvdeDorNotificationsService().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(result -> {
                    Timber.i("Registration Attempt Returned");
                }, Timber::i, () -> Timber.i("Registration Attempt Completed"));
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Messages with an empty data map, such as notification-only pushes, cause nothing here.
        if (!remoteMessage.getData().isEmpty()) {
            if (remoteMessage.getData().containsKey("CONFIG_STATE")) {
                Timber.d("FirebaseRemoteConfig reset triggered");
                PreferenceProvider.BooleanPrefs.STALE_REMOTE_CONFIG.put(true);
            } else { //Other Push notifications will fall here
                final String message = remoteMessage.getData().get("message");
                final String action = remoteMessage.getData().get("action");
                sendNotification(this, message, action);
            }
        }
    }

    /**
     * Needs both message and action. If either is null, nothing is shown and only a malformed-push
     * event is reported.
     */
    static void sendNotification(Context context, String message, String action) {
        final String CHANNEL_ID = "notification_channel";


        if (message != null && action != null) {
            Intent intent = new Intent(EvdeDorApplication.getInstance(), EvdeDorDeepLinkHandler.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse(action));

            // FLAG_ONE_SHOT makes the intent usable once, and FLAG_IMMUTABLE stops receivers from
            // changing it.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Without a NotificationManager the method returns early, and analytics records
            // nothing.
            if (mNotificationManager == null)
                return;

            // Channels exist only from Android O. Creating a channel that already exists with the
            // same id does nothing, so calling this for every push is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.global_ic_notification)
                    .setColor(ContextCompat.getColor(context, R.color.wmDarkSquash))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            // The id comes from the hash of message plus action, so a repeat of the same pair
            // replaces the shown notification instead of adding one.
            mNotificationManager.notify((message + action).hashCode(), mBuilder.build());

            analyticsHandler.sendPushReceived(message, action);

        } else {
            analyticsHandler.sendPushMalformed();
        }
    }
}
