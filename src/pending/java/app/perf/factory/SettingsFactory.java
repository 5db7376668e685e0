package app.perf.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import events.EventEncoder;

public final class SettingsFactory implements Factory {
    private final PerfComponent component;

    public SettingsFactory(PerfComponent storage) {
        component = storage;
    }

    public static SettingsFactory create(PerfComponent storage) {
        return new SettingsFactory(storage);
    }

    public static EventEncoder provideSettings(PerfComponent storage) {
        // The constructor accepts null, so a missing encoder first surfaces here as a
        // NullPointerException.
        return (EventEncoder) Preconditions.checkNotNull(storage.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Delegates on each call; nothing is cached.
     */
    @Override
    public EventEncoder get() {
        return provideSettings(component);
    }
}
