package app.di4;

import android.content.Context;

import app.ads.AdvertisingIdProvider;

/**
 * Supplies the AdvertisingIdProvider. It delegates to the static AppModule.createNetworkHelper, so
 * it needs no AppModule instance.
 */
public final class NetworkHelperFactory implements N5.c_2 {

    private final p6.a_2 module;

    public NetworkHelperFactory(p6.a_2 module) {
        this.module = module;
    }

    public static NetworkHelperFactory create(p6.a_2 module) {
        return new NetworkHelperFactory(module);
    }

    public static AdvertisingIdProvider provideNetworkHelper(Context context) {
        // The result goes through N5.e_2.c with the non-@Nullable message. createNetworkHelper
        // itself never returns null.
        return (AdvertisingIdProvider) N5.e_2.c(
                AppModule.createNetworkHelper(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AdvertisingIdProvider get() {
        // The held value is cast to Context; any other type throws ClassCastException.
        return provideNetworkHelper((Context) module.get());
    }
}
