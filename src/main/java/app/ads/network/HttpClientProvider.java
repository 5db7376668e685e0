/*
 * Builds and caches two OkHttpClient instances for the ad server. getClient returns a client whose
 * requests pass through a device-info interceptor, then a registration interceptor, then a
 * body-level logger when loggingEnabled is true. getLoggingClient returns a separate client that
 * only adds a User-Agent header, when one is available, and the same optional logger. Each client
 * is created through Kotlin's lazy on the first getter call, and the same instance is returned
 * afterwards. The registration interceptor is backed by a third client, built inside
 * createClientBuilder.
 */
package app.ads.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.interceptors.DeviceInfoInterceptor;
import app.ads.interceptors.RegistrationInterceptor;
import app.net.useragent.UserAgentInterceptor;

import adinfo.DeviceInfoSource;
import adinfo.UserAgentSupplier;

import app.registration.RegistrationService;
import app.registration.UserIdProvider;
import app.registration.UserRegistration;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientProvider {
   private final UserAgentSupplier userAgentProvider;
   private final DeviceInfoSource deviceAndUserInfoProvider;
   private final String adServerBaseUrl;
   private final UserIdProvider userIdProvider;
   private final boolean loggingEnabled;
   private final Lazy client;
   private final Lazy loggingClient;

   public HttpClientProvider(UserAgentSupplier userAgentProvider, DeviceInfoSource deviceAndUserInfoProvider, String adServerBaseUrl, UserIdProvider userIdProvider, boolean loggingEnabled) {
      Intrinsics.checkParameterIsNotNull(userAgentProvider, "userAgentProvider");
      Intrinsics.checkParameterIsNotNull(deviceAndUserInfoProvider, "deviceAndUserInfoProvider");
      Intrinsics.checkParameterIsNotNull(adServerBaseUrl, "adServerBaseUrl");
      Intrinsics.checkParameterIsNotNull(userIdProvider, "userIdProvider");
      this.userAgentProvider = userAgentProvider;
      this.deviceAndUserInfoProvider = deviceAndUserInfoProvider;
      this.adServerBaseUrl = adServerBaseUrl;
      this.userIdProvider = userIdProvider;
      this.loggingEnabled = loggingEnabled;
      class ClientBuilderFactory extends Lambda implements kotlin.jvm.functions.Function0 {
         ClientBuilderFactory() {
            super(0);
         }

         public final OkHttpClient invoke() {
            return createClientBuilder().build();
         }
      }
      // LazyKt.lazy uses the synchronized mode by default, so the builder runs at most once even
      // if several threads call getClient together.
      this.client = LazyKt.lazy(new ClientBuilderFactory());
      final class LoggingClientFactory extends Lambda implements kotlin.jvm.functions.Function0 {
         LoggingClientFactory() {
            super(0);
         }

         public final OkHttpClient invoke() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            String userAgent = HttpClientProvider.this.userAgentProvider.getUserAgent();
            // A null user agent leaves the header out rather than adding an interceptor with
            // nothing to send.
            if (userAgent != null) {
               builder.addInterceptor(new UserAgentInterceptor(userAgent));
            }

            if (loggingEnabled) {
               builder.addInterceptor(createLoggingInterceptor());
            }

            return builder.build();
         }
      }

      this.loggingClient = LazyKt.lazy(new LoggingClientFactory());
   }

   private final Interceptor createLoggingInterceptor() {
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      // BODY logs the request and response lines, headers and bodies.
      interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      return interceptor;
   }

   private final OkHttpClient.Builder createClientBuilder() {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // OkHttp runs application interceptors in the order they were added. The logger, added last,
      // therefore sees the request after device info and registration have acted on it.
      builder.addInterceptor(new DeviceInfoInterceptor(HttpClientProvider.this.deviceAndUserInfoProvider));
      builder.addInterceptor(this.createApiInterceptor(builder));
      if (this.loggingEnabled) {
         builder.addInterceptor(this.createLoggingInterceptor());
      }

      return builder;
   }

   private final RegistrationInterceptor createApiInterceptor(OkHttpClient.Builder builder) {
      // Building here captures the builder with only the device-info interceptor added. The
      // registration service's own calls therefore carry device info but skip registration and
      // logging.
      OkHttpClient client = builder.build();
      Intrinsics.checkExpressionValueIsNotNull(client, "builder.build()");
      RegistrationService registrationService = new RegistrationService(client, HttpClientProvider.this.adServerBaseUrl);
      UserRegistration registration = new UserRegistration(HttpClientProvider.this.userIdProvider, registrationService);
      return new RegistrationInterceptor(registration);
   }

   public final OkHttpClient getClient() {
      return (OkHttpClient)this.client.getValue();
   }

   public final OkHttpClient getLoggingClient() {
      return (OkHttpClient)this.loggingClient.getValue();
   }
}
