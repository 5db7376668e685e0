package app.analytics2;

import N5.c_2;
import p6.a_2;

public final class CleverTapProfileUpdaterProvider implements c_2 {

    private final a_2 provider;

    public CleverTapProfileUpdaterProvider(a_2 provider) {
        this.provider = provider;
    }

    public static CleverTapProfileUpdaterProvider create(a_2 provider) {
        return new CleverTapProfileUpdaterProvider(provider);
    }

    public static CleverTapProfileUpdater createProfileUpdater(ProfileSession profileSession) {
        return new CleverTapProfileUpdater(profileSession);
    }

    @Override
    public CleverTapProfileUpdater get() {
        // Each call builds a new updater; the wrapped provider's value is cast, so it must supply
        // a ProfileSession.
        return createProfileUpdater((ProfileSession) provider.get());
    }
}
