/*
 * Combines the foreground and background permission checks into one LocationPrivilege. Both
 * checkers query the same PermissionsChecker that is injected at construction.
 */
package app.location.permission;

import kotlin.jvm.internal.Intrinsics;
import system.PermissionsChecker;

public final class LocationPermissionStateProvider {
    private final PermissionsChecker permissionsChecker;
    private final ForegroundLocationChecker foregroundChecker;
    private final BackgroundLocationChecker backgroundChecker;

    public LocationPermissionStateProvider(PermissionsChecker permissionsChecker, ForegroundLocationChecker foregroundLocationPermissionsChecker, BackgroundLocationChecker backgroundLocationPermissionsChecker) {
        Intrinsics.checkNotNullParameter(permissionsChecker, "permissionsChecker");
        Intrinsics.checkNotNullParameter(foregroundLocationPermissionsChecker, "foregroundLocationPermissionsChecker");
        Intrinsics.checkNotNullParameter(backgroundLocationPermissionsChecker, "backgroundLocationPermissionsChecker");
        this.permissionsChecker = permissionsChecker;
        foregroundChecker = foregroundLocationPermissionsChecker;
        backgroundChecker = backgroundLocationPermissionsChecker;
    }

    public final LocationPrivilege getPermissionState() {
        // Both checks run on every call, even when foreground access is denied, because each
        // result is stored before any branch is taken.
        boolean foregroundGranted = foregroundChecker.isGranted(permissionsChecker);
        boolean backgroundGranted = backgroundChecker.isGranted(permissionsChecker);
        // Trace: foreground true with background true gives FOREGROUND_AND_BACKGROUND, foreground
        // true with background false gives FOREGROUND, and foreground false gives NONE whatever
        // the background result. Background access alone therefore never raises the level.
        if (foregroundGranted && backgroundGranted) {
            return LocationPrivilege.FOREGROUND_AND_BACKGROUND;
        }
        if (foregroundGranted) {
            return LocationPrivilege.FOREGROUND;
        }
        return LocationPrivilege.NONE;
    }
}
