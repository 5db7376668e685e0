/*
 * Supplies an AdvertisingIdProvider by taking a Context from its single provider and calling the
 * static AppModule.createNetworkHelper, so no module instance is involved.
 */
package app.di4;

import android.content.Context;

import advertising.AdvertisingIdProvider;

public final class NetworkHelperFactory implements dagger.internal.Factory {

    /**
     * Its value is cast to Context in get(); no AppModule is stored in this factory.
     */
    private final javax.inject.Provider module;

    public NetworkHelperFactory(javax.inject.Provider module) {
        this.module = module;
    }

    public static NetworkHelperFactory create(javax.inject.Provider module) {
        return new NetworkHelperFactory(module);
    }

    public static AdvertisingIdProvider provideNetworkHelper(Context context) {
        // The result goes through dagger.internal.Preconditions.c with the non-@Nullable message. createNetworkHelper
        // itself never returns null.
        return (AdvertisingIdProvider) dagger.internal.Preconditions.checkNotNull(
                AppModule.createNetworkHelper(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AdvertisingIdProvider get() {
        // The Huawei, Google or no-op selection runs again on every call.
        return provideNetworkHelper((Context) module.get());
    }
}
