/*
 * Supplies the EditorProvider from the static StorageModule.providePrefsName, which builds a new
 * SharedPrefsEditorProvider over the MyPrefsFile name on each get().
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import prefs.EditorProvider;

public final class PrefsNameProvider implements Factory<EditorProvider> {
    @Override
    public EditorProvider get() {
        return providePrefsNameInstance();
    }

    public static PrefsNameProvider create() {
        return Holder.getInstance();
    }

    public static EditorProvider providePrefsNameInstance() {
        return Preconditions.checkNotNullFromProvides(StorageModule.providePrefsName());
    }

    /**
     * INSTANCE is created when Holder is first initialized, on the first create(); JVM class
     * initialization runs once, so every create() returns the same factory.
     */
    private abstract static class Holder {
        private static final PrefsNameProvider INSTANCE = new PrefsNameProvider();

        static PrefsNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
