package app.di5;

import N5.c_2;
import N5.e_2;
import app.push2.handlers.PushTopic;

/**
 * Delegates to AppConfig.appUpdateTopic(), which gives a new topic each time.
 */
public abstract class AppUpdateTopicProvider implements c_2 {
    public static PushTopic provide(AppConfig appConfig) {
        return (PushTopic) e_2.f(appConfig.appUpdateTopic());
    }
}
