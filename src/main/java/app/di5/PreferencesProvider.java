/*
 * Static factory returning AppConfig.createPreferences()'s NewOffersIntentFactory, throwing
 * through Dagger's Preconditions if that method returns null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notify.NewOffersIntentFactory;

public abstract class PreferencesProvider implements Factory {
    public static NewOffersIntentFactory provide(AppConfig appConfig) {
        return (NewOffersIntentFactory) Preconditions.checkNotNullFromProvides(appConfig.createPreferences());
    }
}
