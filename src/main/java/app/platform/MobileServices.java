package app.platform;

import android.content.Context;

/**
 * Which mobile services the device has; Huawei is preferred when both are present, as in the SDK's
 * other choices.
 */
public enum MobileServices {
    HUAWEI,
    GOOGLE,
    NONE;

    public static MobileServices detect(Context context) {
        if (HuaweiServices.isHuaweiServicesAvailable(context)) {
            return HUAWEI;
        }
        if (GoogleServices.isGoogleServicesAvailable(context)) {
            return GOOGLE;
        }
        return NONE;
    }

    public boolean hasLocationServices() {
        return this != NONE;
    }
}
