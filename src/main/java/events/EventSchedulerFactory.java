/*
 * Dagger factory that builds an EventScheduler from seven providers, calling each provider's get
 * once per build. It keeps no instance, so every get() returns a new scheduler, each with its own
 * lock.
 */
package events;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.JsonSerializer;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.analytics.Analytics;
import cloud.priravo.sdk.location.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications.NotificationManager;

/**
 * Builds a new EventScheduler on each get(); SdkComponent keeps one in a DoubleCheck.
 */
public final class EventSchedulerFactory implements Factory<EventScheduler> {
    /**
     * The providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider<Analytics> analytics;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<NotificationManager> notificationManager;
    private final Provider<SharedPreferences> preferences;
    private final Provider<JsonSerializer> jsonSerializer;
    private final Provider<Context> context;
    private final Provider<ProxiSdkSettings> settings;

    public EventSchedulerFactory(Provider<Analytics> analytics, Provider<LocationProvider> locationProvider, Provider<NotificationManager> notificationManager, Provider<SharedPreferences> preferences, Provider<JsonSerializer> jsonSerializer, Provider<Context> context, Provider<ProxiSdkSettings> settings) {
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        this.notificationManager = notificationManager;
        this.preferences = preferences;
        this.jsonSerializer = jsonSerializer;
        this.context = context;
        this.settings = settings;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static EventSchedulerFactory create(Provider<Analytics> analytics, Provider<LocationProvider> locationProvider, Provider<NotificationManager> notificationManager, Provider<SharedPreferences> preferences, Provider<JsonSerializer> jsonSerializer, Provider<Context> context, Provider<ProxiSdkSettings> settings) {
        return new EventSchedulerFactory(analytics, locationProvider, notificationManager, preferences, jsonSerializer, context, settings);
    }

    @Override
    public EventScheduler get() {
        // The arguments follow the EventScheduler constructor order: analytics, location provider,
        // notification manager, preferences, JSON serializer, context, settings. Since every type
        // differs, a mismatch would not compile.
        return new EventScheduler(analytics.get(), locationProvider.get(), notificationManager.get(), preferences.get(), jsonSerializer.get(), context.get(), settings.get());
    }
}
