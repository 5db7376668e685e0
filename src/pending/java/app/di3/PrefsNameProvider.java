package app.di3;

import N5.c_2;
import N5.e_2;
import prefs.EditorProvider;

public final class PrefsNameProvider implements c_2<EditorProvider> {
    @Override
    public EditorProvider get() {
        return providePrefsNameInstance();
    }

    /**
     * The provider is stateless, so one shared instance serves every caller.
     */
    public static PrefsNameProvider create() {
        return Holder.getInstance();
    }

    public static EditorProvider providePrefsNameInstance() {
        return e_2.f(StorageModule.providePrefsName());
    }

    /**
     * Java initializes this holder only on the first getInstance call, so INSTANCE is created
     * lazily and only once.
     */
    private abstract static class Holder {
        private static final PrefsNameProvider INSTANCE = new PrefsNameProvider();

        static PrefsNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
