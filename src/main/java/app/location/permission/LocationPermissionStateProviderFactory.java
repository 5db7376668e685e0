/*
 * Dagger factory that assembles LocationPermissionStateProvider from three injected providers. The
 * constructor and create() arguments are taken by position: first the PermissionsChecker source,
 * then the foreground checker source, then the background checker source.
 */
package app.location.permission;

import dagger.internal.Factory;
import javax.inject.Provider;
import system.PermissionsChecker;

public final class LocationPermissionStateProviderFactory implements Factory {
    private final Provider permissionsCheckerSource;
    private final Provider foregroundCheckerSource;
    private final Provider backgroundCheckerSource;

    public LocationPermissionStateProviderFactory(Provider labelProvider, Provider scorer, Provider offerProvider) {
        permissionsCheckerSource = labelProvider;
        foregroundCheckerSource = scorer;
        backgroundCheckerSource = offerProvider;
    }

    public static LocationPermissionStateProviderFactory create(Provider wrapper, Provider provider, Provider showParamsProvider) {
        return new LocationPermissionStateProviderFactory(wrapper, provider, showParamsProvider);
    }

    public static LocationPermissionStateProvider provide(PermissionsChecker checker, ForegroundLocationChecker foregroundLocationPermissionsChecker, BackgroundLocationChecker backgroundLocationPermissionsChecker) {
        return new LocationPermissionStateProvider(checker, foregroundLocationPermissionsChecker, backgroundLocationPermissionsChecker);
    }

    @Override
    public LocationPermissionStateProvider get() {
        // Each get() pulls all three providers afresh and builds a new instance. A provider that
        // yields the wrong type fails at its cast with ClassCastException.
        return provide((PermissionsChecker) permissionsCheckerSource.get(), (ForegroundLocationChecker) foregroundCheckerSource.get(), (BackgroundLocationChecker) backgroundCheckerSource.get());
    }
}
