package app.di5;

import N5.c_2;
import N5.e_2;
import app.notify.NewOffersAlarmScheduler;

public abstract class DialogHelperProvider implements c_2 {
    /**
     * Delegates to AppConfig.createDialogHelper(), so each call gives a new scheduler.
     */
    public static NewOffersAlarmScheduler provide(AppConfig appConfig) {
        return (NewOffersAlarmScheduler) e_2.f(appConfig.createDialogHelper());
    }
}
