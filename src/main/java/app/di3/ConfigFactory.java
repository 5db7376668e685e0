/*
 * Supplies the coroutine dispatcher from ConfigModule.provideDefaultConfig, which returns
 * Dispatchers' default dispatcher.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfigFactory implements Factory<CoroutineDispatcher> {
    private final ConfigModule configModule;

    public ConfigFactory(ConfigModule configModule) {
        this.configModule = configModule;
    }

    /**
     * Calls the module on every get(); the module keeps no state, so the result is whatever
     * Dispatchers returns at that time.
     */
    @Override
    public CoroutineDispatcher get() {
        return provideConfigInstance(configModule);
    }

    public static ConfigFactory create(ConfigModule configModule) {
        return new ConfigFactory(configModule);
    }

    public static CoroutineDispatcher provideConfigInstance(ConfigModule configModule) {
        return Preconditions.checkNotNullFromProvides(configModule.provideDefaultConfig());
    }
}
