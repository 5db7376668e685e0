package cloud.priravo.sdk.internal.transport.interfaces;

import com.google.gson.JsonObject;

/**
 * Result of loading the SDK settings from the backend.
 */
public interface TransportSettingsCallback {
    void onSettingsFound(JsonObject settings);

    void nothingChanged();

    void onFailure(Exception cause);
}
