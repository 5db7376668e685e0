/*
 * Static, null-checked access to ConfigModule.provideFallbackConfig, which returns the IO
 * dispatcher from Dispatchers.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ConfigBinding implements Factory<CoroutineDispatcher> {
    public static CoroutineDispatcher provideConfigBinding(ConfigModule configModule) {
        return Preconditions.checkNotNullFromProvides(configModule.provideFallbackConfig());
    }
}
