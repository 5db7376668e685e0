/*
 * Dagger-style factory that wraps the SharedPreferences from its provider in a new
 * ProxiSdkSettings on each get call.
 */
package cloud.priravo;

import android.content.SharedPreferences;

public final class ProxiSdkSettingsFactory implements dagger.internal.Factory {
    private final javax.inject.Provider appProvider;

    public ProxiSdkSettingsFactory(javax.inject.Provider appProvider) {
        this.appProvider = appProvider;
    }

    public static ProxiSdkSettingsFactory create(javax.inject.Provider appProvider) {
        return new ProxiSdkSettingsFactory(appProvider);
    }

    @Override
    public ProxiSdkSettings get() {
        // The provider must yield SharedPreferences, since its raw result is cast here.
        return provideSettings((SharedPreferences) appProvider.get());
    }

    public static ProxiSdkSettings provideSettings(SharedPreferences preferences) {
        return new ProxiSdkSettings(preferences);
    }
}
