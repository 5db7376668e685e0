package perf;

import runtime.PerfRuntimeSetup;

/**
 * Routes the runtime setup's init callback to PerformanceCore's static hook.
 */
public final class GaugeInitCallback implements PerfRuntimeSetup.PerfInitCallback {
    @Override
    public void initializeGauges() {
        PerformanceCore.onInitCallback();
    }
}
