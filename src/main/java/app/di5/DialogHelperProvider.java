/*
 * Static factory returning AppConfig.createDialogHelper()'s NewOffersAlarmScheduler, throwing
 * through Dagger's Preconditions if that method returns null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notify.NewOffersAlarmScheduler;

public abstract class DialogHelperProvider implements Factory {
    public static NewOffersAlarmScheduler provide(AppConfig appConfig) {
        return (NewOffersAlarmScheduler) Preconditions.checkNotNullFromProvides(appConfig.createDialogHelper());
    }
}
