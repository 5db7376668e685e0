package perf;

import inject.DependencyProvider;

import provider.InstanceProvider;

import transport.EventTransport;

import encoding.EventEncoder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds PerformanceCore from seven providers, resolved only when get() is called.
 */
public final class PerfInitializerFactory implements DependencyProvider {
    private final InstanceProvider appProvider;
    private final InstanceProvider eventTransportProvider;
    private final InstanceProvider eventEncoderProvider;
    private final InstanceProvider fallbackTransportProvider;
    private final InstanceProvider remoteConfigManagerProvider;
    private final InstanceProvider perfConfigProvider;
    private final InstanceProvider sessionManagerProvider;

    public PerfInitializerFactory(InstanceProvider appProvider, InstanceProvider eventTransportProvider, InstanceProvider eventEncoderProvider, InstanceProvider fallbackTransportProvider, InstanceProvider remoteConfigManagerProvider, InstanceProvider perfConfigProvider, InstanceProvider sessionManagerProvider) {
        this.appProvider = appProvider;
        this.eventTransportProvider = eventTransportProvider;
        this.eventEncoderProvider = eventEncoderProvider;
        this.fallbackTransportProvider = fallbackTransportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.perfConfigProvider = perfConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static PerfInitializerFactory create(InstanceProvider appProvider, InstanceProvider eventTransportProvider, InstanceProvider eventEncoderProvider, InstanceProvider fallbackTransportProvider, InstanceProvider remoteConfigManagerProvider, InstanceProvider perfConfigProvider, InstanceProvider sessionManagerProvider) {
        return new PerfInitializerFactory(appProvider, eventTransportProvider, eventEncoderProvider, fallbackTransportProvider, remoteConfigManagerProvider, perfConfigProvider, sessionManagerProvider);
    }

    /**
     * Arguments are positional. The two EventTransport parameters share a type, so swapping the
     * main and fallback transports still compiles and goes unnoticed.
     */
    public static PerformanceCore newFirebasePerformance(FirebaseApp app, EventTransport eventTransport, EventEncoder eventEncoder, EventTransport fallbackTransport, RemoteConfigManager remoteConfigManager, com.google.firebase.perf.config.a_2 perfConfig, SessionManager sessionManager) {
        return new PerformanceCore(app, eventTransport, eventEncoder, fallbackTransport, remoteConfigManager, perfConfig, sessionManager);
    }

    @Override // inject.DependencyProvider
    public PerformanceCore get() {
        return newFirebasePerformance((FirebaseApp) this.appProvider.get(), (EventTransport) this.eventTransportProvider.get(), (EventEncoder) this.eventEncoderProvider.get(), (EventTransport) this.fallbackTransportProvider.get(), (RemoteConfigManager) this.remoteConfigManagerProvider.get(), (com.google.firebase.perf.config.a_2) this.perfConfigProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
