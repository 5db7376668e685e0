/*
 * Turns the SDK's Transport calls into blocking RetrofitApiServiceImpl requests, and their results
 * or failures into calls on the callbacks the SDK passed in. getBeacon parses the returned layout
 * into actions and hands any proximity UUID list to the registered handler. loadSettings forwards
 * the settings and any history upload interval to its listener. Both listeners live in volatile
 * fields that can be replaced at any time, so each call reads them once into a local before
 * checking and using them. The base URL is static state, resolved separately by getBaseUrl.
 */
package app.net;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.internal.interfaces.BeaconHistoryUploadIntervalListener;
import cloud.priravo.sdk.internal.interfaces.BeaconResponseHandler;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;
import cloud.priravo.sdk.internal.transport.interfaces.AidCheck;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.internal.transport.interfaces.TransportHistoryCallback;
import cloud.priravo.sdk.internal.transport.interfaces.TransportSettingsCallback;
import cloud.priravo.sdk.internal.transport.model.HistoryBody;
import cloud.priravo.sdk.scanner.ScanEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's transport to its backend, over RetrofitApiServiceImpl. Calls block; the SDK makes them
 * from its handler thread or a JobIntentService.
 */
public class ProxiTransport implements Transport {
    /** Placeholder endpoint of the proximity backend; the real one is not part of the app. */
    public static final String BASE_URL = "https://proxi-cloud.example/api/v2/";
    /** System property (e.g. -Dproxicloud.api.url=http://127.0.0.1:8081/api/v2/) naming the SDK server's base URL. */
    public static final String BASE_URL_PROPERTY = "proxicloud.api.url";
    /**
     * Set by setBaseUrl; volatile so a value set on one thread is seen by getBaseUrl on another.
     * Null means fall back to the property, then the environment variable.
     */
    private static volatile String baseUrl;

    /**
     * Every beacon layout is written under this one file name through the FileManager.
     */
    private static final String LAYOUT_FILE = "proxi_layout.json";

    private final RetrofitApiServiceImpl apiService;
    private final Clock clock;
    private final FileManager fileManager;
    /**
     * Volatile so a listener set on one thread is seen by the network calls made on another.
     */
    private volatile BeaconHistoryUploadIntervalListener uploadIntervalListener;
    private volatile ProximityUUIDUpdateHandler proximityUUIDUpdateHandler;

