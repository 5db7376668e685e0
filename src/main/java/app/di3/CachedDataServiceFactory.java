/*
 * Supplies the LikesSource from DataModule.provideCachedDataService, which builds a
 * FolderLikesSource from a folder repository and a data service. The providers are stored at
 * construction and only resolved inside get().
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
 * {@link DataModule#provideCachedDataService(FolderRepository, DataService)}.
 *
 * @see DataModule#provideCachedDataService(FolderRepository, DataService)
 */
public final class CachedDataServiceFactory implements Factory<LikesSource> {
    private final Provider<FolderRepository> folderRepositoryProvider;

    private final Provider<DataService> dataServiceProvider;

    /**
     * Kept because provideCachedDataService is an instance method on DataModule.
     */
    private final DataModule dataModule;

    public CachedDataServiceFactory(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider,
        Provider<DataService> dataServiceProvider) {
        this.dataModule = dataModule;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    /**
     * Both providers are resolved on every call, repository first, so each call yields a new
     * FolderLikesSource.
     */
    @Override
    public LikesSource get() {
        return provideCachedDataServiceInstance(dataModule, folderRepositoryProvider.get(),
            dataServiceProvider.get());
    }

    public static CachedDataServiceFactory create(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider,
        Provider<DataService> dataServiceProvider) {
        return new CachedDataServiceFactory(dataModule, folderRepositoryProvider,
            dataServiceProvider);
    }

    /**
     * The null check makes a null return from the module fail here with a NullPointerException
     * rather than reach the injection site.
     */
    public static LikesSource provideCachedDataServiceInstance(DataModule dataModule,
        FolderRepository repository, DataService api) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideCachedDataService(repository, api));
    }
}
