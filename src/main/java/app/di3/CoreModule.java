/*
 * Builds the ad SDK and the objects around it. provideAdInfoProvider makes a DeviceInfo from the
 * context, advertising id, location, consent toggle and API key. provideAdServer passes that
 * source and a user-agent supplier to the SDK builder, and provideAdServerApi, provideAdStorage
 * and provideAdServerConfig each expose a part or view of that SDK. Every method that takes
 * arguments checks each one up front and throws on a null before building anything.
 */
package app.di3;

import android.content.Context;

import adinfo.DeviceInfoSource;
import adinfo.UserAgentSupplier;
import adsdk.AdSdk;
import adsdk.UserAgentSource;
import app.ads.network.AdRepository;
import app.device.DeviceInfo;
import app.externalurl.ExternalUrlRunner;
import network.ConfigCallback;
import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.ApiConfig;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.ToggleSource;

public final class CoreModule {
   public static final Companion DEFAULT = new Companion(null);

   public final AdRepository provideAdServerApi(AdSdk adServer) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adServer, "adServer");
      return adServer.getBidClient();
   }

   public final AdSdk provideAdServer(Context applicationContext, DeviceInfoSource infoProvider, ApiConfig communicationConfig, UserAgentSupplier userAgentProvider) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoProvider, "infoProvider");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(communicationConfig, "communicationConfig");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
      // Dev mode is always off. Limit-ad-tracking follows the config's test-mode flag, so a config
      // whose isTestMode() returns true builds an SDK with tracking limited.
      return (new AdSdk.Builder(applicationContext, infoProvider, userAgentProvider)).setDevMode(false).setLimitAdTracking(communicationConfig.isTestMode()).build();
   }

   public final DeviceInfoSource provideAdInfoProvider(Context context, AdvertisingIdProvider advertisingIdProvider, ConfigCallback userLocationProvider, ToggleSource gdprDecisionProvider, ApiConfig communicationConfig) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertisingIdProvider, "advertisingIdProvider");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userLocationProvider, "userLocationProvider");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gdprDecisionProvider, "gdprDecisionProvider");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(communicationConfig, "communicationConfig");
      // Only the API key is taken from the config; the other four arguments go to DeviceInfo
      // unchanged.
      return new DeviceInfo(context, advertisingIdProvider, userLocationProvider, gdprDecisionProvider, communicationConfig.getApiKey());
   }

   public final ExternalUrlRunner provideAdStorage(AdSdk adServer) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adServer, "adServer");
      return adServer.getTracker();
   }

   public final UserAgentSupplier provideUserAgentProvider() {
      // Each call builds a new UserAgentProvider, which formats its user-agent string once, in its
      // constructor.
      return new UserAgentProvider();
   }

   public final UserAgentSource provideAdServerConfig(AdSdk adServer) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adServer, "adServer");
      // Returns the SDK itself, typed as UserAgentSource, so no new object is made.
      return adServer;
   }

   public final ConfigCallback provideLocationProvider(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      DataStorage storage = DataStorage.getInstance(context);
      // Throws right away if getInstance returns null, so callers never receive a null
      // ConfigCallback.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(storage, "getInstance(...)");
      return storage;
   }

   public static final class Companion {
      private Companion() {
      }

      // Marker constructor used to create the static instance.
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
