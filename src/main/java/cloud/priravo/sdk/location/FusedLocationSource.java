/*
 * Answers with the fused provider's last known fix and keeps the newest non-null fix in
 * lastLocation. Off the main thread the cache is refreshed before the answer; on the main thread
 * the cached fix is returned while the listener refreshes it for a later call. A fix older than
 * twice the update interval counts as no fix.
 */
package cloud.priravo.sdk.location;

import android.location.Location;
import android.os.Looper;

import app.device.PermissionChecker;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.settings.SettingsManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

/**
 * Location from Play services' fused provider. Off the main thread it waits up to two seconds for
 * the last location; on the main thread it answers with the last one it received.
 */
public class FusedLocationSource implements LocationSource {
    private final FusedLocationProviderClient client;
    private final PermissionChecker permissionChecker;
    private final SettingsManager settingsManager;
    private volatile Location lastLocation;

    public FusedLocationSource(FusedLocationProviderClient client, PermissionChecker permissionChecker, SettingsManager settingsManager) {
        this.client = client;
        this.permissionChecker = permissionChecker;
        this.settingsManager = settingsManager;
    }

    @Override
    public Location getCurrentLocation() {
        if (!permissionChecker.canUseLocation()) {
            return null;
        }
        try {
            Task<Location> task = client.getLastLocation();
            // Tasks.await throws when called on the main thread, so the main thread takes the
            // listener path instead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // A timeout throws TimeoutException, which the generic catch logs; the cached fix
                // is then used instead.
                Location location = Tasks.await(task, 2, TimeUnit.SECONDS);
                if (location != null) {
                    lastLocation = location;
                }
            } else {
                task.addOnSuccessListener(location -> {
                    if (location != null) {
                        lastLocation = location;
                    }
                });
            }
        } catch (SecurityException e) {
            SdkLogger.logger.logWarning("No location permission", e);
        } catch (Exception e) {
            SdkLogger.logger.logWarning("Last location not available", e);
        }
        Location location = lastLocation;
        // Location.getTime is wall-clock time, like currentTimeMillis. With an interval of 60,000
        // ms, a fix taken 150,000 ms ago is past the 120,000 ms limit, so null is returned.
        if (location == null || System.currentTimeMillis() - location.getTime() > 2 * settingsManager.getLocationUpdateIntervalMillis()) {
            return null;
        }
        return new GeoHashLocation(location);
    }
}
