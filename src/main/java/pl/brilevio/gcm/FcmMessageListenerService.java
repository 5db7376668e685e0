/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message has its data map validated. A
 * valid map goes to an event handler built fresh from the application's DI component plus a config
 * that names the regular notification channel. A new token sets both pending-upload flags in user
 * preferences and then enqueues UploadFcmIdJobIntentService to register it.
 */
package pl.brilevio.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.di2.AppComponent;
import app.di5.AppConfig;
import app.di5.ComponentFactory;
import app.push2.EventHandler;

import validation.PushPayloadValidator;

import java.util.Map;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.UserPreferences;

import logging.AppLogger;

public class FcmMessageListenerService extends FirebaseMessagingService {

    public static final String TAG = "FcmMessageListenerService";

    private AppComponent getAppComponent() {
        // Assumes the Application object is BrilevioApplication; any other type throws
        // ClassCastException.
        return ((BrilevioApplication) getApplication()).getComponent();
    }

    private EventHandler buildMessageHandler() {
        // The channel id comes from string resources, so the handler posts to the regular
        // notification channel.
        return ComponentFactory.newBuilder()
                .appComponent(getAppComponent())
                .appConfig(new AppConfig(getString(R.string.notification_channel_regular_id)))
                .build()
                .eventHandler();
    }

    private void handleMessage(RemoteMessage remoteMessage) {
        final Map<String, String> messageData = remoteMessage.getData();

        // A payload that fails validation is dropped without a log entry.
        if (PushPayloadValidator.isValid(messageData)) {
            this.buildMessageHandler().handle(
                    this,
                    remoteMessage.getFrom(),
                    messageData
            );
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        AppLogger.log(TAG, "onMessageReceived");

        // Any exception from validation or handling is caught and logged without details, so one
        // malformed message cannot crash the service.
        try {
            handleMessage(remoteMessage);
        } catch (Exception exception) {
            AppLogger.log(TAG, "Error parsing FCM message");
        }
    }

    @Override
    public void onNewToken(String token) {
        final UserPreferences userPreferences = getAppComponent().userPreferences();
        // The flags are set before the job is enqueued. TokenUpdater clears the second one only
        // after a successful push, so it stays set if that push never happens.
        userPreferences.setShouldSendFcmToken(true);
        userPreferences.setShouldSendFcmTokenToCleverTap(true);
        // enqueue ignores a null or empty token, so no job starts for it.
        UploadFcmIdJobIntentService.enqueue(this, token);
    }
}
