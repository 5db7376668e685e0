/*
 * Stores one link row from a source folder to a target folder. It carries the Relation data (type,
 * label, validity window), an optional position and the id of the owning ribbon. getTargetFolder
 * resolves its id through the folder DAO and getFolder through the ribbon DAO, using the session
 * from attachDaoSession. Each getter caches the loaded object together with the key it was loaded
 * for. Without an attached session, either getter throws DaoException when it needs to load.
 */
package app.catalog;

import java.util.Date;

import app.relation.Relation;
import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.FolderDao;
import pl.brilevio.database.gen.FolderToFolderDao;

public class FolderToFolder implements Relation {
    private Long folderId;
    private int type;
    private Integer position;
    private String label;
    private Date validFrom;
    private Date validTo;
    private long sourceFolderId;
    private long targetFolderId;

    public FolderToFolder(Long folderId, int type, Integer position, String label, Date validFrom, Date validTo, long sourceFolderId, long targetFolderId) {
        this.folderId = folderId;
        this.type = type;
        this.position = position;
        this.label = label;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.sourceFolderId = sourceFolderId;
        this.targetFolderId = targetFolderId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.relationDao = daoSession == null ? null : daoSession.getFolderToFolderDao();
    }

    //region Relation

    @Override
    public Date getValidTo() {
        return validTo;
    }

    @Override
    public Date getValidFrom() {
        return validFrom;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getLabel() {
        return label;
    }

    //endregion

    public FolderDetail getTargetFolder() {
        long __key = this.targetFolderId;
        // Reloads only when nothing is cached or targetFolderId has changed since the last load.
        // For example, after setTargetFolderId(7) replaces 5, the next call queries id 7.
        if (targetFolderIdCache == null || !targetFolderIdCache.equals(__key)) {
            // The detached check runs only on a cache miss, so an already loaded target is still
            // returned after the session is cleared.
            if (relationDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession targetDaoSession = daoSession;
            FolderDao targetDao = targetDaoSession.getFolderDao();
            // Whatever load returns, null included, is cached under this key, so the DAO is not
            // queried again until the id changes.
            FolderDetail folderToFolderTarget = (FolderDetail) targetDao.load(__key);
            // The object and its key are written together inside the lock, so the cached pair
            // stays matched.
            synchronized (this) {
                targetFolder = folderToFolderTarget;
                targetFolderIdCache = __key;
            }
        }
        return targetFolder;
    }

    public long getTargetFolderId() {
        return targetFolderId;
    }

    public long getSourceFolderId() {
        return sourceFolderId;
    }

    public Ribbon2 getFolder() {
        Long __key = this.folderId;
        // folderId may be null. In that case the cache never matches (a null cache, or
        // equals(null) is false), so every call reloads.
        if (folderIdCache == null || !folderIdCache.equals(__key)) {
            if (relationDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession targetDaoSession = daoSession;
            Ribbon2 newFolder = targetDaoSession.getRibbonDao().load(__key);
            synchronized (this) {
                folder = newFolder;
                folderIdCache = __key;
            }
        }
        return folder;
    }

    public Long getFolderId() {
        return folderId;
    }

    public Ribbon2 getFolderIfAny() {
        // A null folderId returns null here instead of passing a null key to the ribbon DAO.
        if (this.folderId == null) {
            return null;
        }
        return getFolder();
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient FolderToFolderDao relationDao;
    private transient Long targetFolderIdCache;
    private transient FolderDetail targetFolder;

    private transient Long folderIdCache;
    private transient Ribbon2 folder;

    /**
     * Position is a boxed Integer, so a link row may have no position.
     */
    public Integer getPosition() {
        return position;
    }

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setFolderId(Long folderId) { this.folderId = folderId; }
    public void setType(int type) { this.type = type; }
    public void setPosition(Integer position) { this.position = position; }
    public void setLabel(String label) { this.label = label; }
    public void setValidFrom(Date validFrom) { this.validFrom = validFrom; }
    public void setValidTo(Date validTo) { this.validTo = validTo; }
    public void setSourceFolderId(long sourceFolderId) { this.sourceFolderId = sourceFolderId; }
    public void setTargetFolderId(long targetFolderId) { this.targetFolderId = targetFolderId; }
}
