package injection;

import categories.CategoryStore;
import dependencies.DependencyProvider;
import dependencies.Preconditions;

public abstract class ProvideCacheModule_Factory implements DependencyProvider {

    /**
     * Calls the module each time, so a new CategoryStore is constructed before singletonOf
     * receives it.
     */
    public static CategoryStore provideCache(ComponentModule module) {
        return (CategoryStore) Preconditions.singletonOf(module.provideCache());
    }
}
