/*
 * Dagger factory that exposes the FirebaseInstallationsApi the component stores in its settings
 * field.
 */
package app.perf.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.installations.FirebaseInstallationsApi;

public final class SettingsFactory implements Factory {
    private final PerfComponent component;

    public SettingsFactory(PerfComponent storage) {
        component = storage;
    }

    public static SettingsFactory create(PerfComponent storage) {
        return new SettingsFactory(storage);
    }

    public static FirebaseInstallationsApi provideSettings(PerfComponent storage) {
        // Throws NullPointerException with this message when the component was built with a null
        // installations API.
        return (FirebaseInstallationsApi) Preconditions.checkNotNull(storage.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseInstallationsApi get() {
        return provideSettings(component);
    }
}
