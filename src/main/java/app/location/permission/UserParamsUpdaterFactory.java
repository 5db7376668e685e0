/*
 * Dagger factory for UserParamsLocationUpdater. The first provider must yield a
 * CleverTapProfileUpdater and the second a LocationStateParamsConverter.
 */
package app.location.permission;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics2.CleverTapProfileUpdater;

public final class UserParamsUpdaterFactory implements Factory {
    private final Provider updaterProvider;
    private final Provider converterProvider;

    public UserParamsUpdaterFactory(Provider manager, Provider converter) {
        updaterProvider = manager;
        converterProvider = converter;
    }

    public static UserParamsUpdaterFactory create(Provider manager, Provider converter) {
        return new UserParamsUpdaterFactory(manager, converter);
    }

    public static UserParamsLocationUpdater provide(CleverTapProfileUpdater manager, LocationStateParamsConverter converter) {
        return new UserParamsLocationUpdater(manager, converter);
    }

    @Override
    public UserParamsLocationUpdater get() {
        // Both providers are read on every get(), so each call builds a new updater. A provider
        // yielding the wrong type fails at its cast.
        return provide((CleverTapProfileUpdater) updaterProvider.get(), (LocationStateParamsConverter) converterProvider.get());
    }
}
