/*
 * Dagger factory that exposes the SessionManager obtained through PerfComponent.getSessionManager.
 */
package app.perf.factory;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory {
    private final PerfComponent component;

    public SessionManagerFactory(PerfComponent manager) {
        component = manager;
    }

    public static SessionManagerFactory create(PerfComponent manager) {
        return new SessionManagerFactory(manager);
    }

    public static SessionManager provideSessionManager(PerfComponent manager) {
        // Repeated calls yield the library's single SessionManager. A null result throws
        // NullPointerException with this message.
        return (SessionManager) Preconditions.checkNotNull(manager.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(component);
    }
}
