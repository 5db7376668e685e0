/*
 * Keeps per-item favorite rows for qpons, newspapers and folders through a DaoSession, mixing
 * local edits with lists from the server. The set methods write local rows, and
 * getPendingFavorites collects rows whose ToSend column is true. replaceFavorites swaps in the
 * server's id lists but leaves rows with ToSend true in place. The increment and decrement methods
 * shift stored favorite counters by one, and the is methods read back a single row.
 */
package app.history;

import java.util.List;

import app.catalog.DaoSession;
import app.catalog.FavoriteFolder;
import app.catalog.FavoriteNewspaper;
import app.catalog.FavoriteQpon;
import app.catalog.FolderFavoriteCount;
import app.catalog.NewspaperFavoriteCount;
import app.catalog.QponFavoriteCount;

import pl.brilevio.api.data.data.FavoriteElementsIds;
import pl.brilevio.database.gen.FavoriteFolderDao;
import pl.brilevio.database.gen.FavoriteNewspaperDao;
import pl.brilevio.database.gen.FavoriteQponDao;

public class FavoritesSync {

    private DaoSession session;

    public FavoritesSync(DaoSession session) {
        this.session = session;
    }

    /**
     * Adds delta to the stored count and saves it. If no row exists for the id, nothing is
     * written. No floor is applied, so decrementing a count of 0 stores -1.
     */
    private void adjustQponCount(long id, int delta) {
        FolderFavoriteCount count = (FolderFavoriteCount) session.getFolderFavoriteCountDao().load(id);
        if (count != null) {
            count.setFavoriteCount(count.getFavoriteCount() + delta);
            count.update();
        }
    }

    /**
     * Same load, add and update steps as adjustQponCount, on the newspaper count row.
     */
    private void adjustNewspaperCount(long id, int delta) {
        NewspaperFavoriteCount count = session.getNewspaperFavoriteCountDao().load(id);
        if (count != null) {
            count.setFavoriteCount(count.getFavoriteCount() + delta);
            count.update();
        }
    }

    /**
     * Same steps again, but this row keeps its value in the count property.
     */
    private void adjustFolderCount(long id, int delta) {
        QponFavoriteCount count = (QponFavoriteCount) session.getQponFavoriteCountDao().load(id);
        if (count != null) {
            count.setCount(count.getCount() + delta);
            count.update();
        }
    }

    /**
     * Deletes every row whose ToSend is false, then inserts each id in keepers as (id, false,
     * true). Rows with ToSend true survive the delete, but insertOrReplace overwrites one that
     * shares an id with a server entry.
     */
    private void queueFolderFavorites(List<Long> keepers) {
        session.getFavoriteFolderDao().queryBuilder()
                .where(FavoriteFolderDao.Properties.ToSend.eq(false))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        for (Long element : keepers) {
            session.getFavoriteFolderDao().insertOrReplace(new FavoriteFolder(element, false, true));
        }
    }

    /**
     * Same delete-then-insert steps as queueFolderFavorites, on the newspaper favorite table.
     */
    private void queueNewspaperFavorites(List<Long> keepers) {
        session.getFavoriteNewspaperDao().queryBuilder()
                .where(FavoriteNewspaperDao.Properties.ToSend.eq(false))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        for (Long element : keepers) {
            session.getFavoriteNewspaperDao().insertOrReplace(new FavoriteNewspaper(element, false, true));
        }
    }

    /**
     * Same delete-then-insert steps, on the qpon favorite table.
     */
    private void queueQponFavorites(List<Long> keepers) {
        session.getFavoriteQponDao().queryBuilder()
                .where(FavoriteQponDao.Properties.ToSend.eq(false))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        for (Long element : keepers) {
            session.getFavoriteQponDao().insertOrReplace(new FavoriteQpon(element, false, true));
        }
    }

    public void decrementQponCount(long id) {
        adjustQponCount(id, -1);
    }

    public void decrementNewspaperCount(long id) {
        adjustNewspaperCount(id, -1);
    }

    public void decrementFolderCount(long id) {
        adjustFolderCount(id, -1);
    }

    /**
     * Queries each favorite table for rows with ToSend true and bundles the three lists. A table
     * with no such rows gives an empty list.
     */
    public PendingFavorites getPendingFavorites() {
        List<FavoriteQpon> qpons = session.getFavoriteQponDao().queryBuilder().where(
                FavoriteQponDao.Properties.ToSend.eq(true)
        ).list();

        List<FavoriteFolder> folders = session.getFavoriteFolderDao().queryBuilder().where(
                FavoriteFolderDao.Properties.ToSend.eq(true)
        ).list();

        List<FavoriteNewspaper> newspapers = session.getFavoriteNewspaperDao().queryBuilder().where(
                FavoriteNewspaperDao.Properties.ToSend.eq(true)
        ).list();

        return new PendingFavorites(qpons, folders, newspapers);
    }

    public void incrementQponCount(long id) {
        adjustQponCount(id, 1);
    }

    public void incrementNewspaperCount(long id) {
        adjustNewspaperCount(id, 1);
    }

    public void incrementFolderCount(long id) {
        adjustFolderCount(id, 1);
    }

    /**
     * Returns true only when a row exists and isPinned() is true. An id with no row counts as not
     * favorite.
     */
    public boolean isFolderFavorite(long id) {
        FavoriteFolder folder = (FavoriteFolder) session.getFavoriteFolderDao().load(id);
        return folder != null && folder.isPinned();
    }

    public boolean isNewspaperFavorite(long id) {
        FavoriteNewspaper newspaper = (FavoriteNewspaper) session.getFavoriteNewspaperDao().load(id);
        return newspaper != null && newspaper.isPinned();
    }

    public boolean isQponFavorite(long id) {
        FavoriteQpon qpon = (FavoriteQpon) session.getFavoriteQponDao().load(id);
        return qpon != null && qpon.isPinned();
    }

    /**
     * All three tables are replaced inside one database transaction. If any queue step throws,
     * none of the deletes or inserts are kept.
     */
    public void replaceFavorites(FavoriteElementsIds api40) {
        session.getFavoriteNewspaperDao().getDatabase().beginTransaction();
        try {
            queueNewspaperFavorites(api40.getFavoriteLeaflets());
            queueQponFavorites(api40.getFavoriteQpons());
            queueFolderFavorites(api40.getFavoriteFolders());
            // setTransactionSuccessful runs only after all three queues succeed. endTransaction is
            // in finally, so it runs even when a queue throws.
            session.getFavoriteNewspaperDao().getDatabase().setTransactionSuccessful();
        } finally {
            session.getFavoriteNewspaperDao().getDatabase().endTransaction();
        }
    }

    /**
     * Writes a row with true as the second argument, where server rows get false, and the given
     * favorite value. Any existing row for the id is replaced.
     */
    public void setFolderFavorite(long id, boolean favorite) {
        session.getFavoriteFolderDao().insertOrReplace(new FavoriteFolder(id, true, favorite));
    }

    public void setNewspaperFavorite(long id, boolean favorite) {
        session.getFavoriteNewspaperDao().insertOrReplace(new FavoriteNewspaper(id, true, favorite));
    }

    public void setQponFavorite(long id, boolean favorite) {
        session.getFavoriteQponDao().insertOrReplace(new FavoriteQpon(id, true, favorite));
    }

}
