package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import Q6.E_2;

/**
 * Abstract and static-only; supplies the fallback config, unlike ConfigFactory's default one.
 */
public abstract class ConfigBinding implements Factory<E_2> {
    public static E_2 provideConfigBinding(ConfigModule configModule) {
        return Preconditions.f(configModule.provideFallbackConfig());
    }
}
