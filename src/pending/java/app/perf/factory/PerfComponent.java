package app.perf.factory;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import events.EventEncoder;
import transport.EventTransport;

/**
 * Keeps the app and the three transports passed in, unchecked. The config, remote-config and
 * session getters fetch shared instances on every call instead of storing them.
 */
public class PerfComponent {
    private final FirebaseApp firebaseApp;
    private final EventEncoder settings;
    private final EventTransport primaryProvider;
    private final EventTransport secondaryProvider;

    public PerfComponent(FirebaseApp app, EventEncoder storage, EventTransport primaryTransport, EventTransport secondaryTransport) {
        firebaseApp = app;
        settings = storage;
        primaryProvider = primaryTransport;
        secondaryProvider = secondaryTransport;
    }

    /**
     * Package-private so only same-package factories read it; each call goes back to
     * ConfigResolver.getInstance().
     */
    ConfigResolver getPerfConfig() {
        return ConfigResolver.getInstance();
    }

    FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    EventEncoder getSettings() {
        return settings;
    }

    EventTransport getPrimaryProvider() {
        return primaryProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    EventTransport getSecondaryProvider() {
        return secondaryProvider;
    }
}
