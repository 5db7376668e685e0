/*
 * Supplies FavoriteStateManager by resolving the folder repository and calling
 * DataModule.provideSyncService, which constructs a new FavoriteStateManager over it. It is the
 * only shown DataModule product that needs the repository alone, without a DataService.
 */
package app.di3;

import app.core.FavoriteStateManager;
import app.folder.data.FolderRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link DataModule#provideSyncService(FolderRepository)}.
 *
 * @see DataModule#provideSyncService(FolderRepository)
 */
public final class SyncServiceFactory implements Factory<FavoriteStateManager> {
    private final Provider<FolderRepository> folderRepositoryProvider;

    private final DataModule dataModule;

    public SyncServiceFactory(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider) {
        this.dataModule = dataModule;
        this.folderRepositoryProvider = folderRepositoryProvider;
    }

    /**
     * Each call resolves the repository provider and builds a new manager; the factory keeps no
     * instance.
     */
    @Override
    public FavoriteStateManager get() {
        return provideSyncServiceInstance(dataModule, folderRepositoryProvider.get());
    }

    public static SyncServiceFactory create(DataModule dataModule,
        Provider<FolderRepository> folderRepositoryProvider) {
        return new SyncServiceFactory(dataModule, folderRepositoryProvider);
    }

    /**
     * A null module result becomes a NullPointerException here.
     */
    public static FavoriteStateManager provideSyncServiceInstance(DataModule dataModule,
        FolderRepository repository) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideSyncService(repository));
    }
}
