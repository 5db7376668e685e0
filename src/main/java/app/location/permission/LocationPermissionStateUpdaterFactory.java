/*
 * Dagger factory for LocationPermissionStateUpdater. Its providers are taken by position: the
 * PermissionStateProvider source, then the ProxiCloudPermissionStateUpdater source, then the
 * UserParamsLocationUpdater source.
 */
package app.location.permission;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationPermissionStateUpdaterFactory implements Factory {
    private final Provider permissionStateProviderSource;
    private final Provider proxiCloudUpdaterSource;
    private final Provider cleverTapUpdaterSource;

    public LocationPermissionStateUpdaterFactory(Provider provider, Provider updater, Provider cleverTapUpdater) {
        permissionStateProviderSource = provider;
        proxiCloudUpdaterSource = updater;
        cleverTapUpdaterSource = cleverTapUpdater;
    }

    public static LocationPermissionStateUpdaterFactory create(Provider checker, Provider proxiCloudUpdater, Provider cleverTapUpdater) {
        return new LocationPermissionStateUpdaterFactory(checker, proxiCloudUpdater, cleverTapUpdater);
    }

    public static LocationPermissionStateUpdater provide(PermissionStateProvider checker, ProxiCloudPermissionStateUpdater proxiCloudUpdater, UserParamsLocationUpdater cleverTapUpdater) {
        return new LocationPermissionStateUpdater(checker, proxiCloudUpdater, cleverTapUpdater);
    }

    @Override
    public LocationPermissionStateUpdater get() {
        // Every get() reads all three providers and builds a new updater. A provider yielding the
        // wrong type fails at its cast with ClassCastException before any updater is constructed.
        return provide((PermissionStateProvider) permissionStateProviderSource.get(), (ProxiCloudPermissionStateUpdater) proxiCloudUpdaterSource.get(), (UserParamsLocationUpdater) cleverTapUpdaterSource.get());
    }
}
