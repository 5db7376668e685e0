/*
 * Supplies the LastLocationTimestampUpdater by resolving the shared-prefs storage and a Clock and
 * passing them to the static StorageModule.provideEventDispatcher. That method wraps the storage
 * in LastLocationFields and pairs it with the clock. Because the module method is static, this
 * factory holds no module instance.
 */
package app.di3;

import app.location.permission.LastLocationTimestampUpdater;
import app.storage.SharedPrefsStorage;
import app.clock.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideEventDispatcher(SharedPrefsStorage, Clock)}.
 *
 * @see StorageModule#provideEventDispatcher(SharedPrefsStorage, Clock)
 */
public final class EventDispatcherFactory implements Factory<LastLocationTimestampUpdater> {
    private final Provider<SharedPrefsStorage> prefsStorageProvider;

    /**
     * Provider of the Clock handed to the updater as its time source.
     */
    private final Provider<Clock> sourceProvider;

    public EventDispatcherFactory(Provider<SharedPrefsStorage> prefsStorageProvider,
        Provider<Clock> sourceProvider) {
        this.prefsStorageProvider = prefsStorageProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Each call resolves both providers and builds a new LastLocationFields and updater pair.
     */
    @Override
    public LastLocationTimestampUpdater get() {
        return provideEventDispatcherInstance(prefsStorageProvider.get(), sourceProvider.get());
    }

    public static EventDispatcherFactory create(Provider<SharedPrefsStorage> prefsStorageProvider,
        Provider<Clock> sourceProvider) {
        return new EventDispatcherFactory(prefsStorageProvider, sourceProvider);
    }

    public static LastLocationTimestampUpdater provideEventDispatcherInstance(
        SharedPrefsStorage prefsStorage, Clock eventSource) {
        return Preconditions.checkNotNullFromProvides(StorageModule.provideEventDispatcher(prefsStorage, eventSource));
    }
}
