/*
 * Creates an intent for a URL with a fixed action. The parsed URL is set as its data and every
 * configured flag is added, so subclasses can validate the finished intent.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

public abstract class BaseIntentFactory implements IntentFactory {

   private final String action;
   private final int[] flags;

   public BaseIntentFactory(String action, int... flags) {
      this.action = action;
      this.flags = flags;
   }

   @Override
   public Intent createIntent(String url) {
      Intent intent = new Intent(action);
      intent.setData(Uri.parse(url));
      for (int flag: flags) {
         intent.addFlags(flag);
      }
      return intent;
   }
}
