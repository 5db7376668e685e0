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

/**
 * Favorite state is kept per element type. set* methods record local edits, and replaceFavorites
 * stores the server's list.
 */
public class FavoritesSync {

    private DaoSession session;

    public FavoritesSync(DaoSession session) {
        this.session = session;
    }

    /**
     * If no count row is stored for id, nothing happens. No row is created.
     */
    private void adjustQponCount(long id, int delta) {
        FolderFavoriteCount count = session.getFolderFavoriteCountDao().C(id);
        if (count != null) {
            count.setFavoriteCount(count.getFavoriteCount() + delta);
            count.update();
        }
    }

    private void adjustNewspaperCount(long id, int delta) {
        NewspaperFavoriteCount count = session.getNewspaperFavoriteCountDao().C(id);
        if (count != null) {
            count.setFavoriteCount(count.getFavoriteCount() + delta);
            count.update();
        }
    }

    private void adjustFolderCount(long id, int delta) {
        QponFavoriteCount count = session.getQponFavoriteCountDao().C(id);
        if (count != null) {
            count.setFavoriteCount(count.getFavoriteCount() + delta);
            count.update();
        }
    }

    /**
     * This step only touches rows matching ToSend false. Each server id is then written with false
     * as its second argument, unlike local edits.
     */
    private void queueFolderFavorites(List<Long> keepers) {
        session.getFavoriteFolderDao().L()
                .w(FavoriteFolderDao.Properties.ToSend.a(false))
                .f()
                .e();

        for (Long element : keepers) {
            session.getFavoriteFolderDao().y(new FavoriteFolder(element, false, true));
        }
    }

    private void queueNewspaperFavorites(List<Long> keepers) {
        session.getFavoriteNewspaperDao().L()
                .w(FavoriteNewspaperDao.Properties.ToSend.a(false))
                .f()
                .e();

        for (Long element : keepers) {
            session.getFavoriteNewspaperDao().y(new FavoriteNewspaper(element, false, true));
        }
    }

    private void queueQponFavorites(List<Long> keepers) {
        session.getFavoriteQponDao().L()
                .w(FavoriteQponDao.Properties.ToSend.a(false))
                .f()
                .e();

        for (Long element : keepers) {
            session.getFavoriteQponDao().y(new FavoriteQpon(element, false, true));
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
     * Selects rows whose ToSend is true in all three tables. Each list may be empty.
     */
    public PendingFavorites getPendingFavorites() {
        List<FavoriteQpon> qpons = session.getFavoriteQponDao().L().w(
                FavoriteQponDao.Properties.ToSend.a(true)
        ).q();

        List<FavoriteFolder> folders = session.getFavoriteFolderDao().L().w(
                FavoriteFolderDao.Properties.ToSend.a(true)
        ).q();

        List<FavoriteNewspaper> newspapers = session.getFavoriteNewspaperDao().L().w(
                FavoriteNewspaperDao.Properties.ToSend.a(true)
        ).q();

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
     * A missing row counts as not a favorite, as it does in the other two checks below.
     */
    public boolean isFolderFavorite(long id) {
        FavoriteFolder folder = session.getFavoriteFolderDao().C(id);
        return folder != null && folder.isPinned();
    }

    public boolean isNewspaperFavorite(long id) {
        FavoriteNewspaper newspaper = session.getFavoriteNewspaperDao().C(id);
        return newspaper != null && newspaper.isPinned();
    }

    public boolean isQponFavorite(long id) {
        FavoriteQpon qpon = session.getFavoriteQponDao().C(id);
        return qpon != null && qpon.isPinned();
    }

    /**
     * Leaflet ids go to the newspaper table. All three lists must be non-null, since the loops
     * iterate them directly.
     */
    public void replaceFavorites(FavoriteElementsIds api40) {
        session.getFavoriteNewspaperDao().o().c();
        try {
            queueNewspaperFavorites(api40.getFavoriteLeaflets());
            queueQponFavorites(api40.getFavoriteQpons());
            queueFolderFavorites(api40.getFavoriteFolders());
            // j() runs only after all three queues succeed. m() is in finally, so it runs even
            // when a queue throws.
            session.getFavoriteNewspaperDao().o().j();
        } finally {
            session.getFavoriteNewspaperDao().o().m();
        }
    }

    public void setFolderFavorite(long id, boolean favorite) {
        session.getFavoriteFolderDao().y(new FavoriteFolder(id, true, favorite));
    }

    /**
     * Written with true as the second argument, which getPendingFavorites later selects as ToSend
     * true.
     */
    public void setNewspaperFavorite(long id, boolean favorite) {
        session.getFavoriteNewspaperDao().y(new FavoriteNewspaper(id, true, favorite));
    }

    public void setQponFavorite(long id, boolean favorite) {
        session.getFavoriteQponDao().y(new FavoriteQpon(id, true, favorite));
    }

}
