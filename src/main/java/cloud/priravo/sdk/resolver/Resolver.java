package cloud.priravo.sdk.resolver;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Holds the API key the backend requests are made with; the key is kept in the SDK preferences
 * so the background services find it after a restart.
 */
public class Resolver {
    private static final String KEY_API_KEY = "PROXI_CLOUD_API_KEY";

    private final SharedPreferences preferences;
    private volatile String apiKey;

    public Resolver(SharedPreferences preferences) {
        this.preferences = preferences;
        this.apiKey = preferences.getString(KEY_API_KEY, null);
    }

    /**
     * An empty key is ignored, so a service started without a key keeps the stored one.
     */
    public void setApiKey(String apiKey) {
        if (TextUtils.isEmpty(apiKey) || apiKey.equals(this.apiKey)) {
            return;
        }
        this.apiKey = apiKey;
        preferences.edit().putString(KEY_API_KEY, apiKey).apply();
    }

    public String getApiKey() {
        return apiKey;
    }
}
