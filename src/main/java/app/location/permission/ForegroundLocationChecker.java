/*
 * Reports whether foreground location access is granted by passing the coarse and fine location
 * permissions together in one list to PermissionsChecker.hasPermissions, and returns that call's
 * answer for the pair.
 */
package app.location.permission;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import system.PermissionsChecker;

public final class ForegroundLocationChecker {

    public final boolean isGranted(PermissionsChecker permissionsChecker) {
        Intrinsics.checkNotNullParameter(permissionsChecker, "permissionsChecker");
        return permissionsChecker.hasPermissions(CollectionsKt.listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"));
    }
}
