/*
 * Keeps the SDK's device identifiers in the SharedPreferences it is given: an installation id
 * created on first request and reused afterwards, an advertising id that callers store or clear,
 * and a user agent taken from a PlatformImpl built over the same context.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

import java.util.UUID;

/**
 * The installation id is made once and kept in the SDK preferences; the advertising id is kept
 * only while the user consents.
 */
public class PlatformIdentifierImpl implements PlatformIdentifier {
    private static final String KEY_INSTALLATION_ID = "PROXI_CLOUD_INSTALLATION_ID";
    private static final String KEY_ADVERTISING_ID = "PROXI_CLOUD_ADVERTISING_ID";

    private final SharedPreferences preferences;
    private final PlatformImpl platform;

    public PlatformIdentifierImpl(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
        this.platform = new PlatformImpl(context);
    }

    @Override
    public synchronized String getDeviceInstallationIdentifier() {
        // The method is synchronized so two first calls cannot each create and store a different
        // id; apply() updates the in-memory value at once, so the next read sees it before the
        // disk write finishes.
        String id = preferences.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            // A random UUID with its hyphens removed, which leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }

    @Override
    public String getAdvertiserIdentifier() {
        return preferences.getString(KEY_ADVERTISING_ID, null);
    }

    @Override
    public void setAdvertisingIdentifier(String advertisingIdentifier) {
        // Null removes the key, so getAdvertiserIdentifier returns null again.
        if (advertisingIdentifier == null) {
            preferences.edit().remove(KEY_ADVERTISING_ID).apply();
        } else {
            preferences.edit().putString(KEY_ADVERTISING_ID, advertisingIdentifier).apply();
        }
    }

    @Override
    public String getUserAgent() {
        return platform.getUserAgent();
    }
}
