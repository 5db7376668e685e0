/*
 * Keeps a fixed app-version value and a version code in the private ".adm" preferences file.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class AdmStorage extends BasePreferences {
   private static AdmStorage instance;

   private AdmStorage(SharedPreferences preferences) {
      super(preferences);
   }

   public static AdmStorage getInstance(Context context) {
      // Created on the first call, after which the same object is returned and later contexts are
      // ignored.
      if (instance == null) {
         instance = new AdmStorage(context.getSharedPreferences(".adm", 0));
      }

      return instance;
   }

   public int getAppVersion() {
      return this.getInt("app_ver", 0);
   }

   public void saveAppVersion() {
      // Writes the fixed value 1863; getAppVersion returns 0 until this has run.
      this.saveInt("app_ver", 1863);
   }

   public void saveVersionCode() {
      this.saveInt("version_code", 2);
   }
}
