/*
 * Supplies the ProfileSession by passing the Application, the ProfileParams and their converter to
 * AnalyticsModule.provideCleverTapClient. When the library returns no default instance, that
 * method falls back to a session without a CleverTap client, so the null check here does not trip
 * in that case.
 */
package app.di3;

import android.app.Application;

import app.analytics2.ProfileParams;
import app.analytics2.ProfileParamsConverter;
import app.analytics2.ProfileSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link AnalyticsModule#provideCleverTapClient(Application, ProfileParams,
 * ProfileParamsConverter)}.
 *
 * @see AnalyticsModule#provideCleverTapClient(Application, ProfileParams, ProfileParamsConverter)
 */
public final class CleverTapClientFactory implements Factory<ProfileSession> {
    private final Provider<Application> applicationProvider;

    private final Provider<ProfileParams> profileParamsProvider;

    private final Provider<ProfileParamsConverter> converterProvider;

    private final AnalyticsModule analyticsModule;

    public CleverTapClientFactory(AnalyticsModule analyticsModule,
        Provider<Application> applicationProvider,
        Provider<ProfileParams> profileParamsProvider,
        Provider<ProfileParamsConverter> converterProvider) {
        this.analyticsModule = analyticsModule;
        this.applicationProvider = applicationProvider;
        this.profileParamsProvider = profileParamsProvider;
        this.converterProvider = converterProvider;
    }

    /**
     * Resolves the application, params and converter in that order on every call, so each call
     * asks the library for its default instance again and wraps it in a new session.
     */
    @Override
    public ProfileSession get() {
        return provideCleverTapClientInstance(analyticsModule, applicationProvider.get(),
            profileParamsProvider.get(), converterProvider.get());
    }

    public static CleverTapClientFactory create(AnalyticsModule analyticsModule,
        Provider<Application> applicationProvider,
        Provider<ProfileParams> profileParamsProvider,
        Provider<ProfileParamsConverter> converterProvider) {
        return new CleverTapClientFactory(analyticsModule, applicationProvider, profileParamsProvider,
            converterProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null; the shown module returns a new
     * session object on both of its paths.
     */
    public static ProfileSession provideCleverTapClientInstance(AnalyticsModule analyticsModule,
        Application app, ProfileParams params, ProfileParamsConverter converter) {
        return Preconditions.checkNotNullFromProvides(analyticsModule.provideCleverTapClient(app, params, converter));
    }
}
