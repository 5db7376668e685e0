/*
 * Wraps one SharedPreferences file with typed save, read and remove helpers that the storage
 * singletons extend. Every write opens a fresh editor and calls apply(), so reads see the new
 * value at once while the disk write happens in the background.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

abstract class BasePreferences {
   private SharedPreferences preferences;

   BasePreferences(Context context, String name, int mode) {
      // Uses the application context so the preferences object does not keep an activity alive.
      this(context.getApplicationContext().getSharedPreferences(name, mode));
   }

   BasePreferences(SharedPreferences preferences) {
      this.preferences = preferences;
   }

   private SharedPreferences.Editor edit() {
      return this.preferences.edit();
   }

   protected void saveBoolean(String key, boolean value) {
      this.edit().putBoolean(key, value).apply();
   }

   // Doubles are stored as their long bit pattern.
   protected void saveDouble(String key, double value) {
      this.saveLong(key, Double.doubleToRawLongBits(value));
   }

   protected void saveInt(String key, int value) {
      this.edit().putInt(key, value).apply();
   }

   protected void saveLong(String key, long value) {
      this.edit().putLong(key, value).apply();
   }

   protected void saveString(String key, String value) {
      this.edit().putString(key, value).apply();
   }

   public void clearAll() {
      // Removes every key in this file, not only the ones a subclass defines.
      this.edit().clear().apply();
   }

   protected boolean contains(String key) {
      return this.preferences.contains(key);
   }

   protected boolean getBoolean(String key, boolean defaultValue) {
      return this.preferences.getBoolean(key, defaultValue);
   }

   protected double getDouble(String key, double defaultValue) {
      // Example: saveDouble(k, 52.25) stores the bits as a long, and this turns them back into
      // 52.25. When k is absent, the default 0.0 becomes bits 0L and converts back to 0.0.
      return Double.longBitsToDouble(this.getLong(key, Double.doubleToLongBits(defaultValue)));
   }

   protected int getInt(String key, int defaultValue) {
      return this.preferences.getInt(key, defaultValue);
   }

   protected long getLong(String key, long defaultValue) {
      return this.preferences.getLong(key, defaultValue);
   }

   /**
    * Like the other getters, this throws ClassCastException if the key holds a value of another
    * type.
    */
   protected String getString2(String key, String defaultValue) {
      return this.preferences.getString(key, defaultValue);
   }

   protected void remove2(String key) {
      this.edit().remove(key).apply();
   }
}
