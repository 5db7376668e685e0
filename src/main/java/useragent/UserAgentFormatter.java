package useragent;

/**
 * Builds the User-Agent the ad requests carry: app name and version, then the Android release,
 * e.g. {@code DealHub/6.21.2 (Android 14)}.
 */
public final class UserAgentFormatter {

    public String format(String appName, String appVersion, String androidRelease) {
        return appName + "/" + appVersion + " (Android " + androidRelease + ")";
    }
}
