package app.request;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Ties a running image request to a lifecycle: start() begins observing it, onDispose() stops
 * observing once the request is done.
 */
public interface RequestDelegate extends DefaultLifecycleObserver {
    void start();

    void onDispose();
}
