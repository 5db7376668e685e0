/*
 * Supplies the LikesFormatter by calling DataModule.provideServiceHolder, which constructs a new
 * LikesFormatter with no inputs.
 */
package app.di3;

import likes.count.LikesFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link DataModule#provideServiceHolder()}.
 *
 * @see DataModule#provideServiceHolder()
 */
public final class ServiceHolderFactory implements Factory<LikesFormatter> {
    /**
     * The only dependency; the formatter needs nothing injected.
     */
    private final DataModule dataModule;

    public ServiceHolderFactory(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    /**
     * No providers are involved, so each call simply builds a new formatter through the module.
     */
    @Override
    public LikesFormatter get() {
        return provideServiceHolderInstance(dataModule);
    }

    public static ServiceHolderFactory create(DataModule dataModule) {
        return new ServiceHolderFactory(dataModule);
    }

    public static LikesFormatter provideServiceHolderInstance(DataModule dataModule) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideServiceHolder());
    }
}
