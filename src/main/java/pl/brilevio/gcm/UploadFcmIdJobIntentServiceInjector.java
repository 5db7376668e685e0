/*
 * Static setters that fill the package-private dependency fields of UploadFcmIdJobIntentService,
 * one field each. The service calls its component's injectUploadFcmIdService before it reads these
 * fields. A field that is never set stays null, and onHandleWork uses every one of them once a
 * token is found.
 */
package pl.brilevio.gcm;

import app.core.UserSession;
import app.install.FcmTokenProvider;
import app.push.PushRegistrar;
import app.topic.TopicSubscriptions;

public abstract class UploadFcmIdJobIntentServiceInjector {
    public static void injectTokenUpdater(UploadFcmIdJobIntentService target, TokenUpdater tokenUpdater) {
        target.tokenUpdater = tokenUpdater;
    }

    public static void injectTokenStore(UploadFcmIdJobIntentService target, PushRegistrar tokenStore) {
        target.tokenStore = tokenStore;
    }

    public static void injectFcmTokenProvider(UploadFcmIdJobIntentService target, FcmTokenProvider fcmTokenProvider) {
        target.fcmTokenProvider = fcmTokenProvider;
    }

    public static void injectSessionTracker(UploadFcmIdJobIntentService target, TopicSubscriptions sessionTracker) {
        target.sessionTracker = sessionTracker;
    }

    public static void injectUserSession(UploadFcmIdJobIntentService target, UserSession userSession) {
        target.userSession = userSession;
    }
}
