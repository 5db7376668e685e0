/*
 * Dagger factory that exposes the FirebaseApp held by a PerfComponent, reading it from the
 * component on every get().
 */
package app.perf.factory;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAppFactory implements Factory {
    private final PerfComponent component;

    public FirebaseAppFactory(PerfComponent instance) {
        component = instance;
    }

    public static FirebaseAppFactory create(PerfComponent instance) {
        return new FirebaseAppFactory(instance);
    }

    public static FirebaseApp provideFirebaseApp(PerfComponent instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the
        // component holds a null FirebaseApp.
        return (FirebaseApp) Preconditions.checkNotNull(instance.getFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseApp get() {
        return provideFirebaseApp(component);
    }
}
