package app.catalog;

import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.FolderFavoriteCountDao;

/**
 * Favourite count for one folder and user. Only the count and folderId can change after
 * construction; userId is fixed.
 */
public class FolderFavoriteCount {
    private Long folderId;
    private int favoriteCount;
    private Long userId;

    public FolderFavoriteCount(Long folderId, int favoriteCount, Long userId) {
        this.folderId = folderId;
        this.favoriteCount = favoriteCount;
        this.userId = userId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.favoriteCountDao = daoSession == null ? null : daoSession.getFolderFavoriteCountDao();
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public Long getFolderId() {
        return folderId;
    }

    public Long getUserId() {
        return userId;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient FolderFavoriteCountDao favoriteCountDao;

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    /**
     * Passes this entity to {@link FolderFavoriteCountDao#O}.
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
