/*
 * Presents the Android side of the SDK over one application-wide Context: a user-agent string from
 * package name, version name, Android release and device model, the host package name, permission
 * checks, and a single foreground-state listener slot that callers set and read.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cloud.priravo.sdk.internal.interfaces.Platform;

/**
 * The Android platform as the SDK sees it.
 */
public class PlatformImpl implements Platform {
    private final Context context;
    /**
     * Marked volatile so a listener set on one thread is seen by a reader on another without
     * locking.
     */
    private volatile ForegroundStateListener foregroundStateListener;

    public PlatformImpl(Context context) {
        // Holding the application context keeps an Activity that is passed in from being held for
        // this object's lifetime.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setForegroundStateListener(ForegroundStateListener listener) {
        this.foregroundStateListener = listener;
    }

    @Override
    public ForegroundStateListener getForegroundStateListener() {
        return foregroundStateListener;
    }

    /**
     * "appId/versionName (Android release; model) ProxiCloudSdk".
     */
    @Override
    public String getUserAgent() {
        String version = "unknown";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName would show up in the string below as the text null.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // keep "unknown"
        }
        return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") ProxiCloudSdk";
    }

    @Override
    public String getHostApplicationId() {
        return context.getPackageName();
    }

    @Override
    public boolean hasPermission(String permission) {
        return new PermissionChecker(context).isPermissionGranted(permission);
    }
}
