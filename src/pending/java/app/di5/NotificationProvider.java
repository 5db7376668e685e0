package app.di5;

import N5.c_2;
import N5.e_2;
import app.push2.handlers.AppUpdatePushHandler;
import app.push2.handlers.PushTopic;
import push.dispatch.PushRouter;
import pl.brilevio.gcm.notifications.v2.PushDataParser;

public abstract class NotificationProvider implements c_2 {
    /**
     * Passes the router, topic and parser straight through. AppConfig supplies the prefix.
     */
    public static AppUpdatePushHandler provide(AppConfig appConfig, PushRouter pushRouter, PushTopic topic, PushDataParser pushDataParser) {
        return (AppUpdatePushHandler) e_2.f(appConfig.createNotification(pushRouter, topic, pushDataParser));
    }
}
