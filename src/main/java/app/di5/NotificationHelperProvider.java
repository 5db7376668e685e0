/*
 * Static factory returning AppConfig.createNotificationHelper()'s PushDataParser, throwing through
 * Dagger's Preconditions if that method returns null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.brilevio.gcm.notifications.v2.PushDataParser;

public abstract class NotificationHelperProvider implements Factory {
    public static PushDataParser provide(AppConfig appConfig) {
        return (PushDataParser) Preconditions.checkNotNullFromProvides(appConfig.createNotificationHelper());
    }
}
