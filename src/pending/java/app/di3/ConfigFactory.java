package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import Q6.E_2;

/**
 * Supplies the default config; ConfigBinding supplies the fallback one from the same module.
 */
public final class ConfigFactory implements Factory<E_2> {
    private final ConfigModule configModule;

    public ConfigFactory(ConfigModule configModule) {
        this.configModule = configModule;
    }

    @Override
    public E_2 get() {
        return provideConfigInstance(configModule);
    }

    public static ConfigFactory create(ConfigModule configModule) {
        return new ConfigFactory(configModule);
    }

    public static E_2 provideConfigInstance(ConfigModule configModule) {
        return Preconditions.f(configModule.provideDefaultConfig());
    }
}
