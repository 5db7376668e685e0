/*
 * Reads the current LocationPrivilege once and pushes it to two recipients:
 * ProxiCloudPermissionStateUpdater, which turns it into a platform code, and
 * UserParamsLocationUpdater, which turns it into profile parameters.
 */
package app.location.permission;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionStateUpdater {
    private final PermissionStateProvider permissionsChecker;
    private final ProxiCloudPermissionStateUpdater proxiCloudUpdater;
    private final UserParamsLocationUpdater cleverTapUpdater;

    public LocationPermissionStateUpdater(PermissionStateProvider permissionsChecker, ProxiCloudPermissionStateUpdater proxiCloudPermissionStateUpdater, UserParamsLocationUpdater cleverTapPermissionStateUpdater) {
        Intrinsics.checkNotNullParameter(permissionsChecker, "permissionsChecker");
        Intrinsics.checkNotNullParameter(proxiCloudPermissionStateUpdater, "proxiCloudPermissionStateUpdater");
        Intrinsics.checkNotNullParameter(cleverTapPermissionStateUpdater, "cleverTapPermissionStateUpdater");
        this.permissionsChecker = permissionsChecker;
        this.proxiCloudUpdater = proxiCloudPermissionStateUpdater;
        this.cleverTapUpdater = cleverTapPermissionStateUpdater;
    }

    public final void updateState() {
        // The state is read a single time, so both recipients receive the same value. They are
        // called in order, so an exception from the first recipient means the second is never
        // updated.
        LocationPrivilege privilege = permissionsChecker.getPermissionState();
        proxiCloudUpdater.updatePermissionState(privilege);
        cleverTapUpdater.update(privilege);
    }
}
