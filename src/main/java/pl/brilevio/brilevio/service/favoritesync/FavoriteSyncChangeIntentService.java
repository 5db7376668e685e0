/*
 * Pushes local like changes to the server in a background job and, on request, also pulls
 * favorites back. Both start methods enqueue under the same job ID, and only startSyncFromServer
 * adds the updateFromServer flag that onHandleWork checks. Each run injects syncComponents, syncs
 * likes, optionally refreshes and clears, then marks the components dirty.
 */
package pl.brilevio.brilevio.service.favoritesync;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.core.FavoriteStateManager;
import app.core.UserSession;

import app.history.FavoritesSync;

import app.likes.LikeSyncManager;

import network.ApiClientProvider;

import pl.brilevio.api.services.LikeService;
import pl.brilevio.brilevio.BrilevioApplication;

public class FavoriteSyncChangeIntentService extends JobIntentService {
   FavoriteStateManager syncComponents;

   public static void startSync(Context context) {
      enqueueWork(context.getApplicationContext(), FavoriteSyncChangeIntentService.class, 8040, new Intent());
   }

   public static void startSyncFromServer(Context context) {
      Intent intent = new Intent();
      intent.putExtra("updateFromServer", true);
      enqueueWork(context.getApplicationContext(), FavoriteSyncChangeIntentService.class, 8040, intent);
   }

   @Override
   protected void onHandleWork(Intent intent) {
      LikeService likeService = ApiClientProvider.getInstance().getApiCallFactory().getLikeService();
      UserSession userSession = UserSession.getInstance();
      ((BrilevioApplication)this.getApplication()).getComponent().inject(this);
      FavoritesSync store = this.syncComponents.getStore();
      LikeSyncManager syncManager = new LikeSyncManager(store, userSession, likeService);
      syncManager.syncLikes();
      if (intent.getBooleanExtra("updateFromServer", false)) {
         syncManager.refreshFavorites();
         // Runs after refreshFavorites, so the clear follows the pull from the server.
         this.syncComponents.clearAll();
      }

      // Set on every run, whether or not the server refresh happened.
      this.syncComponents.setDirty(true);
   }
}
