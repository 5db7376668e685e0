package app.catalog;

import pl.brilevio.database.gen.QponToCategoryDao;

/**
 * Link between one qpon and one category. Both ids are fixed after construction.
 */
public class QponToCategory {

    public QponToCategory(long qponId, long categoryId) {
        this.qponId = qponId;
        this.categoryId = categoryId;
    }

    private long qponId;
    private long categoryId;
    /** Used to resolve relations */
    private transient DaoSession session;


    /** Used for active entity operations. */
    private transient QponToCategoryDao qponToCategoryDao;


    /**
     * A null session clears the DAO along with the session.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        qponToCategoryDao = daoSession != null ? daoSession.getQponToCategoryDao() : null;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getQponId() {
        return qponId;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setQponId(long qponId) { this.qponId = qponId; }
    public void setCategoryId(long categoryId) { this.categoryId = categoryId; }
}
