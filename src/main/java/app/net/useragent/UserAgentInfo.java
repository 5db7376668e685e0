package app.net.useragent;

/**
 * What the app says about itself in the User-Agent of its API calls (UserAgentInterceptor):
 * "appId/versionName (versionCode; Android osRelease)".
 */
public class UserAgentInfo {
    private final String appId;
    private final String versionName;
    private final int versionCode;
    private final String osRelease;

    public UserAgentInfo(String appId, String versionName, int versionCode, String osRelease) {
        this.appId = appId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.osRelease = osRelease;
    }

    public String getUserAgent() {
        return appId + "/" + versionName + " (" + versionCode + "; Android " + osRelease + ")";
    }
}
