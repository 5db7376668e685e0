/*
 * Keeps notification preferences in the private ".settings" file: an on/off switch, sound, brand
 * notifications and a daily hour window. The keys for the switch and sound come from string
 * resources, so they need BrilevioApplication.getAppContext to be available; the other keys are
 * fixed strings. The hour getters keep their result within integer resources for the minimum and
 * maximum.
 */
package pl.brilevio.brilevio.storage;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.content.SharedPreferences;

import pl.brilevio.brilevio.BrilevioApplication;

public class SettingsStorage extends BasePreferences {
   private static SettingsStorage instance;

   private SettingsStorage(SharedPreferences preferences) {
      super(preferences);
   }

   public static SettingsStorage getInstance(Context context) {
      if (instance == null) {
         instance = new SettingsStorage(context.getSharedPreferences(".settings", 0));
      }

      return instance;
   }

   public void setFirstNotificationHour(int hour) {
      this.saveInt("preference_first_notification_hour", hour);
   }

   public void setLastNotificationHour(int hour) {
      this.saveInt("preference_last_notification_hour", hour);
   }

   public void setNotificationsEnabled(boolean enabled) {
      // The key is the resource string, so changing that resource leaves values saved under the
      // old text unread.
      this.saveBoolean(BrilevioApplication.getAppContext().getString(R.string.settings_storage_text), enabled);
   }

   public void setSoundEnabled(boolean enabled) {
      this.saveBoolean(BrilevioApplication.getAppContext().getString(R.string.settings_storage_text_2), enabled);
   }

   public int getFirstNotificationHour(Context context) {
      int minHour = context.getResources().getInteger(R.integer.notification_hour_min);
      int maxHour = context.getResources().getInteger(R.integer.notification_hour_max);
      int hour = this.getInt("preference_first_notification_hour", minHour);
      // For a range of 8 to 22, a stored 23 or 5 returns 8, and an unset value also gives the
      // minimum.
      if (hour >= minHour && hour <= maxHour) {
         return hour;
      }

      return minHour;
   }

   public int getLastNotificationHour(Context context) {
      int minHour = context.getResources().getInteger(R.integer.notification_hour_min);
      int maxHour = context.getResources().getInteger(R.integer.notification_hour_max);
      int hour = this.getInt("preference_last_notification_hour", maxHour);
      // Out-of-range values fall back to the maximum instead, and nothing checks that the first
      // hour comes before the last.
      if (hour >= minHour && hour <= maxHour) {
         return hour;
      }

      return maxHour;
   }

   public boolean isBrandsNotificationsEnabled() {
      return this.getBoolean("preference_enable_brands_notifications", true);
   }

   public boolean isNotificationsEnabled() {
      return this.getBoolean(BrilevioApplication.getAppContext().getString(R.string.settings_storage_text), true);
   }

   public Boolean isSoundEnabled() {
      String key = BrilevioApplication.getAppContext().getString(R.string.settings_storage_text_2);
      // Returns null when never saved, unlike isNotificationsEnabled, which defaults to true.
      if (!this.contains(key)) {
         return null;
      } else {
         return this.getBoolean(key, true);
      }
   }

   public void setBrandsNotificationsEnabled(boolean enabled) {
      this.saveBoolean("preference_enable_brands_notifications", enabled);
   }
}
