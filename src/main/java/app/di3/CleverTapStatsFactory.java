/*
 * Supplies ProfileParams by resolving the toggle source, the advertising-id provider and the
 * user-agent source and handing them to AnalyticsModule.provideCleverTapStats. That method reads
 * the enabled flag, the user id and the advertising id at call time, so the params describe state
 * as of the moment get() runs.
 */
package app.di3;

import adsdk.UserAgentSource;
import app.analytics2.ProfileParams;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.ToggleSource;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link AnalyticsModule#provideCleverTapStats(ToggleSource, AdvertisingIdProvider,
 * UserAgentSource)}.
 *
 * @see AnalyticsModule#provideCleverTapStats(ToggleSource, AdvertisingIdProvider,
 * UserAgentSource)
 */
public final class CleverTapStatsFactory implements Factory<ProfileParams> {
    private final Provider<ToggleSource> toggleSourceProvider;

    /**
     * Holds a Provider of AdvertisingIdProvider, not the id itself;
     * StorageModule.provideStorageBase is the shown method that returns this type.
     */
    private final Provider<AdvertisingIdProvider> advertisingIdProvider;

    private final Provider<UserAgentSource> userAgentSourceProvider;

    private final AnalyticsModule analyticsModule;

    public CleverTapStatsFactory(AnalyticsModule analyticsModule,
        Provider<ToggleSource> toggleSourceProvider,
        Provider<AdvertisingIdProvider> advertisingIdProvider,
        Provider<UserAgentSource> userAgentSourceProvider) {
        this.analyticsModule = analyticsModule;
        this.toggleSourceProvider = toggleSourceProvider;
        this.advertisingIdProvider = advertisingIdProvider;
        this.userAgentSourceProvider = userAgentSourceProvider;
    }

    /**
     * Each call resolves the three providers in parameter order and builds fresh params, so
     * repeated calls can differ if the underlying values changed.
     */
    @Override
    public ProfileParams get() {
        return provideCleverTapStatsInstance(analyticsModule, toggleSourceProvider.get(),
            advertisingIdProvider.get(), userAgentSourceProvider.get());
    }

    public static CleverTapStatsFactory create(AnalyticsModule analyticsModule,
        Provider<ToggleSource> toggleSourceProvider,
        Provider<AdvertisingIdProvider> advertisingIdProvider,
        Provider<UserAgentSource> userAgentSourceProvider) {
        return new CleverTapStatsFactory(analyticsModule, toggleSourceProvider, advertisingIdProvider,
            userAgentSourceProvider);
    }

    /**
     * Fails with a NullPointerException if the module returns null; the shown module always
     * constructs a new ProfileParams.
     */
    public static ProfileParams provideCleverTapStatsInstance(AnalyticsModule analyticsModule,
        ToggleSource toggleSource, AdvertisingIdProvider advertisingIdProvider,
        UserAgentSource userAgentSource) {
        return Preconditions.checkNotNullFromProvides(analyticsModule.provideCleverTapStats(toggleSource, advertisingIdProvider, userAgentSource));
    }
}
