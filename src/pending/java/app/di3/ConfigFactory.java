package app.di3;

import N5.c_2;
import N5.e_2;
import Q6.E_2;

/**
 * Supplies the default config; ConfigBinding supplies the fallback one from the same module.
 */
public final class ConfigFactory implements c_2<E_2> {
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
        return e_2.f(configModule.provideDefaultConfig());
    }
}
