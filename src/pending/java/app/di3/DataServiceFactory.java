package app.di3;

import app.folder.data.FolderRepository;
import likes.count.LikesSource;
import N5.c_2;
import N5.e_2;
import p6.a_2;
import pl.brilevio.api.services.DataService;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link DataModule#provideDataService(FolderRepository, DataService)}.
 *
 * @see DataModule#provideDataService(FolderRepository, DataService)
 */
public final class DataServiceFactory implements c_2<LikesSource> {
    private final a_2<FolderRepository> folderRepositoryProvider;

    private final a_2<DataService> dataServiceProvider;

    private final DataModule dataModule;

    public DataServiceFactory(DataModule dataModule,
        a_2<FolderRepository> folderRepositoryProvider,
        a_2<DataService> dataServiceProvider) {
        this.dataModule = dataModule;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    /**
     * Pulls the repository and service from their providers on every call. Each call yields a new
     * QponLikesSource because the module constructs one.
     */
    @Override
    public LikesSource get() {
        return provideDataServiceInstance(dataModule, folderRepositoryProvider.get(),
            dataServiceProvider.get());
    }

    public static DataServiceFactory create(DataModule dataModule,
        a_2<FolderRepository> folderRepositoryProvider,
        a_2<DataService> dataServiceProvider) {
        return new DataServiceFactory(dataModule, folderRepositoryProvider, dataServiceProvider);
    }

    /**
     * Static route for callers already holding both dependencies; skips the providers entirely.
     */
    public static LikesSource provideDataServiceInstance(DataModule dataModule,
        FolderRepository repository, DataService api) {
        return e_2.f(dataModule.provideDataService(repository, api));
    }
}
