package app.catalog;

import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.NewspaperFavoriteCountDao;

/**
 * Favourite count for one newspaper and user. The count and newspaperId can change after
 * construction; userId is fixed.
 */
public class NewspaperFavoriteCount {
    private Long newspaperId;
    private int favoriteCount;
    private Long userId;

    public NewspaperFavoriteCount(Long newspaperId, int favoriteCount, Long userId) {
        this.newspaperId = newspaperId;
        this.favoriteCount = favoriteCount;
        this.userId = userId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.favoriteCountDao = daoSession == null ? null : daoSession.getNewspaperFavoriteCountDao();
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public Long getNewspaperId() {
        return newspaperId;
    }

    public Long getUserId() {
        return userId;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient NewspaperFavoriteCountDao favoriteCountDao;

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setNewspaperId(Long newspaperId) {
        this.newspaperId = newspaperId;
    }

    /**
     * Passes this entity to {@link NewspaperFavoriteCountDao#O}.
     * Entity must be attached to a DAO session.
     */
    public void update() {
        // Throws instead of writing when no session is attached, including after
        // attachDaoSession(null).
        if (favoriteCountDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        favoriteCountDao.update(this);
    }
    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setUserId(Long userId) { this.userId = userId; }
}
