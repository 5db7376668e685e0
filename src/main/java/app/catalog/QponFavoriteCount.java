/*
 * Holds the favorite count for one qpon, tied to an optional favorite id, and can persist itself:
 * once attach has given it a DaoSession, setCount followed by update writes the new count through
 * QponFavoriteCountDao.
 */
package app.catalog;

import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.QponFavoriteCountDao;

public class QponFavoriteCount {

    /**
     * Boxed, so qponId can be null, as can favoriteId; count is a primitive and defaults to 0.
     */
    private Long qponId;
    private int count;
    private Long favoriteId;

    /** Used to resolve relations */
    private transient DaoSession session;


    /** Used for active entity operations. */
    private transient QponFavoriteCountDao qponFavoriteCountDao;

    public QponFavoriteCount(Long qponId, int count, Long favoriteId) {
        this.qponId = qponId;
        this.count = count;
        this.favoriteId = favoriteId;
    }

    /**
     * A null session leaves qponFavoriteCountDao null, so a later update throws DaoException.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        qponFavoriteCountDao = daoSession != null ? daoSession.getQponFavoriteCountDao() : null;
    }

    public int getCount() {
        return count;
    }

    public Long getFavoriteId() {
        return favoriteId;
    }

    public Long getQponId() {
        return qponId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQponId(Long qponId) {
        this.qponId = qponId;
    }

    /** Entity must be attached to an entity context. */
    public void update() {
        if (qponFavoriteCountDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        qponFavoriteCountDao.update(this);
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setFavoriteId(Long favoriteId) { this.favoriteId = favoriteId; }
}
