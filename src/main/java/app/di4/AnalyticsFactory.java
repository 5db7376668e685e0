/*
 * Builds an Analytics instance for the dependency graph by pulling seven dependencies from their
 * providers and passing them, with the AppModule, to AppModule.createAnalytics. get() resolves
 * every provider again on each call and keeps no instance. Any reuse of the result therefore has
 * to come from how this factory is wrapped, not from this class. The static provideAnalytics runs
 * the same construction with already-resolved values and rejects a null result.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.analytics.Analytics;
import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import com.google.gson.Gson;

public final class AnalyticsFactory implements dagger.internal.Factory {

    /**
     * The module whose createAnalytics method does the actual construction.
     */
    private final AppModule module;
    /**
     * These providers are raw types, so get() casts each value to its parameter type. A provider
     * that hands back another type fails there with ClassCastException.
     */
    private final javax.inject.Provider transportProvider;
    private final javax.inject.Provider clockProvider;
    private final javax.inject.Provider handlerManagerProvider;
    private final javax.inject.Provider preferencesProvider;
    private final javax.inject.Provider gsonProvider;
    private final javax.inject.Provider databaseProvider;
    private final javax.inject.Provider contextProvider;

    public AnalyticsFactory(AppModule module, javax.inject.Provider transportProvider, javax.inject.Provider clockProvider, javax.inject.Provider handlerManagerProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider gsonProvider, javax.inject.Provider databaseProvider, javax.inject.Provider contextProvider) {
        this.module = module;
        this.transportProvider = transportProvider;
        this.clockProvider = clockProvider;
        this.handlerManagerProvider = handlerManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static creator that does the same as the constructor.
     */
    public static AnalyticsFactory create(AppModule module, javax.inject.Provider transportProvider, javax.inject.Provider clockProvider, javax.inject.Provider handlerManagerProvider, javax.inject.Provider preferencesProvider, javax.inject.Provider gsonProvider, javax.inject.Provider databaseProvider, javax.inject.Provider contextProvider) {
        return new AnalyticsFactory(module, transportProvider, clockProvider, handlerManagerProvider, preferencesProvider, gsonProvider, databaseProvider, contextProvider);
    }

    /**
     * Passes the result through checkNotNull, which throws NullPointerException with the given
     * message if createAnalytics returns null. As shown, createAnalytics always builds a new
     * Analytics.
     */
    public static Analytics provideAnalytics(AppModule module, Transport transport, Clock clock, HandlerManager handlerManager, SharedPreferences prefs, Gson gson, AnalyticsDatabase analyticsDatabase, Context context) {
        return (Analytics) dagger.internal.Preconditions.checkNotNull(
                module.createAnalytics(
                        transport,
                        clock,
                        handlerManager,
                        prefs,
                        gson,
                        analyticsDatabase,
                        context
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Analytics get() {
        // Java evaluates the arguments left to right, so the providers are called in this order.
        // If one of them throws, the build stops before the module is reached.
        return provideAnalytics(
                module,
                (Transport) transportProvider.get(),
                (Clock) clockProvider.get(),
                (HandlerManager) handlerManagerProvider.get(),
                (SharedPreferences) preferencesProvider.get(),
                (Gson) gsonProvider.get(),
                (AnalyticsDatabase) databaseProvider.get(),
                (Context) contextProvider.get()
        );
    }
}
