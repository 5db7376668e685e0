/*
 * Sets the sync components on the service directly. This compiles because the field is
 * package-private and this class shares its package.
 */
package pl.brilevio.brilevio.service.favoritesync;

import app.core.FavoriteStateManager;

public abstract class FavoriteSyncChangeInjector {
   public static void injectSyncComponents(FavoriteSyncChangeIntentService service, FavoriteStateManager syncComponents) {
      service.syncComponents = syncComponents;
   }
}
