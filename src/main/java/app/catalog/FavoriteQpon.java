package app.catalog;

import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.FavoriteQponDao;

public class FavoriteQpon {

    private Long qponId;
    private boolean enabled;
    private boolean pinned;

    /**
     * Transient, so neither the session nor the DAO is serialized. A deserialized entity is
     * detached until attach is called again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FavoriteQponDao dao;



    /**
     * pinned is assigned only here, and nothing in this class changes it later.
     */
    public FavoriteQpon(Long qponId, boolean enabled, boolean pinned) {
        this.qponId = qponId;
        this.enabled = enabled;
        this.pinned = pinned;
    }

    /** Binds this entity to the session's DAO, or detaches it when the session is null. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        dao = this.daoSession != null ? daoSession.getFavoriteQponDao() : null;
    }


    /**
     * Guards delete and update. An entity never attached, or attached with null, throws
     * DaoException before any DAO call.
     */
    private void checkAttached() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }


    /** Deletes this entity through its DAO. Entity must be attached to a DAO context. */
    public void delete() {
        checkAttached();
        dao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to a DAO context. */
    public void update() {
        checkAttached();
        dao.update(this);
    }

    public boolean isPinned() {
        return pinned;
    }



    public Long getQponId() {
        return qponId;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void setQponId(Long qponId) {
        this.qponId = qponId;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setPinned(boolean pinned) { this.pinned = pinned; }
}
