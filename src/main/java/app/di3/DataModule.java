/*
 * Provides the likes-counting pieces: three LikesSource implementations built from the same
 * repository and data service, a formatter, the counter that combines three sources with the
 * formatter, and a FavoriteStateManager over the repository. Every method constructs a new object
 * on each call.
 */
package app.di3;

import app.core.FavoriteStateManager;
import app.folder.data.FolderRepository;
import likes.count.FolderLikesSource;
import likes.count.LeafletLikesSource;
import likes.count.LikesCounter;
import likes.count.LikesFormatter;
import likes.count.LikesSource;
import likes.count.QponLikesSource;
import pl.brilevio.api.services.DataService;

public class DataModule {

    LikesFormatter provideServiceHolder() {
        return new LikesFormatter();
    }

    LikesSource provideDataService(
            FolderRepository repository,
            DataService api
    ) {
        return new QponLikesSource(repository, api);
    }

    LikesSource provideCachedDataService(
            FolderRepository repository,
            DataService api
    ) {
        return new FolderLikesSource(repository, api);
    }

    LikesSource provideRemoteDataService(
            FolderRepository repository,
            DataService api
    ) {
        return new LeafletLikesSource(repository, api);
    }

    /**
     * Arguments pass to LikesCounter in the same order; the three sources share one type, so
     * callers must keep the local, cached and remote positions straight.
     */
    LikesCounter provideCompositeService(
            LikesSource local,
            LikesSource cached,
            LikesSource remote,
            LikesFormatter formatter
    ){
        return new LikesCounter(local, cached, remote, formatter);
    }

    FavoriteStateManager provideSyncService(
            FolderRepository repository
    ) {
        return new FavoriteStateManager(repository);
    }
}
