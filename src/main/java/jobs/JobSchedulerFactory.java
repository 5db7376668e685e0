/*
 * Dagger factory for JobScheduler: it keeps one Provider per constructor argument and resolves
 * them only when get() is called, building a fresh scheduler each time.
 */
package jobs;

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
 * Builds a new JobScheduler on each get(); SdkComponent keeps one in a DoubleCheck.
 */
public final class JobSchedulerFactory implements Factory<JobScheduler> {
    /**
     * The seven providers mirror JobScheduler's constructor parameters, in the same order.
     */
    private final Provider<Analytics> analytics;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<NotificationManager> notificationManager;
    private final Provider<SharedPreferences> preferences;
    private final Provider<Context> context;
    private final Provider<JsonSerializer> jsonSerializer;
    private final Provider<ProxiSdkSettings> settings;

    /**
     * Providers are only stored here; none is called until get(), so building the factory creates
     * no dependency.
     */
    public JobSchedulerFactory(Provider<Analytics> analytics, Provider<LocationProvider> locationProvider, Provider<NotificationManager> notificationManager, Provider<SharedPreferences> preferences, Provider<Context> context, Provider<JsonSerializer> jsonSerializer, Provider<ProxiSdkSettings> settings) {
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        this.notificationManager = notificationManager;
        this.preferences = preferences;
        this.context = context;
        this.jsonSerializer = jsonSerializer;
        this.settings = settings;
    }

    /**
     * Does nothing beyond calling the constructor with the same providers in the same order.
     */
    public static JobSchedulerFactory create(Provider<Analytics> analytics, Provider<LocationProvider> locationProvider, Provider<NotificationManager> notificationManager, Provider<SharedPreferences> preferences, Provider<Context> context, Provider<JsonSerializer> jsonSerializer, Provider<ProxiSdkSettings> settings) {
        return new JobSchedulerFactory(analytics, locationProvider, notificationManager, preferences, context, jsonSerializer, settings);
    }

    @Override
    public JobScheduler get() {
        // Each call asks every provider again, so whether two schedulers share an argument depends
        // on how that provider is scoped; nothing is cached here.
        return new JobScheduler(analytics.get(), locationProvider.get(), notificationManager.get(), preferences.get(), context.get(), jsonSerializer.get(), settings.get());
    }
}
