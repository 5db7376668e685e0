/*
 * Supplies the LikesSource from DataModule.provideDataService, which builds a QponLikesSource from
 * a folder repository and a data service. The providers are kept and resolved on demand.
 */
package app.di3;

import app.folder.data.FolderRepository;
import likes.count.LikesSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.api.services.DataService;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link DataModule#provideDataService(FolderRepository, DataService)}.
 *
 * @see DataModule#provideDataService(FolderRepository, DataService)
 */
public final class DataServiceFactory implements Factory<LikesSource> {
    private final Provider<FolderRepository> folderRepositoryProvider;

    /**
     * The same DataService type feeds the other LikesSource factories; only the chosen module
     * method decides which implementation comes out.
     */
    private final Provider<DataService> dataServiceProvider;

    private final DataModule dataModule;

    public DataServiceFactory(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider,
        Provider<DataService> dataServiceProvider) {
        this.dataModule = dataModule;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    /**
     * Resolves the repository and then the data service on each call, and returns a new
     * QponLikesSource each time.
     */
    @Override
    public LikesSource get() {
        return provideDataServiceInstance(dataModule, folderRepositoryProvider.get(),
            dataServiceProvider.get());
    }

    public static DataServiceFactory create(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider,
        Provider<DataService> dataServiceProvider) {
        return new DataServiceFactory(dataModule, folderRepositoryProvider, dataServiceProvider);
    }

    /**
     * The null check turns a null module result into a NullPointerException here.
     */
    public static LikesSource provideDataServiceInstance(DataModule dataModule,
        FolderRepository repository, DataService api) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideDataService(repository, api));
    }
}
