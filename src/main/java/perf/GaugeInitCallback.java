package perf;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;

/**
 * Routes the app-state monitor's cold-start callback to FirebasePerformance's static getInstance.
 */
public final class GaugeInitCallback implements AppStateMonitor.AppColdStartCallback {
    @Override
    public void onAppColdStart() {
        FirebasePerformance.getInstance();
    }
}
