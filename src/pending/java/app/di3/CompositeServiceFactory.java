package app.di3;

import likes.count.LikesCounter;
import likes.count.LikesFormatter;
import likes.count.LikesSource;
import N5.c_2;
import N5.e_2;
import p6.a_2;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link
 * DataModule#provideCompositeService(LikesSource, LikesSource, LikesSource, LikesFormatter)}.
 *
 * @see DataModule#provideCompositeService(LikesSource, LikesSource, LikesSource,
 * LikesFormatter)
 */
public final class CompositeServiceFactory implements c_2<LikesCounter> {
    /**
     * The three LikesSource providers are told apart only by position: first, second and third map
     * to local, cached and remote.
     */
    private final a_2<LikesSource> firstProvider;

    private final a_2<LikesSource> secondProvider;

    private final a_2<LikesSource> thirdProvider;

    private final a_2<LikesFormatter> formatterProvider;

    private final DataModule dataModule;

    public CompositeServiceFactory(DataModule dataModule,
        a_2<LikesSource> firstProvider,
        a_2<LikesSource> secondProvider,
        a_2<LikesSource> thirdProvider,
        a_2<LikesFormatter> formatterProvider) {
        this.dataModule = dataModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.formatterProvider = formatterProvider;
    }

    /**
     * All four providers are asked on each call, in argument order, and a new LikesCounter is
     * built.
     */
    @Override
    public LikesCounter get() {
        return provideCompositeServiceInstance(dataModule, firstProvider.get(), secondProvider.get(),
            thirdProvider.get(), formatterProvider.get());
    }

    public static CompositeServiceFactory create(DataModule dataModule,
        a_2<LikesSource> firstProvider, a_2<LikesSource> secondProvider,
        a_2<LikesSource> thirdProvider, a_2<LikesFormatter> formatterProvider) {
        return new CompositeServiceFactory(dataModule, firstProvider, secondProvider, thirdProvider,
            formatterProvider);
    }

    /**
     * Positional: the three sources share one type, so a swapped argument compiles and runs
     * without complaint.
     */
    public static LikesCounter provideCompositeServiceInstance(DataModule dataModule,
        LikesSource local, LikesSource cached, LikesSource remote, LikesFormatter formatter) {
        return e_2.f(dataModule.provideCompositeService(local, cached, remote, formatter));
    }
}
