package pl.brilevio.brilevio.storage;

public final class ApiConfig {
   /** The API's base URL when nothing else is set. */
   public static final String DEFAULT_BASE_URL = "https://api.coupons.example/5.0";
   /** System property (e.g. -Dbrilevio.api.url=http://127.0.0.1:8080/5.0) naming the API's base URL. */
   public static final String BASE_URL_PROPERTY = "brilevio.api.url";
   private static volatile String baseUrl;

   /**
    * The setting: a URL given to setBaseUrl, else the system property brilevio.api.url, else the
    * environment variable BRILEVIO_API_URL, else DEFAULT_BASE_URL. Read when the API client is
    * first set up (AppInitializer), so it must be set before the application starts.
    */
   public String getBaseUrl() {
      String url = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, System.getenv("BRILEVIO_API_URL"));
      return url != null && !url.isEmpty() ? url : DEFAULT_BASE_URL;
   }

   /** Points the app at another server (the stand-in in tests); null goes back to the default. */
   public static void setBaseUrl(String url) {
      baseUrl = url;
   }

   public String getApiKey() {
      return !this.isTestMode() ? "PRODUCTION_API_KEY" : "TEST_API_KEY";
   }

   /**
    * Constantly false here, so getApiKey always takes its first branch.
    */
   public boolean isTestMode() {
      return false;
   }
}
