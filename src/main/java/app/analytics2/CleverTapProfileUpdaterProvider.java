/*
 * Dagger factory that builds a CleverTapProfileUpdater from the ProfileSession its Provider
 * supplies; each get call makes a new updater.
 */
package app.analytics2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CleverTapProfileUpdaterProvider implements Factory {

    private final Provider provider;

    public CleverTapProfileUpdaterProvider(Provider provider) {
        this.provider = provider;
    }

    public static CleverTapProfileUpdaterProvider create(Provider provider) {
        return new CleverTapProfileUpdaterProvider(provider);
    }

    public static CleverTapProfileUpdater createProfileUpdater(ProfileSession profileSession) {
        return new CleverTapProfileUpdater(profileSession);
    }

    @Override
    public CleverTapProfileUpdater get() {
        // The raw Provider is cast to ProfileSession, so any other supplied type fails here with a
        // ClassCastException.
        return createProfileUpdater((ProfileSession) provider.get());
    }
}
