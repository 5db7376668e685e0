/*
 * Dagger factory that builds a ProxiCloudPermissionStateUpdater around the ProxiPlatform taken
 * from a single injected provider.
 */
package app.location.permission;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProxiCloudPermissionStateUpdaterFactory implements Factory {
    private final Provider proxiPlatformProvider;

    public ProxiCloudPermissionStateUpdaterFactory(Provider wrapper) {
        proxiPlatformProvider = wrapper;
    }

    public static ProxiCloudPermissionStateUpdaterFactory create(Provider wrapper) {
        return new ProxiCloudPermissionStateUpdaterFactory(wrapper);
    }

    /**
     * Static path for callers that already hold the platform object and do not need the provider.
     */
    public static ProxiCloudPermissionStateUpdater provide(cloud.priravo.ProxiPlatform platform) {
        return new ProxiCloudPermissionStateUpdater(platform);
    }

    /**
     * The provider must yield a cloud.priravo.ProxiPlatform; it is fetched and a new updater built on every
     * call.
     */
    @Override
    public ProxiCloudPermissionStateUpdater get() {
        return provide((cloud.priravo.ProxiPlatform) this.proxiPlatformProvider.get());
    }
}
