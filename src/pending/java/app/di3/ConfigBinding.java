package app.di3;

import N5.c_2;
import N5.e_2;
import Q6.E_2;

/**
 * Abstract and static-only; supplies the fallback config, unlike ConfigFactory's default one.
 */
public abstract class ConfigBinding implements c_2<E_2> {
    public static E_2 provideConfigBinding(ConfigModule configModule) {
        return e_2.f(configModule.provideFallbackConfig());
    }
}
