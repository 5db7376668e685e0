package app.catalog;

import pl.brilevio.database.gen.NewspaperToPlaceDao;

/**
 * Join row between a newspaper and a place. There are no lookups, so an attached session is only
 * kept.
 */
public class NewspaperToPlace {
    private long newspaperId;
    private long placeId;

    public NewspaperToPlace(long newspaperId, long placeId) {
        this.newspaperId = newspaperId;
        this.placeId = placeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and relationDao.
        this.relationDao = daoSession == null ? null : daoSession.getNewspaperToPlaceDao();
    }

    public long getNewspaperId() {
        return newspaperId;
    }

    public long getPlaceId() {
        return placeId;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient NewspaperToPlaceDao relationDao;

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setNewspaperId(long newspaperId) { this.newspaperId = newspaperId; }
    public void setPlaceId(long placeId) { this.placeId = placeId; }
}
