/*
 * Dagger factory that builds ForegroundOnlyPermissionStateProvider from two injected providers,
 * taken in order: the first yields a PermissionsChecker and the second a
 * ForegroundLocationChecker.
 */
package app.location.permission;

import dagger.internal.Factory;
import javax.inject.Provider;
import system.PermissionsChecker;

public final class ForegroundOnlyPermissionStateProviderFactory implements Factory {
    private final Provider permissionsCheckerSource;
    private final Provider foregroundCheckerSource;

    public ForegroundOnlyPermissionStateProviderFactory(Provider checker, Provider checker2) {
        permissionsCheckerSource = checker;
        foregroundCheckerSource = checker2;
    }

    public static ForegroundOnlyPermissionStateProviderFactory create(Provider checker, Provider checker2) {
        return new ForegroundOnlyPermissionStateProviderFactory(checker, checker2);
    }

    public static ForegroundOnlyPermissionStateProvider provide(PermissionsChecker checker, ForegroundLocationChecker foregroundLocationPermissionsChecker) {
        return new ForegroundOnlyPermissionStateProvider(checker, foregroundLocationPermissionsChecker);
    }

    @Override
    public ForegroundOnlyPermissionStateProvider get() {
        // Both providers are read on every get(), so each call returns a new instance. The casts
        // throw ClassCastException if a provider yields the wrong type, for example when the two
        // are passed in swapped order.
        return provide((PermissionsChecker) permissionsCheckerSource.get(), (ForegroundLocationChecker) foregroundCheckerSource.get());
    }
}
