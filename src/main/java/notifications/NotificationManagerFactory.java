/*
 * Dagger factory for NotificationManager. It holds one provider per constructor argument and asks
 * each for its value only when get() is called. Each call builds a fresh manager, and no instance
 * is kept here.
 */
package notifications;

import android.content.Context;
import android.content.SharedPreferences;

import app.platform.MobileServices;

import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NotificationManager on each get(); SdkComponent keeps one in a DoubleCheck.
 */
public final class NotificationManagerFactory implements Factory<NotificationManager> {
    /**
     * Each provider is stored and read at get() time, so a dependency is obtained on every
     * construction, not when the factory is made.
     */
    private final Provider<Context> contextProvider;
    private final Provider<MobileServices> mobileServicesProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Transport> transportProvider;

    public NotificationManagerFactory(Provider<Context> contextProvider, Provider<MobileServices> mobileServicesProvider, Provider<SharedPreferences> preferencesProvider, Provider<Transport> transportProvider) {
        this.contextProvider = contextProvider;
        this.mobileServicesProvider = mobileServicesProvider;
        this.preferencesProvider = preferencesProvider;
        this.transportProvider = transportProvider;
    }

    /**
     * Builds the same factory as the constructor; it is the static entry point the component
     * calls.
     */
    public static NotificationManagerFactory create(Provider<Context> contextProvider, Provider<MobileServices> mobileServicesProvider, Provider<SharedPreferences> preferencesProvider, Provider<Transport> transportProvider) {
        return new NotificationManagerFactory(contextProvider, mobileServicesProvider, preferencesProvider, transportProvider);
    }

    @Override
    public NotificationManager get() {
        // The providers are passed in the constructor's order: context, mobile services,
        // preferences, transport.
        return new NotificationManager(contextProvider.get(), mobileServicesProvider.get(), preferencesProvider.get(), transportProvider.get());
    }
}
