/*
 * A Dagger-style provider that defers building FirebasePerformance until get(). At that point it
 * passes the resolved values to FirebasePerformance_Factory.newInstance through
 * newFirebasePerformance. Nothing is cached here: each get() re-reads every provider and calls
 * newInstance again.
 */
package perf;

import javax.inject.Provider;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.FirebasePerformance_Factory;
import com.google.firebase.perf.config.ConfigResolver;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds FirebasePerformance from seven providers, resolved only when get() is called.
 */
public final class PerfInitializerFactory implements Provider {
    /**
     * Fields are raw javax Providers, and get() casts each value, so a binding of the wrong type
     * surfaces as a ClassCastException at that cast.
     */
    private final Provider appProvider;
    /**
     * Yields a com.google.firebase.inject.Provider, which fills newInstance's second argument.
     */
    private final Provider eventTransportProvider;
    /**
     * Its value is cast to FirebaseInstallationsApi and passed third.
     */
    private final Provider eventEncoderProvider;
    /**
     * Yields the second com.google.firebase.inject.Provider, which is passed fourth.
     */
    private final Provider fallbackTransportProvider;
    private final Provider remoteConfigManagerProvider;
    /**
     * Its value is cast to ConfigResolver.
     */
    private final Provider perfConfigProvider;
    private final Provider sessionManagerProvider;

    public PerfInitializerFactory(Provider appProvider, Provider eventTransportProvider, Provider eventEncoderProvider, Provider fallbackTransportProvider, Provider remoteConfigManagerProvider, Provider perfConfigProvider, Provider sessionManagerProvider) {
        this.appProvider = appProvider;
        this.eventTransportProvider = eventTransportProvider;
        this.eventEncoderProvider = eventEncoderProvider;
        this.fallbackTransportProvider = fallbackTransportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.perfConfigProvider = perfConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same seven providers in the same order.
     */
    public static PerfInitializerFactory create(Provider appProvider, Provider eventTransportProvider, Provider eventEncoderProvider, Provider fallbackTransportProvider, Provider remoteConfigManagerProvider, Provider perfConfigProvider, Provider sessionManagerProvider) {
        return new PerfInitializerFactory(appProvider, eventTransportProvider, eventEncoderProvider, fallbackTransportProvider, remoteConfigManagerProvider, perfConfigProvider, sessionManagerProvider);
    }

    /**
     * Arguments are positional. The two firebase inject.Provider parameters share a type, so swapping the
     * main and fallback transports still compiles and goes unnoticed.
     */
    public static FirebasePerformance newFirebasePerformance(FirebaseApp app, com.google.firebase.inject.Provider eventTransport, FirebaseInstallationsApi eventEncoder, com.google.firebase.inject.Provider fallbackTransport, RemoteConfigManager remoteConfigManager, ConfigResolver perfConfig, SessionManager sessionManager) {
        return FirebasePerformance_Factory.newInstance(app, eventTransport, eventEncoder, fallbackTransport, remoteConfigManager, perfConfig, sessionManager);
    }

    @Override // javax.inject.Provider
    public FirebasePerformance get() {
        // Java evaluates the arguments left to right, so the providers are resolved in field
        // order, app first and session manager last.
        return newFirebasePerformance((FirebaseApp) this.appProvider.get(), (com.google.firebase.inject.Provider) this.eventTransportProvider.get(), (FirebaseInstallationsApi) this.eventEncoderProvider.get(), (com.google.firebase.inject.Provider) this.fallbackTransportProvider.get(), (RemoteConfigManager) this.remoteConfigManagerProvider.get(), (ConfigResolver) this.perfConfigProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
