package app.di3;

import android.content.Context;

import N5.c_2;
import N5.e_2;
import p6.a_2;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideMainStorage(Context)}.
 *
 * @see StorageModule#provideMainStorage(Context)
 */
public final class MainStorageFactory implements c_2<UserPreferences> {
    private final a_2<Context> contextProvider;

    private final StorageModule storageModule;

    public MainStorageFactory(StorageModule storageModule,
        a_2<Context> contextProvider) {
        this.storageModule = storageModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Looks up the context on each call and passes it to UserPreferences.getInstance through the
     * module.
     */
    @Override
    public UserPreferences get() {
        return provideMainStorageInstance(storageModule, contextProvider.get());
    }

    public static MainStorageFactory create(StorageModule storageModule,
        a_2<Context> contextProvider) {
        return new MainStorageFactory(storageModule, contextProvider);
    }

    /**
     * Static route for callers already holding a Context.
     */
    public static UserPreferences provideMainStorageInstance(StorageModule storageModule,
        Context context) {
        return e_2.f(storageModule.provideMainStorage(context));
    }
}
