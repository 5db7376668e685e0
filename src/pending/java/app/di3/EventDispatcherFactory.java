package app.di3;

import app.location.permission.LastLocationTimestampUpdater;
import app.storage.SharedPrefsStorage;
import events.EventSource;
import N5.c_2;
import N5.e_2;
import p6.a_2;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideEventDispatcher(SharedPrefsStorage, EventSource)}.
 *
 * @see StorageModule#provideEventDispatcher(SharedPrefsStorage, EventSource)
 */
public final class EventDispatcherFactory implements c_2<LastLocationTimestampUpdater> {
    /**
     * Holds no module because StorageModule.provideEventDispatcher is static; only the two
     * dependency providers are kept.
     */
    private final a_2<SharedPrefsStorage> prefsStorageProvider;

    private final a_2<EventSource> sourceProvider;

    public EventDispatcherFactory(a_2<SharedPrefsStorage> prefsStorageProvider,
        a_2<EventSource> sourceProvider) {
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

    public static EventDispatcherFactory create(a_2<SharedPrefsStorage> prefsStorageProvider,
        a_2<EventSource> sourceProvider) {
        return new EventDispatcherFactory(prefsStorageProvider, sourceProvider);
    }

    /**
     * Static route for callers already holding the storage and the event source.
     */
    public static LastLocationTimestampUpdater provideEventDispatcherInstance(
        SharedPrefsStorage prefsStorage, EventSource eventSource) {
        return e_2.f(StorageModule.provideEventDispatcher(prefsStorage, eventSource));
    }
}
