/*
 * Stores when the NPS was last used, plus an mcommerce NPS flag, in the private ".nps" file. It
 * decides from those times and TimeStorage's install time whether to show the NPS.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.BrilevioApplication;

public class NpsStorage extends BasePreferences {
   private static NpsStorage instance;

   private NpsStorage(SharedPreferences preferences) {
      super(preferences);
   }

   public static NpsStorage getInstance(Context context) {
      if (instance == null) {
         instance = new NpsStorage(context.getSharedPreferences(".nps", 0));
      }

      return instance;
   }

   public void setMcommerceNpsEnabled(boolean enabled) {
      this.saveBoolean("SHOULD_SHOW_MCOMEMRCE_NPS", enabled);
   }

   public void saveLastTimeUsedNps() {
      this.saveLong("LAST_TIME_USED_NPS", System.currentTimeMillis());
   }

   // Never used: wait 14 days after install; otherwise wait 90 days after the last use.
   public boolean shouldShowNps() {
      long installTime = TimeStorage.getInstance(BrilevioApplication.getAppContext()).getInstallTime();
      long now = System.currentTimeMillis();
      // A value of 0 means never used, the case the final check picks out.
      long lastUsed = this.getLong("LAST_TIME_USED_NPS", 0L);
      TimeUnit days = TimeUnit.DAYS;
      long sinceInstall = days.toMillis(14L);
      days = TimeUnit.DAYS;
      boolean usedLongAgo;
      if (lastUsed + days.toMillis(90L) < now) {
         usedLongAgo = true;
      } else {
         usedLongAgo = false;
      }

      boolean installedLongAgo;
      // The comparison is strict, so exactly 14 days after install still gives false. An install
      // time of 0, meaning never set, makes this true at once.
      if (installTime + sinceInstall < now) {
         installedLongAgo = true;
      } else {
         installedLongAgo = false;
      }

      // Example: last used 30 days ago gives 30 < 90 not passed, so false; last used 100 days ago
      // gives true.
      return lastUsed == 0L ? installedLongAgo : usedLongAgo;
   }
}
