/*
 * Dagger factory that exposes the component's secondary Provider, the last constructor argument.
 */
package app.perf.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.inject.Provider;

public final class SecondaryProviderFactory implements Factory {
    private final PerfComponent component;

    public SecondaryProviderFactory(PerfComponent transport) {
        component = transport;
    }

    public static SecondaryProviderFactory create(PerfComponent transport) {
        return new SecondaryProviderFactory(transport);
    }

    public static Provider provideSecondaryProvider(PerfComponent transport) {
        // Throws NullPointerException with this message when the component was built with a null
        // secondary provider.
        return (Provider) Preconditions.checkNotNull(transport.getSecondaryProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider get() {
        return provideSecondaryProvider(component);
    }
}
