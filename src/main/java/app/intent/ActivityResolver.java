/*
 * Answers two questions about which activities can handle an intent, using package manager queries
 * with no extra flags: whether any activity matches, or whether a specific class does.
 */
package app.intent;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import util.ListUtils;

public class ActivityResolver {

   private final PackageManager packageManager;

   public ActivityResolver(PackageManager packageManager) {
      this.packageManager = packageManager;
   }

   public boolean hasResolvingActivity(Intent intent) {
      return ListUtils.isNotEmpty(packageManager.queryIntentActivities(intent, 0));
   }

   /**
    * Compares the class's fully qualified name with each resolved activity's name. Entries without
    * activity info are skipped, and an empty query result returns false.
    */
   public boolean isHandledBy(Intent intent, Class clazz) {
      List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
      for (ResolveInfo resolveInfo : resolveInfos) {
         ActivityInfo info = resolveInfo.activityInfo;
         if (info != null) {
            if (clazz.getName().equals(resolveInfo.activityInfo.name)) {
               return true;
            }
         }
      }
      return false;
   }
}
