package adsdk;

/**
 * The ad server's base URL as a setting, like ApiConfig's for the API: a URL given to setBaseUrl,
 * else the system property brilevio.adserver.url, else the environment variable
 * BRILEVIO_ADSERVER_URL, else the host the SDK's flag picks. Read when the AdSdk is built (at the
 * application's start), so it must be set before then.
 */
public final class AdServerConfig {
    /** System property (e.g. -Dbrilevio.adserver.url=http://127.0.0.1:8081/1.1/) naming the ad server's base URL. */
    public static final String BASE_URL_PROPERTY = "brilevio.adserver.url";
    private static volatile String baseUrl;

    private AdServerConfig() {
    }

    /** The set base URL, or the given one (the SDK's own host) when nothing is set. */
    public static String getBaseUrl(String defaultUrl) {
        String url = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, System.getenv("BRILEVIO_ADSERVER_URL"));
        return url != null && !url.isEmpty() ? url : defaultUrl;
    }

    /** Points the ad SDK at another server (the stand-in in tests); null goes back to the default. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
