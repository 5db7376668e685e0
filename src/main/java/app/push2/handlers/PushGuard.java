package app.push2.handlers;

import java.util.concurrent.Callable;

import logging.AppLogger;

/**
 * Keeps one failing topic handler from taking the whole push down: a handler's check or work that
 * throws is logged and counts as not done. One guard is shared by the guarded handlers of a push
 * (app.di5.AppConfig.createComposite); it holds no state.
 */
public class PushGuard {

    /** Runs the check; a check that throws counts as false. */
    public boolean check(Callable<Boolean> check) {
        try {
            return Boolean.TRUE.equals(check.call());
        } catch (Exception exception) {
            AppLogger.logException(exception);
            return false;
        }
    }

    /** Runs the work; returns false (after logging) if it threw. */
    public boolean run(Runnable work) {
        try {
            work.run();
            return true;
        } catch (RuntimeException exception) {
            AppLogger.logException(exception);
            return false;
        }
    }
}
