package app.catalog;

import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.FavoriteFolderDao;

public class FavoriteFolder {

    private Long folderId;
    private boolean enabled;
    private boolean pinned;

    /**
     * Transient, so neither the session nor the DAO is serialized. A deserialized entity stays
     * detached until attach is called again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FavoriteFolderDao dao;



    /**
     * pinned is set only here, and nothing in this class changes it afterwards.
     */
    public FavoriteFolder(Long folderId, boolean enabled, boolean pinned) {
        this.folderId = folderId;
        this.enabled = enabled;
        this.pinned = pinned;
    }

    /** Binds this entity to the session's DAO, or detaches it when the session is null. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        dao = this.daoSession != null ? daoSession.getFavoriteFolderDao() : null;
    }


    /**
     * Guards delete and update. An entity never attached, or attached with a null session, throws
     * DaoException here instead of failing inside the DAO call.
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



    public Long getFolderId() {
        return folderId;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setPinned(boolean pinned) { this.pinned = pinned; }
}
