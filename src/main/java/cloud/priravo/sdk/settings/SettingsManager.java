package cloud.priravo.sdk.settings;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.internal.transport.interfaces.TransportSettingsCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The SDK settings sent by the backend, kept in a file between runs. Each getter falls back to a
 * default when the backend did not send the value.
 */
public class SettingsManager {
    private static final String SETTINGS_FILE = "proxi_settings.json";

    private final Transport transport;
    private final FileManager fileManager;
    private volatile JsonObject settings;

    public SettingsManager(Transport transport, FileManager fileManager) {
        this.transport = transport;
        this.fileManager = fileManager;
        JsonObject saved = fileManager.read(SETTINGS_FILE, JsonObject.class);
        this.settings = saved != null ? saved : new JsonObject();
    }

    /**
     * Asks the backend for the settings; new ones replace the stored set.
     */
    public void updateSettings() {
        transport.loadSettings(new TransportSettingsCallback() {
            @Override
            public void onSettingsFound(JsonObject newSettings) {
                settings = newSettings;
                fileManager.write(SETTINGS_FILE, newSettings);
                SdkLogger.logger.debug("Settings updated");
            }

            @Override
            public void nothingChanged() {
                SdkLogger.logger.debug("Settings unchanged");
            }

            @Override
            public void onFailure(Exception cause) {
                SdkLogger.logger.logWarning("Settings could not be loaded", cause);
            }
        });
    }

    private long getLong(String key, long defaultValue) {
        JsonElement value = settings.get(key);
        try {
            return value == null || value.isJsonNull() ? defaultValue : value.getAsLong();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        JsonElement value = settings.get(key);
        try {
            return value == null || value.isJsonNull() ? defaultValue : value.getAsBoolean();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public boolean isShouldRestoreBeaconStates() {
        return getBoolean("shouldRestoreBeaconStates", true);
    }

    /** Milliseconds a beacon must be out of sight before an exit is reported. */
    public long getExitTimeoutMillis() {
        return getLong("scanner.exitTimeoutMillis", 30000L);
    }

    /** Dwell time of the background geofences, in milliseconds. */
    public int getGeofenceNotificationResponsiveness() {
        return (int) getLong("geofences.notificationResponsiveness", 300000L);
    }

    public long getHistoryUploadIntervalMillis() {
        return getLong("network.historyUploadInterval", 30 * 60 * 1000L);
    }

    public long getSettingsUpdateIntervalMillis() {
        return getLong("settings.updateTime", 24 * 60 * 60 * 1000L);
    }

    public long getLocationUpdateIntervalMillis() {
        return getLong("location.updateInterval", 15 * 60 * 1000L);
    }

    public long getWifiScanIntervalMillis() {
        return getLong("wifi.scanInterval", 60 * 1000L);
    }

    public long getWifiExitTimeoutMillis() {
        return getLong("wifi.exitTimeout", 5 * 60 * 1000L);
    }

    /** Battery level in percent below which Wi-Fi is not scanned. */
    public float getWifiMinBatteryLevel() {
        return getLong("wifi.minBatteryPercent", 20L);
    }

    /** The geofence ids of the layout (geohash + radius), empty when none were sent. */
    public java.util.List<String> getGeofences() {
        return getStrings("geofences");
    }

    /** The Wi-Fi network names that trigger actions. */
    public java.util.Set<String> getWifiSsids() {
        return new java.util.HashSet<>(getStrings("wifi.ssids"));
    }

    private java.util.List<String> getStrings(String key) {
        java.util.List<String> result = new java.util.ArrayList<>();
        JsonElement value = settings.get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                if (element.isJsonPrimitive()) {
                    result.add(element.getAsString());
                }
            }
        }
        return result;
    }
}
