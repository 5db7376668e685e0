/*
 * Supplies the LikesCounter by resolving three LikesSource providers and a formatter and passing
 * them to DataModule.provideCompositeService, which hands them to the LikesCounter constructor
 * unchanged. All three sources share one type, so only their position tells them apart.
 */
package app.di3;

import likes.count.LikesCounter;
import likes.count.LikesFormatter;
import likes.count.LikesSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link
 * DataModule#provideCompositeService(LikesSource, LikesSource, LikesSource, LikesFormatter)}.
 *
 * @see DataModule#provideCompositeService(LikesSource, LikesSource, LikesSource,
 * LikesFormatter)
 */
public final class CompositeServiceFactory implements Factory<LikesCounter> {
    /**
     * The first, second and third providers map by position to the local, cached and remote
     * arguments; swapping two of them at construction swaps the sources inside the counter with no
     * compile error.
     */
    private final Provider<LikesSource> firstProvider;

    private final Provider<LikesSource> secondProvider;

    private final Provider<LikesSource> thirdProvider;

    private final Provider<LikesFormatter> formatterProvider;

    private final DataModule dataModule;

    public CompositeServiceFactory(DataModule dataModule,
        Provider<LikesSource> firstProvider,
        Provider<LikesSource> secondProvider,
        Provider<LikesSource> thirdProvider,
        Provider<LikesFormatter> formatterProvider) {
        this.dataModule = dataModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.formatterProvider = formatterProvider;
    }

    /**
     * Each call resolves the providers in order and builds a new counter.
     */
    @Override
    public LikesCounter get() {
        return provideCompositeServiceInstance(dataModule, firstProvider.get(), secondProvider.get(),
            thirdProvider.get(), formatterProvider.get());
    }

    public static CompositeServiceFactory create(DataModule dataModule,
        Provider<LikesSource> firstProvider, Provider<LikesSource> secondProvider,
        Provider<LikesSource> thirdProvider, Provider<LikesFormatter> formatterProvider) {
        return new CompositeServiceFactory(dataModule, firstProvider, secondProvider, thirdProvider,
            formatterProvider);
    }

    /**
     * A null return from the module is turned into a NullPointerException here.
     */
    public static LikesCounter provideCompositeServiceInstance(DataModule dataModule,
        LikesSource local, LikesSource cached, LikesSource remote, LikesFormatter formatter) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideCompositeService(local, cached, remote, formatter));
    }
}
