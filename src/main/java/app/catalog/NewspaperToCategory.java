package app.catalog;

import pl.brilevio.database.gen.NewspaperToCategoryDao;

/**
 * Join row between a newspaper and a category. There are no lookups, so an attached session is
 * only kept.
 */
public class NewspaperToCategory {
    private long newspaperId;
    private long categoryId;

    public NewspaperToCategory(long newspaperId, long categoryId) {
        this.newspaperId = newspaperId;
        this.categoryId = categoryId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and relationDao.
        this.relationDao = daoSession == null ? null : daoSession.getNewspaperToCategoryDao();
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getNewspaperId() {
        return newspaperId;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient NewspaperToCategoryDao relationDao;

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setNewspaperId(long newspaperId) { this.newspaperId = newspaperId; }
    public void setCategoryId(long categoryId) { this.categoryId = categoryId; }
}
