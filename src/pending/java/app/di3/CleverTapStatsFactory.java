package app.di3;

import adsdk.UserAgentSource;
import app.analytics2.ProfileParams;
import N5.c_2;
import N5.e_2;
import p6.a_2;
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
public final class CleverTapStatsFactory implements c_2<ProfileParams> {
    private final a_2<ToggleSource> toggleSourceProvider;

    private final a_2<AdvertisingIdProvider> advertisingIdProvider;

    private final a_2<UserAgentSource> userAgentSourceProvider;

    private final AnalyticsModule analyticsModule;

    public CleverTapStatsFactory(AnalyticsModule analyticsModule,
        a_2<ToggleSource> toggleSourceProvider,
        a_2<AdvertisingIdProvider> advertisingIdProvider,
        a_2<UserAgentSource> userAgentSourceProvider) {
        this.analyticsModule = analyticsModule;
        this.toggleSourceProvider = toggleSourceProvider;
        this.advertisingIdProvider = advertisingIdProvider;
        this.userAgentSourceProvider = userAgentSourceProvider;
    }

    /**
     * All three providers are asked on each call, and the new ProfileParams captures their values
     * at that moment.
     */
    @Override
    public ProfileParams get() {
        return provideCleverTapStatsInstance(analyticsModule, toggleSourceProvider.get(),
            advertisingIdProvider.get(), userAgentSourceProvider.get());
    }

    public static CleverTapStatsFactory create(AnalyticsModule analyticsModule,
        a_2<ToggleSource> toggleSourceProvider,
        a_2<AdvertisingIdProvider> advertisingIdProvider,
        a_2<UserAgentSource> userAgentSourceProvider) {
        return new CleverTapStatsFactory(analyticsModule, toggleSourceProvider, advertisingIdProvider,
            userAgentSourceProvider);
    }

    /**
     * Static route for callers holding all three dependencies; the toggle state, user ID and
     * advertising ID are read immediately.
     */
    public static ProfileParams provideCleverTapStatsInstance(AnalyticsModule analyticsModule,
        ToggleSource toggleSource, AdvertisingIdProvider advertisingIdProvider,
        UserAgentSource userAgentSource) {
        return e_2.f(analyticsModule.provideCleverTapStats(toggleSource, advertisingIdProvider, userAgentSource));
    }
}
