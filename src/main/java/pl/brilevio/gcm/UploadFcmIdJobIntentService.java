/*
 * Background job that registers the device's FCM token. The static enqueue methods submit a token,
 * or null, under this service's job id. onHandleWork injects its dependencies and takes the token
 * from the extra or, if it is null, from FcmTokenProvider. It then hands the token to UserSession,
 * PushRegistrar and TokenUpdater in that order and finally syncs topic subscriptions. enqueue
 * drops empty tokens; enqueueIfNeeded starts work only when a preference flag shows an upload is
 * pending.
 */
package pl.brilevio.gcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.install.FcmTokenProvider;
import app.push.PushRegistrar;
import app.topic.TopicSubscriptions;
import app.core.UserSession;
import app.util2.StringUtils;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;

public class UploadFcmIdJobIntentService extends JobIntentService {

    TokenUpdater tokenUpdater;
    FcmTokenProvider fcmTokenProvider;
    TopicSubscriptions sessionTracker;
    PushRegistrar tokenStore;
    UserSession userSession;

    /**
     * Any failure from the provider becomes null, which makes onHandleWork skip all further steps.
     */
    private String getStoredToken() {
        try {
            return fcmTokenProvider.fetchToken();
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Example: backend flag false, CleverTap flag true, toggle disabled gives false, so no job is
     * enqueued.
     */
    private static boolean needsTokenUpload(UserPreferences userPreferences, ToggleSource connectivity) {
        return userPreferences.isFcmTokenPending()
                || isCleverTapSyncPending(connectivity, userPreferences);
    }

    // A null token makes the service fetch the current one itself.
    private static void enqueueTokenClear(Context context) {
        enqueueUpload(context, null);
    }

    private static void enqueueUpload(Context context, String fcmToken) {
        final Intent work = new Intent();
        work.putExtra("fcmToken", fcmToken);

        JobIntentService.enqueueWork(
                context.getApplicationContext(),
                UploadFcmIdJobIntentService.class,
                8033,
                work
        );
    }

    private static boolean isCleverTapSyncPending(ToggleSource connectivity, UserPreferences userPreferences) {
        return userPreferences.isFcmTokenToCleverTapPending() && connectivity.isEnabled();
    }

    public static void enqueue(Context context, String fcmToken) {
        // A null or empty token returns early, so an empty extra never reaches the job.
        if (!StringUtils.isNotEmpty(fcmToken)) {
            return;
        }

        enqueueUpload(context, fcmToken);
    }

    public static void enqueueIfNeeded(Context context, ToggleSource connectivity, UserPreferences userPreferences) {
        if (needsTokenUpload(userPreferences, connectivity)) {
            enqueueTokenClear(context);
        }
    }

    private void saveToken(String token) {
        tokenStore.registerPushId(token);
        tokenUpdater.updateToken(token);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        ((BrilevioApplication) getApplication()).getComponent().injectUploadFcmIdService(this);

        String fcmToken = intent.getStringExtra("fcmToken");
        // Null when the work came from enqueueIfNeeded.
        if (fcmToken == null) {
            fcmToken = getStoredToken();
        }

        // If no token could be obtained, neither registration nor topic sync runs.
        if (fcmToken != null) {
            userSession.setLocale(fcmToken);
            saveToken(fcmToken);
            sessionTracker.syncTopics();
        }
    }
}
