/*
 * Dagger factory that exposes the component's primary Provider, the fourth-to-last constructor
 * argument's partner stored as primaryProvider.
 */
package app.perf.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.inject.Provider;

public final class PrimaryProviderFactory implements Factory {
    private final PerfComponent component;

    public PrimaryProviderFactory(PerfComponent transport) {
        component = transport;
    }

    public static PrimaryProviderFactory create(PerfComponent transport) {
        return new PrimaryProviderFactory(transport);
    }

    public static Provider providePrimaryProvider(PerfComponent transport) {
        // Throws NullPointerException with this message when the component was built with a null
        // primary provider.
        return (Provider) Preconditions.checkNotNull(transport.getPrimaryProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider get() {
        return providePrimaryProvider(component);
    }
}
