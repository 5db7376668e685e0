/*
 * Wires Firebase Performance Monitoring into app startup, in a fixed order, inside the
 * constructor. It gives ConfigResolver the application context, then registers AppStateMonitor's
 * activity callbacks with a cold-start hook that fetches FirebasePerformance. It then optionally
 * arms app-start tracing, subscribes to Firebase Sessions and finally starts gauge collection.
 * Session changes flow from FirebaseSessions into SessionManager as PerfSession objects keyed by
 * session ID.
 */
package perf;

import com.google.firebase.StartupTime;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.sessions.FirebaseSessions;
import com.google.firebase.sessions.api.SessionSubscriber;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

    public PerfInitializer(FirebaseApp app, FirebaseSessions sessionPublisher, StartupTime frameCallback,
            Executor init) {
        Context context = app.getApplicationContext();

        ConfigResolver.getInstance().setApplicationContext(context);
        AppStateMonitor setup = AppStateMonitor.getInstance();
        setup.registerActivityLifecycleCallbacks(context);
        setup.registerForAppColdStart(new GaugeInitCallback());

        // App-start tracing is set up only when a StartupTime is supplied. Its background-start
        // check runs on the given executor rather than on the constructor's thread.
        if (frameCallback != null) {
            AppStartTrace trace = AppStartTrace.getInstance();
            trace.registerActivityLifecycleCallbacks(context);
            init.execute(new AppStartTrace.StartFromBackgroundRunnable(trace));
        }
        sessionPublisher.register(
                new SessionSubscriber() {
                    @Override
                    public void onSessionChanged(SessionSubscriber.SessionDetails event) {
                        PerfSession session = PerfSession.createWithId(event.getSessionId());
                        SessionManager.getInstance().updatePerfSession(session);
                    }

                    @Override
                    public boolean isDataCollectionEnabled() {
                        return false;
                    }

                    @Override
                    public SessionSubscriber.Name getSessionSubscriberName() {
                        return SessionSubscriber.Name.PERFORMANCE;
                    }
                });

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
