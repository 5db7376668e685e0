/*
 * Forwards a location access level to the ProxiPlatform object as an integer code through
 * requestPermission, once per call to updatePermissionState.
 */
package app.location.permission;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ProxiCloudPermissionStateUpdater {
    private final cloud.priravo.ProxiPlatform proxiCloudSdk;

    public ProxiCloudPermissionStateUpdater(cloud.priravo.ProxiPlatform proxiCloudSdk) {
        Intrinsics.checkNotNullParameter(proxiCloudSdk, "proxiCloudSdk");
        this.proxiCloudSdk = proxiCloudSdk;
    }

    private final int toProxiCode(LocationPrivilege privilege) {
        return switch (privilege) {
            // FOREGROUND_AND_BACKGROUND and FOREGROUND share code 107, so the platform receives
            // the same value for both. NONE maps to 106.
            case FOREGROUND_AND_BACKGROUND, FOREGROUND -> 107;
            case NONE -> 106;
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    public final void updatePermissionState(LocationPrivilege permissionsState) {
        Intrinsics.checkNotNullParameter(permissionsState, "permissionsState");
        this.proxiCloudSdk.requestPermission(toProxiCode(permissionsState));
    }
}
