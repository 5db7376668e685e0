package app.di5;

import N5.c_2;
import N5.e_2;
import app.notify.NewOffersIntentFactory;

public abstract class PreferencesProvider implements c_2 {
    /**
     * Delegates to AppConfig.createPreferences(), so each call gives a new factory.
     */
    public static NewOffersIntentFactory provide(AppConfig appConfig) {
        return (NewOffersIntentFactory) e_2.f(appConfig.createPreferences());
    }
}
