package app.di3;

import android.app.Application;

import app.analytics2.ProfileParams;
import app.analytics2.ProfileParamsConverter;
import app.analytics2.ProfileSession;
import N5.c_2;
import N5.e_2;
import p6.a_2;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link AnalyticsModule#provideCleverTapClient(Application, ProfileParams,
 * ProfileParamsConverter)}.
 *
 * @see AnalyticsModule#provideCleverTapClient(Application, ProfileParams, ProfileParamsConverter)
 */
public final class CleverTapClientFactory implements c_2<ProfileSession> {
    private final a_2<Application> applicationProvider;

    private final a_2<ProfileParams> profileParamsProvider;

    private final a_2<ProfileParamsConverter> converterProvider;

    private final AnalyticsModule analyticsModule;

    public CleverTapClientFactory(AnalyticsModule analyticsModule,
        a_2<Application> applicationProvider,
        a_2<ProfileParams> profileParamsProvider,
        a_2<ProfileParamsConverter> converterProvider) {
        this.analyticsModule = analyticsModule;
        this.applicationProvider = applicationProvider;
        this.profileParamsProvider = profileParamsProvider;
        this.converterProvider = converterProvider;
    }

    /**
     * Each call fetches all three dependencies and builds a fresh session. With no default
     * CleverTap instance, it yields an empty one.
     */
    @Override
    public ProfileSession get() {
        return provideCleverTapClientInstance(analyticsModule, applicationProvider.get(),
            profileParamsProvider.get(), converterProvider.get());
    }

    public static CleverTapClientFactory create(AnalyticsModule analyticsModule,
        a_2<Application> applicationProvider,
        a_2<ProfileParams> profileParamsProvider,
        a_2<ProfileParamsConverter> converterProvider) {
        return new CleverTapClientFactory(analyticsModule, applicationProvider, profileParamsProvider,
            converterProvider);
    }

    /**
     * Static route for callers already holding the application, params and converter. The
     * CleverTap log level is switched off on every call.
     */
    public static ProfileSession provideCleverTapClientInstance(AnalyticsModule analyticsModule,
        Application app, ProfileParams params, ProfileParamsConverter converter) {
        return e_2.f(analyticsModule.provideCleverTapClient(app, params, converter));
    }
}
