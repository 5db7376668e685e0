/*
 * Reads the versionName of the running app's own package from PackageManager, and returns an empty
 * string if that lookup fails.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

public abstract class AppInfo {

    @NotNull
    public static final String getVersionName(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Stays empty when getPackageInfo throws NameNotFoundException; flags 0 asks for no
        // optional package data.
        String result = "";
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
            result = versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }
}
