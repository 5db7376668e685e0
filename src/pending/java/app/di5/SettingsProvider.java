package app.di5;

import N5.c_2;
import N5.e_2;
import app.push2.handlers.PushGuard;

public abstract class SettingsProvider implements c_2 {
    /**
     * Delegates to AppConfig.createSettings(). Each call gives a new guard, so callers must share
     * one result.
     */
    public static PushGuard provide(AppConfig appConfig) {
        return (PushGuard) e_2.f(appConfig.createSettings());
    }
}
