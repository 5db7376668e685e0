/*
 * Turns the foreground location check into a LocationPrivilege, using a PermissionsChecker and a
 * ForegroundLocationChecker that are both supplied at construction.
 */
package app.location.permission;

import kotlin.jvm.internal.Intrinsics;
import system.PermissionsChecker;

public final class ForegroundOnlyPermissionStateProvider {
    private final PermissionsChecker permissionsChecker;
    private final ForegroundLocationChecker foregroundChecker;

    public ForegroundOnlyPermissionStateProvider(PermissionsChecker permissionsChecker, ForegroundLocationChecker foregroundLocationPermissionsChecker) {
        Intrinsics.checkNotNullParameter(permissionsChecker, "permissionsChecker");
        Intrinsics.checkNotNullParameter(foregroundLocationPermissionsChecker, "foregroundLocationPermissionsChecker");
        this.permissionsChecker = permissionsChecker;
        foregroundChecker = foregroundLocationPermissionsChecker;
    }

    public final LocationPrivilege getPermissionState() {
        // There are two outcomes only. Granted foreground permissions map to
        // FOREGROUND_AND_BACKGROUND and anything else maps to NONE. FOREGROUND is never returned,
        // and no background permission is queried.
        return foregroundChecker.isGranted(permissionsChecker) ? LocationPrivilege.FOREGROUND_AND_BACKGROUND : LocationPrivilege.NONE;
    }
}
