/*
 * Builds an ad client. AdSdk.Builder collects a context, a device-info source, a user-agent
 * supplier and two flags, and build() passes them to the constructor. The constructor picks the
 * base URL, opens a preferences-backed user id store, and creates one HttpClientProvider. That
 * provider feeds the AdService, which is wrapped by both an AdRepository and an AdServiceHolder,
 * and also the ExternalUrlRunner. The stored user id is exposed through UserAgentSource.
 */
package adsdk;

import android.content.Context;

import app.ads.network.AdRepository;
import app.ads.network.AdServiceHolder;
import app.ads.network.HttpClientProvider;
import app.ads.network.RetrofitFactory;
import app.externalurl.ExternalUrlCaller;
import app.externalurl.ExternalUrlRunner;
import app.user.SavedUserIdStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adinfo.DeviceInfoSource;
import adinfo.UserAgentSupplier;

import adservice.AdServiceBuilder;

import prefs.PrefsConfig;
import prefs.PrefsStore;

import schedulers.SchedulerProvider;

import pl.brilevio.adserver.adservercommunication.communication.service.AdService;

public final class AdSdk implements UserAgentSource {
    private final AdRepository bidClient;
    private final String baseUrl;
    private final AdServiceHolder reportClient;
    private final ExternalUrlRunner tracker;
    private final SavedUserIdStore userDataStore;

    /**
     * Field order matters: baseUrl and userDataStore are assigned first because HttpClientProvider
     * and the service builder both receive them.
     */
    private AdSdk(Context context, UserAgentSupplier userAgentProvider, DeviceInfoSource deviceInfoSource, boolean shouldLog, boolean useDevEndpoint) {
        // The flag picks the dev or the production host; both use the same path. The setting
        // (AdServerConfig) wins over both.
        baseUrl = AdServerConfig.getBaseUrl(useDevEndpoint ? "https://dev.ad-backend.example/1.1/" : "https://ad-backend.example/1.1/");
        userDataStore = createUserDataStore(context);
        // A single provider is shared, so the Retrofit service and the tracker's logging client
        // are built from the same user-agent supplier, device info, base URL, store and log flag.
        HttpClientProvider httpClientProvider = new HttpClientProvider(userAgentProvider, deviceInfoSource, baseUrl, userDataStore, shouldLog);
        AdService apiClient = new AdServiceBuilder(new RetrofitFactory(httpClientProvider), baseUrl).build();
        // bidClient and reportClient wrap the same AdService instance.
        bidClient = new AdRepository(apiClient);
        reportClient = new AdServiceHolder(apiClient);
        tracker = new ExternalUrlRunner(new ExternalUrlCaller(httpClientProvider.getLoggingClient()), new SchedulerProvider());
    }

    /**
     * Builder.build calls this with a null marker. The marker is ignored and the call goes
     * straight to the private constructor.
     */
    public AdSdk(Context context, UserAgentSupplier userAgentProvider, DeviceInfoSource deviceInfoSource, boolean shouldLog, boolean useDevEndpoint, DefaultConstructorMarker marker) {
        this(context, userAgentProvider, deviceInfoSource, shouldLog, useDevEndpoint);
    }

    /**
     * Called from the constructor. It wraps a PrefsStore opened on the named preferences file in a
     * SavedUserIdStore.
     */
    private SavedUserIdStore createUserDataStore(Context context)
    {
        PrefsConfig prefsConfig = new PrefsConfig("adServerLocalUserDataPrefsFile");
        PrefsStore prefsStore = new PrefsStore(context, prefsConfig);
        return new SavedUserIdStore(prefsStore);
    }

    /**
     * Delegates to the preferences-backed store built in the constructor.
     */
    @Override
    public String getUserId() {
        return userDataStore.getUserId();
    }

    public final AdRepository getBidClient() {
        return bidClient;
    }

    public final ExternalUrlRunner getTracker() {
        return tracker;
    }

    public static final class Builder {
        private final Context context;
        private final DeviceInfoSource deviceAndUserInfoProvider;
        private boolean devMode;
        private boolean limitAdTracking;
        private final UserAgentSupplier userAgentProvider;

        public Builder(Context context, DeviceInfoSource deviceAndUserInfoProvider, UserAgentSupplier userAgentProvider) {
            // Each check throws at once on a null argument, so build never passes a null
            // dependency on.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(deviceAndUserInfoProvider, "deviceAndUserInfoProvider");
            Intrinsics.checkParameterIsNotNull(userAgentProvider, "userAgentProvider");
            this.context = context;
            this.deviceAndUserInfoProvider = deviceAndUserInfoProvider;
            this.userAgentProvider = userAgentProvider;
        }

        /**
         * Flags left unset stay false, so a default build takes the production host unless
         * AdServerConfig overrides it.
         */
        public final AdSdk build() {
            return new AdSdk(context, userAgentProvider, deviceAndUserInfoProvider, limitAdTracking, devMode, null);
        }

        /**
         * Both setters return this, so calls can be chained before build.
         */
        public final Builder setDevMode(boolean devMode) {
            this.devMode = devMode;
            return this;
        }

        public final Builder setLimitAdTracking(boolean limitAdTracking) {
            this.limitAdTracking = limitAdTracking;
            return this;
        }
    }
}
