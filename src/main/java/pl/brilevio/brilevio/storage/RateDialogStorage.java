/*
 * Stores epoch-millisecond times of a crash, a like, a seen newspaper and a used coupon in the
 * private ".rate_dialog" file. It also keeps a minimum show time for the rate dialog. Each mark
 * method stamps the current time, and each getter returns 0 when its event never happened.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class RateDialogStorage extends BasePreferences {
   private static RateDialogStorage instance;

   private RateDialogStorage(SharedPreferences preferences) {
      super(preferences);
   }

   private long getTimestamp(String key) {
      // 0 serves as the never-recorded value for every key.
      return this.getLong(key, 0L);
   }

   private void saveTimestamp(String key) {
      this.saveLong(key, System.currentTimeMillis());
   }

   public static RateDialogStorage getInstance(Context context) {
      if (instance == null) {
         instance = new RateDialogStorage(context.getSharedPreferences(".rate_dialog", 0));
      }

      return instance;
   }

   public void setMinTimeToShowRateDialog(long minTime) {
      // Stores whatever value the caller passes, not the current time; the getter reads it back
      // through the same zero-default helper.
      this.saveLong("KEY_MIN_TIME_TO_SHOW_RATE_DIALOG", minTime);
   }

   public void markLastCrash() {
      this.saveTimestamp("KEY_LAST_CRASH");
   }

   public void markLastLike() {
      this.saveTimestamp("KEY_LAST_LIKE");
   }

   public void markLastSeenNewspaper() {
      this.saveTimestamp("KEY_LAST_SEEN_NEWSPAPER");
   }

   public void markLastUsedCoupon() {
      this.saveTimestamp("KEY_LAST_USED_COUPON");
   }

   public long getLastCrash() {
      return this.getTimestamp("KEY_LAST_CRASH");
   }

   public long getLastLike() {
      return this.getTimestamp("KEY_LAST_LIKE");
   }

   public long getLastSeenNewspaper() {
      return this.getTimestamp("KEY_LAST_SEEN_NEWSPAPER");
   }

   public long getLastUsedCoupon() {
      return this.getTimestamp("KEY_LAST_USED_COUPON");
   }

   public long getMinTimeToShowRateDialog() {
      return this.getTimestamp("KEY_MIN_TIME_TO_SHOW_RATE_DIALOG");
   }
}
