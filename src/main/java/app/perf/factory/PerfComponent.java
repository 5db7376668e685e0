/*
 * Holds the FirebaseApp, the installations API and two Provider objects passed in at construction,
 * and hands them out through package-private getters used by the factories in this package. The
 * config resolver, remote config manager and session manager are not stored. Their getters return
 * the library's getInstance() singletons on every call.
 */
package app.perf.factory;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.inject.Provider;

public class PerfComponent {
    private final FirebaseApp firebaseApp;
    private final FirebaseInstallationsApi settings;
    private final Provider primaryProvider;
    private final Provider secondaryProvider;

    /**
     * No argument is null-checked here. A null value surfaces only later, when a factory's
     * checkNotNull reads it.
     */
    public PerfComponent(FirebaseApp app, FirebaseInstallationsApi storage, Provider primaryTransport, Provider secondaryTransport) {
        firebaseApp = app;
        settings = storage;
        primaryProvider = primaryTransport;
        secondaryProvider = secondaryTransport;
    }

    ConfigResolver getPerfConfig() {
        return ConfigResolver.getInstance();
    }

    FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    FirebaseInstallationsApi getSettings() {
        return settings;
    }

    Provider getPrimaryProvider() {
        return primaryProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    Provider getSecondaryProvider() {
        return secondaryProvider;
    }
}
