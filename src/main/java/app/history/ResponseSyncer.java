/*
 * Applies one server DataResponse to the local database by passing it to six sync handlers in a
 * fixed order. Each handler is built around the same DaoSession. The session caches are cleared
 * before and after, so the handlers start from the database state and later readers do not see
 * entities cached during the run.
 */
package app.history;

import app.catalog.DaoSession;
import app.sync.BrandSyncHandler;
import app.sync.CategorySyncHandler;
import app.sync.FolderSyncHandler;
import app.sync.NewspaperSyncHandler;
import app.sync.QponSync;
import app.sync.RibbonSync;

import pl.brilevio.api.data.api40.DataResponse;

public class ResponseSyncer {

    private CategorySyncHandler qponHandler;

    private BrandSyncHandler newspaperHandler;

    private QponSync folderHandler;

    private NewspaperSyncHandler categoryHandler;

    private FolderSyncHandler containerHandler;

    private RibbonSync prizeHandler;

    private DaoSession session;

    /**
     * Package-private. Every handler gets this one session, so all their writes go through the
     * same cache.
     */
    ResponseSyncer(DaoSession session) {
        this.session = session;
        this.qponHandler = new CategorySyncHandler(session);
        this.newspaperHandler = new BrandSyncHandler(session);
        this.folderHandler = new QponSync(session);
        this.categoryHandler = new NewspaperSyncHandler(session);
        this.containerHandler = new FolderSyncHandler(session);
        this.prizeHandler = new RibbonSync(session);
    }

    /**
     * Apply response to the database!
     */
    public void applyResponse(DataResponse response) {
        session.clearAllCaches();

        this.qponHandler.sync(response);
        this.newspaperHandler.sync(response);
        this.folderHandler.syncQpons(response);
        this.categoryHandler.sync(response);
        this.containerHandler.sync(response);
        this.prizeHandler.syncRibbons(response);

        session.clearAllCaches();
    }

}