    /**
     * The setting: a URL given to setBaseUrl, else the system property proxicloud.api.url, else the
     * environment variable PROXICLOUD_API_URL, else BASE_URL. Read when the SDK builds its client.
     */
    public static String getBaseUrl() {
        // getProperty returns the environment value only when the property is absent. So a
        // property set to an empty string hides the environment variable, and the check below then
        // yields BASE_URL.
        String url = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, System.getenv("PROXICLOUD_API_URL"));
        return url != null && !url.isEmpty() ? url : BASE_URL;
    }

    /** Points the SDK at another server (the stand-in in tests); null goes back to the default. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public ProxiTransport(RetrofitApiServiceImpl apiService, Clock clock, FileManager fileManager) {
        this.apiService = apiService;
        this.clock = clock;
        this.fileManager = fileManager;
    }

    @Override
    public void updateBeaconLayout(Map beaconLayout) {
        fileManager.write(LAYOUT_FILE, beaconLayout);
    }

    @Override
    public boolean setApiKey(String apiKey) {
        // A null or empty key returns false and leaves the resolver's current key untouched.
        if (apiKey == null || apiKey.isEmpty()) {
            return false;
        }
        apiService.getResolver().setApiKey(apiKey);
        return true;
    }

    @Override
    public void setLoggingEnabled(boolean enabled) {
        apiService.setLoggingEnabled(enabled);
    }

    @Override
    public void setBeaconHistoryUploadIntervalListener(BeaconHistoryUploadIntervalListener listener) {
        this.uploadIntervalListener = listener;
    }

    @Override
    public void setProximityUUIDUpdateHandler(ProximityUUIDUpdateHandler handler) {
        this.proximityUUIDUpdateHandler = handler;
    }

    @Override
    public void getBeacon(ScanEvent scanEvent, Map headers, BeaconResponseHandler handler) {
        // Every key and value is turned into text with String.valueOf, so a null value is sent as
        // the word null. Null headers send none.
        Map<String, String> requestHeaders = new HashMap<>();
        if (headers != null) {
            for (Object key : headers.keySet()) {
                requestHeaders.put(String.valueOf(key), String.valueOf(headers.get(key)));
            }
        }
        try {
            // Any IOException or runtime error from this request or from the parsing below ends in
            // handler.onFailure instead of onSuccess.
            JsonObject layout = apiService.getBeacon(scanEvent.getBeaconId().getPid(), scanEvent.getTrigger(), scanEvent.getGeohash(), requestHeaders);
            // A null layout still reports success, with an empty action list.
            List<Action> actions = new ArrayList<>();
            if (layout != null) {
                JsonElement list = layout.get("actions");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement element : list.getAsJsonArray()) {
                        // Each action is parsed on its own, so one malformed entry is logged and
                        // skipped while the others are kept.
                        try {
                            Action action = apiService.getGson().fromJson(element, Action.class);
                            if (action != null) {
                                actions.add(action);
                            }
                        } catch (JsonParseException e) {
                            SdkLogger.logger.logWarning("Skipping invalid action", e);
                        }
                    }
                }
                JsonElement uuids = layout.get("accountProximityUUIDs");
                // Read once so a concurrent setProximityUUIDUpdateHandler(null) cannot clear it
                // between the check and the call.
                ProximityUUIDUpdateHandler uuidHandler = proximityUUIDUpdateHandler;
                if (uuidHandler != null && uuids != null && uuids.isJsonArray()) {
                    // A UUID element that is not a primitive makes getAsString throw. The catch
                    // below reports that as a failure, even though the actions were already
                    // parsed.
                    uuidHandler.proximityUUIDListUpdated(strings(uuids.getAsJsonArray()));
                }
            }
            // The handler gets the actions only after any UUID update has been delivered.
            handler.onSuccess(actions);
        } catch (IOException | RuntimeException e) {
            handler.onFailure(e);
        }
    }

    /**
     * Converts each element with getAsString, keeping the array's order and size.
     */
    private static List<String> strings(JsonArray array) {
        List<String> result = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            result.add(element.getAsString());
        }
        return result;
    }

    @Override
    public void checkAID(String advertisingId, AidCheck callback) {
        try {
            // An IOException is logged and answered as false, so a failed check reads the same as
            // a negative one.
            callback.onResult(apiService.checkAid(advertisingId));
        } catch (IOException e) {
            SdkLogger.logger.logWarning("Advertising id check failed", e);
            callback.onResult(false);
        }
    }

    @Override
    public void loadSettings(TransportSettingsCallback callback) {
        try {
            JsonObject settings = apiService.getSettings();
            // A null settings object is reported as nothing changed, and no interval is read.
            if (settings == null) {
                callback.nothingChanged();
                return;
            }
            // Settings are delivered before the interval is read. If getAsLong then throws on a
            // non-numeric value, onFailure follows an onSettingsFound that was already called.
            callback.onSettingsFound(settings);
            JsonElement interval = settings.get("network.historyUploadInterval");
            BeaconHistoryUploadIntervalListener listener = uploadIntervalListener;
            if (listener != null && interval != null && interval.isJsonPrimitive()) {
                listener.historyUploadIntervalChanged(interval.getAsLong());
            }
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e instanceof Exception ? (Exception) e : new IOException(e));
        }
    }

    @Override
    public byte[] getImage(String url) {
        try {
            // On an IOException the result is an empty array, not null, and the URL is logged.
            return apiService.getBytes(url);
        } catch (IOException e) {
            SdkLogger.logger.logWarning("Image not loaded: " + url, e);
            return new byte[0];
        }
    }

    @Override
    public void publishHistory(List scans, List actions, List conversions, TransportHistoryCallback callback) {
        try {
            // The history body also takes the clock. On success the callback gets back the same
            // three lists that were sent.
            apiService.publishHistory(new HistoryBody(scans, actions, conversions, clock));
            callback.onSuccess(scans, actions, conversions);
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e);
        }
    }
}
