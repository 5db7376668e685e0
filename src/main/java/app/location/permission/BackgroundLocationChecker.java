/*
 * Reports whether the background-location runtime permission is granted, by asking the given
 * PermissionsChecker about a one-element list that holds only that permission.
 */
package app.location.permission;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import system.PermissionsChecker;

public final class BackgroundLocationChecker {

    public final boolean isGranted(PermissionsChecker permissionsChecker) {
        Intrinsics.checkNotNullParameter(permissionsChecker, "permissionsChecker");
        return permissionsChecker.hasPermissions(CollectionsKt.listOf("android.permission.ACCESS_BACKGROUND_LOCATION"));
    }
}
