package app.di3;

import app.core.FavoriteStateManager;
import app.folder.data.FolderRepository;
import N5.c_2;
import N5.e_2;
import p6.a_2;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link DataModule#provideSyncService(FolderRepository)}.
 *
 * @see DataModule#provideSyncService(FolderRepository)
 */
public final class SyncServiceFactory implements c_2<FavoriteStateManager> {
    private final a_2<FolderRepository> folderRepositoryProvider;

    private final DataModule dataModule;

    public SyncServiceFactory(DataModule dataModule,
        a_2<FolderRepository> folderRepositoryProvider) {
        this.dataModule = dataModule;
        this.folderRepositoryProvider = folderRepositoryProvider;
    }

    /**
     * Each call fetches the repository and builds a new FavoriteStateManager through the module.
     */
    @Override
    public FavoriteStateManager get() {
        return provideSyncServiceInstance(dataModule, folderRepositoryProvider.get());
    }

    public static SyncServiceFactory create(DataModule dataModule,
        a_2<FolderRepository> folderRepositoryProvider) {
        return new SyncServiceFactory(dataModule, folderRepositoryProvider);
    }

    /**
     * Static route for callers that already hold the repository and need no provider lookup.
     */
    public static FavoriteStateManager provideSyncServiceInstance(DataModule dataModule,
        FolderRepository repository) {
        return e_2.f(dataModule.provideSyncService(repository));
    }
}
