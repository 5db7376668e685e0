package injection;

import categories.CategoryStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideCacheModule_Factory implements Factory {

    /**
     * Calls the module each time, so a new CategoryStore is constructed before checkNotNullFromProvides
     * receives it.
     */
    public static CategoryStore provideCache(ComponentModule module) {
        return (CategoryStore) Preconditions.checkNotNullFromProvides(module.provideCache());
    }
}
