/*
 * Dagger factory that exposes the RemoteConfigManager obtained through
 * PerfComponent.getRemoteConfigManager.
 */
package app.perf.factory;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigManagerFactory implements Factory {
    private final PerfComponent component;

    public RemoteConfigManagerFactory(PerfComponent instance) {
        component = instance;
    }

    public static RemoteConfigManagerFactory create(PerfComponent instance) {
        return new RemoteConfigManagerFactory(instance);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfComponent instance) {
        // The component returns the library singleton, so repeated get() calls yield the same
        // manager. A null result triggers NullPointerException with this message.
        return (RemoteConfigManager) Preconditions.checkNotNull(instance.getRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(component);
    }
}
