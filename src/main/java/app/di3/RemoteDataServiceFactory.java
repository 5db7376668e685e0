/*
 * Supplies the LikesSource from DataModule.provideRemoteDataService, which builds a
 * LeafletLikesSource over a folder repository and a data service. The providers are stored at
 * construction and resolved inside get().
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
 * {@link DataModule#provideRemoteDataService(FolderRepository, DataService)}.
 *
 * @see DataModule#provideRemoteDataService(FolderRepository, DataService)
 */
public final class RemoteDataServiceFactory implements Factory<LikesSource> {
    private final Provider<FolderRepository> folderRepositoryProvider;

    private final Provider<DataService> dataServiceProvider;

    /**
     * Kept because provideRemoteDataService is an instance method on DataModule.
     */
    private final DataModule dataModule;

    public RemoteDataServiceFactory(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider,
        Provider<DataService> dataServiceProvider) {
        this.dataModule = dataModule;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.dataServiceProvider = dataServiceProvider;
    }

    /**
     * Each call resolves the repository and then the data service, and returns a new
     * LeafletLikesSource.
     */
    @Override
    public LikesSource get() {
        return provideRemoteDataServiceInstance(dataModule, folderRepositoryProvider.get(),
            dataServiceProvider.get());
    }

    public static RemoteDataServiceFactory create(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider,
        Provider<DataService> dataServiceProvider) {
        return new RemoteDataServiceFactory(dataModule, folderRepositoryProvider,
            dataServiceProvider);
    }

    /**
     * Three factories take the same two inputs and return the same LikesSource type; only the
     * module method called here makes this one yield a LeafletLikesSource.
     */
    public static LikesSource provideRemoteDataServiceInstance(DataModule dataModule,
        FolderRepository repository, DataService api) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideRemoteDataService(repository, api));
    }
}
