/*
 * Static factory returning AppConfig.createSettings()'s PushGuard; Dagger's Preconditions throws
 * if that method returns null.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.push2.handlers.PushGuard;

public abstract class SettingsProvider implements Factory {
    public static PushGuard provide(AppConfig appConfig) {
        return (PushGuard) Preconditions.checkNotNullFromProvides(appConfig.createSettings());
    }
}
