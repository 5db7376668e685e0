package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ConfigModule {

    /**
     * Nothing is cached in this module; each call goes straight to Dispatchers.
     */
    public final CoroutineDispatcher provideDefaultConfig() {
        return Dispatchers.getDefault();
    }

    public final CoroutineDispatcher provideFallbackConfig() {
        return Dispatchers.getIO();
    }
}
