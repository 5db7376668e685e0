package cloud.priravo.sdk;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The SDK's small persistent state: whether the host application is in the foreground, and named
 * values kept as JSON in the SDK preferences.
 */
public class SdkCore {
    private static final String KEY_FOREGROUND = "PROXI_CLOUD_HOST_IN_FOREGROUND";
    private static final String STATE_PREFIX = "PROXI_CLOUD_STATE_";

    private final Gson gson;
    private final SharedPreferences preferences;

    public SdkCore(Gson gson, SharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }

    public void setForeground(boolean foreground) {
        preferences.edit().putBoolean(KEY_FOREGROUND, foreground).apply();
    }

    public boolean isForeground() {
        return preferences.getBoolean(KEY_FOREGROUND, false);
    }

    public void saveState(String name, Object value) {
        preferences.edit().putString(STATE_PREFIX + name, gson.toJson(value)).apply();
    }

    /** null when nothing was saved or it cannot be read. */
    public <T> T loadState(String name, Type type) {
        String json = preferences.getString(STATE_PREFIX + name, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
