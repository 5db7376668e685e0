/*
 * Supplies SharedPrefsStorage by resolving the Application and an EditorProvider and passing both
 * to the static StorageModule.provideStorePrefs, which constructs a new SharedPrefsStorage.
 * PrefsNameProvider is the shown supplier of EditorProvider, so the storage works with the
 * MyPrefsFile editor provider.
 */
package app.di3;

import android.app.Application;

import app.storage.SharedPrefsStorage;
import prefs.EditorProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorePrefs(Application, EditorProvider)}.
 *
 * @see StorageModule#provideStorePrefs(Application, EditorProvider)
 */
public final class PrefsStoreFactory implements Factory<SharedPrefsStorage> {
    private final Provider<Application> applicationProvider;

    private final Provider<EditorProvider> prefsProvider;

    public PrefsStoreFactory(Provider<Application> applicationProvider,
        Provider<EditorProvider> prefsProvider) {
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Resolves the application and then the editor provider on each call, so each call builds a
     * new storage object and, with PrefsNameProvider, a new editor provider too.
     */
    @Override
    public SharedPrefsStorage get() {
        return providePrefsStoreInstance(applicationProvider.get(), prefsProvider.get());
    }

    public static PrefsStoreFactory create(Provider<Application> applicationProvider,
        Provider<EditorProvider> prefsProvider) {
        return new PrefsStoreFactory(applicationProvider, prefsProvider);
    }

    public static SharedPrefsStorage providePrefsStoreInstance(Application application,
        EditorProvider prefsName) {
        return Preconditions.checkNotNullFromProvides(StorageModule.provideStorePrefs(application, prefsName));
    }
}
