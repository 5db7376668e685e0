package app.di3;

import android.app.Application;

import app.storage.SharedPrefsStorage;
import prefs.EditorProvider;
import N5.c_2;
import N5.e_2;
import p6.a_2;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorePrefs(Application, EditorProvider)}.
 *
 * @see StorageModule#provideStorePrefs(Application, EditorProvider)
 */
public final class PrefsStoreFactory implements c_2<SharedPrefsStorage> {
    /**
     * No module field is kept, since StorageModule.provideStorePrefs is static.
     */
    private final a_2<Application> applicationProvider;

    private final a_2<EditorProvider> prefsProvider;

    public PrefsStoreFactory(a_2<Application> applicationProvider,
        a_2<EditorProvider> prefsProvider) {
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Each call fetches the application and the editor provider and builds a new
     * SharedPrefsStorage.
     */
    @Override
    public SharedPrefsStorage get() {
        return providePrefsStoreInstance(applicationProvider.get(), prefsProvider.get());
    }

    public static PrefsStoreFactory create(a_2<Application> applicationProvider,
        a_2<EditorProvider> prefsProvider) {
        return new PrefsStoreFactory(applicationProvider, prefsProvider);
    }

    /**
     * Static route for callers already holding both arguments.
     */
    public static SharedPrefsStorage providePrefsStoreInstance(Application application,
        EditorProvider prefsName) {
        return e_2.f(StorageModule.provideStorePrefs(application, prefsName));
    }
}
