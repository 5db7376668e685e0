/*
 * Supplies the EventBus for injection by pulling the Firebase analytics object, the Facebook
 * tracker and the profile session from their providers and passing them to
 * AnalyticsModule.provideAnalyticsTracker. create and the constructor only store the providers; no
 * provider is called until get() runs.
 */
package app.di3;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics2.FacebookEventTracker;
import app.analytics2.ProfileSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import events.EventBus;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link
 * AnalyticsModule#provideAnalyticsTracker(FirebaseAnalytics, FacebookEventTracker,
 * ProfileSession)}.
 *
 * @see AnalyticsModule#provideAnalyticsTracker(FirebaseAnalytics, FacebookEventTracker,
 * ProfileSession)
 */
public final class AnalyticsTrackerFactory implements Factory<EventBus> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<FacebookEventTracker> facebookEventTrackerProvider;

    private final Provider<ProfileSession> profileSessionProvider;

    /**
     * Module instance whose provideAnalyticsTracker does the actual wiring; this factory holds it
     * but does not create it.
     */
    private final AnalyticsModule analyticsModule;

    public AnalyticsTrackerFactory(AnalyticsModule analyticsModule,
        Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
        Provider<FacebookEventTracker> facebookEventTrackerProvider,
        Provider<ProfileSession> profileSessionProvider) {
        this.analyticsModule = analyticsModule;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.facebookEventTrackerProvider = facebookEventTrackerProvider;
        this.profileSessionProvider = profileSessionProvider;
    }

    /**
     * Each call resolves all three providers in argument order and builds a new EventBus through
     * the module; nothing is cached here.
     */
    @Override
    public EventBus get() {
        return provideAnalyticsTrackerInstance(analyticsModule, firebaseAnalyticsProvider.get(),
            facebookEventTrackerProvider.get(), profileSessionProvider.get());
    }

    public static AnalyticsTrackerFactory create(AnalyticsModule analyticsModule,
        Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
        Provider<FacebookEventTracker> facebookEventTrackerProvider,
        Provider<ProfileSession> profileSessionProvider) {
        return new AnalyticsTrackerFactory(analyticsModule, firebaseAnalyticsProvider,
            facebookEventTrackerProvider, profileSessionProvider);
    }

    /**
     * Static path for callers that already hold the dependencies; checkNotNullFromProvides throws
     * a NullPointerException if the module returns null.
     */
    public static EventBus provideAnalyticsTrackerInstance(AnalyticsModule analyticsModule,
        FirebaseAnalytics firebaseAnalytics, FacebookEventTracker facebookEventTracker,
        ProfileSession profileSession) {
        return Preconditions.checkNotNullFromProvides(analyticsModule.provideAnalyticsTracker(firebaseAnalytics, facebookEventTracker, profileSession));
    }
}
