/*
 * Builds a new ApiConfig on each call, so nothing is shared between callers.
 */
package app.di3;

import pl.brilevio.brilevio.storage.ApiConfig;

public class StorageModule2 {
   ApiConfig provideStorage() {
      return new ApiConfig();
   }
}
