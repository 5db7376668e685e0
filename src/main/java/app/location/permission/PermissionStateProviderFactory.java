/*
 * Dagger factory for PermissionStateProvider. Its three providers are taken by position: the
 * LocationHandler source, then the LocationPermissionStateProvider source, then the
 * ForegroundOnlyPermissionStateProvider source.
 */
package app.location.permission;

import dagger.internal.Factory;
import javax.inject.Provider;
import system.LocationHandler;

public final class PermissionStateProviderFactory implements Factory {
    private final Provider versionValidatorSource;
    private final Provider permissionsCheckerForApi29AndOverSource;
    private final Provider permissionsCheckerForApiUnder29Source;

    public PermissionStateProviderFactory(Provider handler, Provider checker, Provider permissionsChecker) {
        versionValidatorSource = handler;
        permissionsCheckerForApi29AndOverSource = checker;
        permissionsCheckerForApiUnder29Source = permissionsChecker;
    }

    public static PermissionStateProviderFactory create(Provider handler, Provider checker, Provider permissionsChecker) {
        return new PermissionStateProviderFactory(handler, checker, permissionsChecker);
    }

    public static PermissionStateProvider provide(LocationHandler handler, LocationPermissionStateProvider checker, ForegroundOnlyPermissionStateProvider permissionsChecker) {
        return new PermissionStateProvider(handler, checker, permissionsChecker);
    }

    @Override
    public PermissionStateProvider get() {
        // All three providers are read on each get(), so every call builds a new
        // PermissionStateProvider. Swapping the second and third providers fails at the casts with
        // ClassCastException.
        return provide((LocationHandler) versionValidatorSource.get(), (LocationPermissionStateProvider) permissionsCheckerForApi29AndOverSource.get(), (ForegroundOnlyPermissionStateProvider) permissionsCheckerForApiUnder29Source.get());
    }
}
