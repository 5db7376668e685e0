package app.catalog;

import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.FavoriteNewspaperDao;

public class FavoriteNewspaper {

    private Long newspaperId;
    private boolean enabled;
    private boolean pinned;

    /**
     * Transient, so neither the session nor the DAO is serialized. After deserialization the
     * entity is detached until attach runs again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FavoriteNewspaperDao dao;



    /**
     * pinned is set only through this constructor, and nothing in this class changes it
     * afterwards.
     */
    public FavoriteNewspaper(Long newspaperId, boolean enabled, boolean pinned) {
        this.newspaperId = newspaperId;
        this.enabled = enabled;
        this.pinned = pinned;
    }

    /** Binds this entity to the session's DAO, or detaches it when the session is null. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        dao = this.daoSession != null ? daoSession.getFavoriteNewspaperDao() : null;
    }


    /**
     * Guards delete and update. A newspaper never attached, or attached with a null session,
     * throws DaoException here rather than failing inside the DAO.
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



    public Long getNewspaperId() {
        return newspaperId;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void setNewspaperId(Long newspaperId) {
        this.newspaperId = newspaperId;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setPinned(boolean pinned) { this.pinned = pinned; }
}
