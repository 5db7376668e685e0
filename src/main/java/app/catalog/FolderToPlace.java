package app.catalog;

import pl.brilevio.database.gen.FolderToPlaceDao;

/**
 * Join row holding only two ids. It has no lookups, so an attached session is only stored.
 */
public class FolderToPlace {
    private long folderId;
    private long placeId;

    public FolderToPlace(long folderId, long placeId) {
        this.folderId = folderId;
        this.placeId = placeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears relationDao as well.
        this.relationDao = daoSession == null ? null : daoSession.getFolderToPlaceDao();
    }

    public long getFolderId() {
        return folderId;
    }

    public long getPlaceId() {
        return placeId;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient FolderToPlaceDao relationDao;

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setFolderId(long folderId) { this.folderId = folderId; }
    public void setPlaceId(long placeId) { this.placeId = placeId; }
}
