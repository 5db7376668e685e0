/*
 * Records epoch-millisecond times and a version code in the private ".time" file. The times are
 * install, got_aid, data, failed-login limit and device-info update. Unset times read as 0.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;

public class TimeStorage extends BasePreferences {
   private static TimeStorage instance;

   /**
    * This constructor is public, unlike in the other storages, so extra instances can exist beside
    * the singleton. The base constructor switches to the application context.
    */
   public TimeStorage(Context context) {
      super(context, ".time", 0);
   }

   private void markTime(String key) {
      this.saveTime(key, System.currentTimeMillis());
   }

   private void saveTime(String key, long time) {
      this.saveLong(key, time);
   }

   public static TimeStorage getInstance(Context context) {
      if (instance == null) {
         instance = new TimeStorage(context);
      }

      return instance;
   }

   private long getTime(String key) {
      return this.getLong(key, 0L);
   }

   public int getVersionCode() {
      return this.getInt("version_code", 0);
   }

   public void setInstallTime(long installTime) {
      this.saveTime("install_time", installTime);
   }

   public void markAidReceived() {
      this.markTime("got_aid");
   }

   public void setDataTimestamp(long timestamp) {
      this.saveTime("data_timestamp", timestamp);
   }

   public void markLastFailedLoginExceeded() {
      this.markTime("last_exceed_failed_login");
   }

   public void markDeviceInfoUpdated() {
      this.markTime("last_updated_device_info");
   }

   public void updateVersionCode() {
      // Writes the fixed value 5; this file's version_code key is separate from the same-named
      // keys in other preference files.
      this.saveInt("version_code", 5);
   }

   public void resetDataTimestamp() {
      // Writing 0 makes getDataTimestamp read the same as when it was never set.
      this.saveLong("data_timestamp", 0L);
   }

   public long getInstallTime() {
      return this.getTime("install_time");
   }

   public long getAidTime() {
      return this.getTime("got_aid");
   }

   public long getDataTimestamp() {
      return this.getTime("data_timestamp");
   }

   public long getLastFailedLoginTime() {
      return this.getTime("last_exceed_failed_login");
   }
}
