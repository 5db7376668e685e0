package pl.brilevio.brilevio.storage;

public final class ApiConfig {
   public String getBaseUrl() {
      return "https://api.coupons.example/5.0";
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
