/*
 * Chooses which provider answers the location permission query, based on
 * LocationHandler.isApi29OrAbove(). The result is the chosen provider's LocationPrivilege, passed
 * through unchanged.
 */
package app.location.permission;

import kotlin.jvm.internal.Intrinsics;
import system.LocationHandler;

public final class PermissionStateProvider {
    private final LocationHandler versionValidator;
    private final LocationPermissionStateProvider foregroundAndBackgroundProvider;
    private final ForegroundOnlyPermissionStateProvider foregroundOnlyProvider;

    public PermissionStateProvider(LocationHandler versionValidator, LocationPermissionStateProvider permissionsCheckerForApi29AndOver, ForegroundOnlyPermissionStateProvider permissionsCheckerForApiUnder29) {
        Intrinsics.checkNotNullParameter(versionValidator, "versionValidator");
        Intrinsics.checkNotNullParameter(permissionsCheckerForApi29AndOver, "permissionsCheckerForApi29AndOver");
        Intrinsics.checkNotNullParameter(permissionsCheckerForApiUnder29, "permissionsCheckerForApiUnder29");
        this.versionValidator = versionValidator;
        this.foregroundAndBackgroundProvider = permissionsCheckerForApi29AndOver;
        this.foregroundOnlyProvider = permissionsCheckerForApiUnder29;
    }

    public final LocationPrivilege getPermissionState() {
        // When isApi29OrAbove() is true, LocationPermissionStateProvider answers and any of the
        // three levels can come back. Otherwise ForegroundOnlyPermissionStateProvider answers and
        // only FOREGROUND_AND_BACKGROUND or NONE is possible. The version is checked again on
        // every call rather than cached.
        return versionValidator.isApi29OrAbove() ? foregroundAndBackgroundProvider.getPermissionState() : foregroundOnlyProvider.getPermissionState();
    }
}
