package app.di3;

import app.folder.data.FolderRepository;
import likes.count.LikesSource;
import N5.c_2;
import N5.e_2;
import p6.a_2;
import pl.brilevio.api.services.DataService;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link DataModule#provideRemoteDataService(FolderRepository, DataService)}.
 *
 * @see DataModule#provideRemoteDataService(FolderRepository, DataService)
 */
public final class RemoteDataServiceFactory implements c_2<LikesSource> {
    private final a_2<FolderRepository> folderRepositoryProvider;

    private final a_2<DataService> dataServiceProvider;

    private final DataModule dataModule;

    public RemoteDataServiceFactory(DataModule dataModule,
        a_2<FolderRepository> folderRepositoryProvider,
        a_2<DataService> dataServiceProvider) {
        this.dataModule = dataModule;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    /**
     * Each call fetches fresh dependencies, and the module builds a new LeafletLikesSource.
     * Nothing is memoized in this factory.
     */
    @Override
    public LikesSource get() {
        return provideRemoteDataServiceInstance(dataModule, folderRepositoryProvider.get(),
            dataServiceProvider.get());
    }

    public static RemoteDataServiceFactory create(DataModule dataModule,
        a_2<FolderRepository> folderRepositoryProvider,
        a_2<DataService> dataServiceProvider) {
        return new RemoteDataServiceFactory(dataModule, folderRepositoryProvider,
            dataServiceProvider);
    }

    /**
     * Static route for callers holding both dependencies; passes them through to the module
     * unchanged.
     */
    public static LikesSource provideRemoteDataServiceInstance(DataModule dataModule,
        FolderRepository repository, DataService api) {
        return e_2.f(dataModule.provideRemoteDataService(repository, api));
    }
}
