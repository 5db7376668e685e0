/*
 * Computes a user-agent string once, from a fixed app name and version plus the Android release,
 * and returns that same string on every call.
 */
package app.di3;

import android.os.Build;

import adinfo.UserAgentSupplier;
import useragent.UserAgentFormatter;

public final class UserAgentProvider implements UserAgentSupplier {
   private final String userAgent;

   UserAgentProvider() {
      UserAgentFormatter formatter = new UserAgentFormatter();
      String release = Build.VERSION.RELEASE;
      // Throws during construction if Build.VERSION.RELEASE is null.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
      this.userAgent = formatter.format("DealHub", "6.21.2", release);
   }

   @Override
   public String getUserAgent() {
      return this.userAgent;
   }
}
