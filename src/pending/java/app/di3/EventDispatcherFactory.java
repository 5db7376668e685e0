package app.di3;

import app.location.permission.LastLocationTimestampUpdater;
import app.storage.SharedPrefsStorage;
import events.EventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideEventDispatcher(SharedPrefsStorage, EventSource)}.
 *
 * @see StorageModule#provideEventDispatcher(SharedPrefsStorage, EventSource)
 */
public final class EventDispatcherFactory implements Factory<LastLocationTimestampUpdater> {
    /**
     * Holds no module because StorageModule.provideEventDispatcher is static; only the two
     * dependency providers are kept.
     */
    private final Provider<SharedPrefsStorage> prefsStorageProvider;

    private final Provider<EventSource> sourceProvider;

    public EventDispatcherFactory(Provider<SharedPrefsStorage> prefsStorageProvider,
        Provider<EventSource> sourceProvider) {
        this.prefsStorageProvider = prefsStorageProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Both dependencies are fetched on each call, and each call builds a new LastLocationFields
     * and updater.
     */
    @Override
    public LastLocationTimestampUpdater get() {
        return provideEventDispatcherInstance(prefsStorageProvider.get(), sourceProvider.get());
    }

    public static EventDispatcherFactory create(Provider<SharedPrefsStorage> prefsStorageProvider,
        Provider<EventSource> sourceProvider) {
        return new EventDispatcherFactory(prefsStorageProvider, sourceProvider);
    }

    /**
     * Static route for callers already holding the storage and the event source.
     */
    public static LastLocationTimestampUpdater provideEventDispatcherInstance(
        SharedPrefsStorage prefsStorage, EventSource eventSource) {
        return Preconditions.f(StorageModule.provideEventDispatcher(prefsStorage, eventSource));
    }
}
