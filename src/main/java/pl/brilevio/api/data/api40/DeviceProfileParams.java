/*
 * Collects device details as string key/value pairs under fixed key names. Each setter except
 * setPosition leaves the map untouched when given null, so an earlier value for that key survives.
 */
package pl.brilevio.api.data.api40;

import java.util.HashMap;

public class DeviceProfileParams extends HashMap<String, String> {
    public static final String NAME_PUSH_ID = "pushId";
    public static final String NAME_IS_LIMITED_AD = "isLimitedAd";
    public static final String NAME_ADVERTISING_ID = "aId";
    public static final String NAME_DEVICE_MANUFACTURER = "deviceManufacturer";
    public static final String NAME_SIM_OPERATOR = "simOperator";
    public static final String NAME_LATITUDE = "latitude";
    public static final String NAME_LONGITUDE = "longitude";

    /**
     * Skips null so callers can pass optional values straight through; HashMap would otherwise
     * store a null value under the key.
     */
    public void putIfNotNull(String key, String value) {
        if (value != null) {
            put(key, value);
        }
    }

    public void setPushId(String value) {
        putIfNotNull(NAME_PUSH_ID, value);
    }

    public void setIsLimitedAd(Boolean value) {
        if (value != null) {
            // Stored as the text "true" or "false".
            put(NAME_IS_LIMITED_AD, String.valueOf(value));
        }
    }

    public void setAdvertisingId(String value) {
        putIfNotNull(NAME_ADVERTISING_ID, value);
    }

    public void setDeviceManufacturer(String value) {
        putIfNotNull(NAME_DEVICE_MANUFACTURER, value);
    }

    public void setSimOperator(String value) {
        putIfNotNull(NAME_SIM_OPERATOR, value);
    }

    /**
     * Always writes both entries, with each double turned to text, so 52.23 becomes "52.23".
     */
    public void setPosition(double latitude, double longitude) {
        put(NAME_LATITUDE, String.valueOf(latitude));
        put(NAME_LONGITUDE, String.valueOf(longitude));
    }
}
