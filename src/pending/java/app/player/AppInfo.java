package app.player;

import F6.n_2;

import android.content.Context;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

/**
 * Helper for reading this app's package metadata.
 */
public abstract class AppInfo {

    @NotNull
    public static final String getVersionName(@NotNull Context context) {
        n_2.f(context, "context");
        String result = "";
        try {
            // Returns an empty string, never null, when the package manager cannot find this app's
            // own package.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            n_2.e(versionName, "versionName");
            result = versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }
}
