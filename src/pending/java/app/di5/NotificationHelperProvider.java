package app.di5;

import N5.c_2;
import N5.e_2;
import pl.brilevio.gcm.notifications.v2.PushDataParser;

public abstract class NotificationHelperProvider implements c_2 {
    /**
     * Delegates to AppConfig.createNotificationHelper(), so each call gives a new parser.
     */
    public static PushDataParser provide(AppConfig appConfig) {
        return (PushDataParser) e_2.f(appConfig.createNotificationHelper());
    }
}
