/*
 * Static factory that forwards the router, topic and parser to AppConfig.createNotification, where
 * the config's prefix is added. It throws through Dagger's Preconditions if the resulting
 * AppUpdatePushHandler is null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.push2.handlers.AppUpdatePushHandler;
import app.push2.handlers.PushTopic;
import push.dispatch.PushRouter;
import pl.brilevio.gcm.notifications.v2.PushDataParser;

public abstract class NotificationProvider implements Factory {
    public static AppUpdatePushHandler provide(AppConfig appConfig, PushRouter pushRouter, PushTopic topic, PushDataParser pushDataParser) {
        return (AppUpdatePushHandler) Preconditions.checkNotNullFromProvides(appConfig.createNotification(pushRouter, topic, pushDataParser));
    }
}
