package perf;

import runtime.PerfRuntimeSetup;

import sessions.SessionEventPublisher;

import listeners.SessionEventListener;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

    /**
     * Setup order: the config is bound to the context first, then runtime setup, app-start
     * tracing, session forwarding, and gauge collection last.
     */
    public PerfInitializer(FirebaseApp app, SessionEventPublisher sessionPublisher, com.google.firebase.j_2 frameCallback,
            Executor init) {
        Context context = app.getApplicationContext();

        com.google.firebase.perf.config.a_2.g().O(context);
        PerfRuntimeSetup setup = PerfRuntimeSetup.getInstance();
        setup.initialize(context);
        setup.setInitCallback(new GaugeInitCallback());

        // App-start tracing runs only when a frame callback is supplied. Its runnable goes to the
        // init executor rather than running inline.
        if (frameCallback != null) {
            AppStartTrace trace = AppStartTrace.s();
            trace.B(context);
            init.execute(new AppStartTrace.c_2(trace));
        }
        sessionPublisher.register(
                new SessionEventListener() {
                    @Override
                    public void onSessionEvent(SessionEventListener.SessionEvent event) {
                        PerfSession session = PerfSession.c(event.getSession());
                        SessionManager.getInstance().updatePerfSession(session);
                    }

                    @Override
                    public boolean isLoggingEnabled() {
                        return false;
                    }

                    @Override
                    public SessionEventListener.SessionType getSessionType() {
                        return SessionEventListener.SessionType.PERFORMANCE;
                    }
                });

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
