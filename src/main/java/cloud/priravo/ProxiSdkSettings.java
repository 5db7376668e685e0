/*
 * Reads whether the SDK is enabled from shared preferences. It defaults to enabled when the flag
 * has never been stored.
 */
package cloud.priravo;

import android.content.SharedPreferences;

public class ProxiSdkSettings {

    private final SharedPreferences preferences;

    ProxiSdkSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isSdkEnabled() {
        return preferences.getBoolean("PROXI_CLOUD_SDK_ENABLED", true);
    }
}
