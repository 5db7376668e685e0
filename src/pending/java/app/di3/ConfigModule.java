package app.di3;

import Q6.E_2;
import Q6.V_2;

public final class ConfigModule {

    /**
     * Nothing is cached in this module; each call goes straight to V_2.
     */
    public final E_2 provideDefaultConfig() {
        return V_2.a();
    }

    public final E_2 provideFallbackConfig() {
        return V_2.b();
    }
}
