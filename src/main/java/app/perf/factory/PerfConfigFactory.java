/*
 * Dagger factory that exposes the ConfigResolver obtained through PerfComponent.getPerfConfig.
 */
package app.perf.factory;

import com.google.firebase.perf.config.ConfigResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfConfigFactory implements Factory {
    private final PerfComponent component;

    public PerfConfigFactory(PerfComponent instance) {
        component = instance;
    }

    public static PerfConfigFactory create(PerfComponent instance) {
        return new PerfConfigFactory(instance);
    }

    public static ConfigResolver providePerfConfig(PerfComponent instance) {
        // Throws NullPointerException with the given message if the component returns null.
        // Otherwise the library singleton is passed through.
        return (ConfigResolver) Preconditions.checkNotNull(instance.getPerfConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfigResolver get() {
        return providePerfConfig(component);
    }
}
