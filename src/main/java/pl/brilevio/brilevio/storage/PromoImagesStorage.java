/*
 * Records when the login tile was clicked, in the private ".promo_images" file, and shows the tile
 * again once two days have passed.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class PromoImagesStorage extends BasePreferences {
   private static PromoImagesStorage instance;

   private PromoImagesStorage(SharedPreferences preferences) {
      super(preferences);
   }

   public static PromoImagesStorage getInstance(Context context) {
      if (instance == null) {
         instance = new PromoImagesStorage(context.getSharedPreferences(".promo_images", 0));
      }

      return instance;
   }

   private boolean isLoginTileExpired(long clickedAt) {
      long now = System.currentTimeMillis();
      return now > clickedAt + TimeUnit.DAYS.toMillis(2L);
   }

   public void markLoginTileClicked() {
      this.saveLong("USER_HAS_CLICKED_LOGIN_TILE", System.currentTimeMillis());
   }

   public boolean shouldShowLoginTile() {
      // Never clicked reads as 0, and 0 plus two days is long past, so the tile shows. After a
      // click at time t, the tile stays hidden until now exceeds t plus 48 hours.
      return this.isLoginTileExpired(this.getLong("USER_HAS_CLICKED_LOGIN_TILE", 0L));
   }
}
