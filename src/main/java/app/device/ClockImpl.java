/*
 * Gives the SDK wall-clock epoch milliseconds and milliseconds since boot, which are not affected
 * by clock changes.
 */
package app.device;

import android.os.SystemClock;

import cloud.priravo.sdk.internal.interfaces.Clock;

/**
 * The system clocks.
 */
public class ClockImpl implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
