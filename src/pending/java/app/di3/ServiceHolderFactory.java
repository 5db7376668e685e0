package app.di3;

import likes.count.LikesFormatter;
import N5.c_2;
import N5.e_2;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link DataModule#provideServiceHolder()}.
 *
 * @see DataModule#provideServiceHolder()
 */
public final class ServiceHolderFactory implements c_2<LikesFormatter> {
    private final DataModule dataModule;

    public ServiceHolderFactory(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    /**
     * Has no dependencies; each call builds a new LikesFormatter through the module.
     */
    @Override
    public LikesFormatter get() {
        return provideServiceHolderInstance(dataModule);
    }

    public static ServiceHolderFactory create(DataModule dataModule) {
        return new ServiceHolderFactory(dataModule);
    }

    /**
     * Static route usable without a factory instance.
     */
    public static LikesFormatter provideServiceHolderInstance(DataModule dataModule) {
        return e_2.f(dataModule.provideServiceHolder());
    }
}
