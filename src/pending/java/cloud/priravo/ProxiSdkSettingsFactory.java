package cloud.priravo;

import android.content.SharedPreferences;

/**
 * Each get() creates a new ProxiSdkSettings over the provider's value, cast to SharedPreferences.
 */
public final class ProxiSdkSettingsFactory implements N5.c_2 {
    private final p6.a_2 appProvider;

    public ProxiSdkSettingsFactory(p6.a_2 appProvider) {
        this.appProvider = appProvider;
    }

    public static ProxiSdkSettingsFactory create(p6.a_2 appProvider) {
        return new ProxiSdkSettingsFactory(appProvider);
    }

    @Override
    public ProxiSdkSettings get() {
        return provideSettings((SharedPreferences) appProvider.get());
    }

    public static ProxiSdkSettings provideSettings(SharedPreferences preferences) {
        return new ProxiSdkSettings(preferences);
    }
}
