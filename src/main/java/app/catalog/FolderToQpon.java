/*
 * Stores one link from a source folder to a qpon, carrying the Relation data (type, label,
 * validity window) and the id of the owning ribbon. getQpon and getFolder resolve the ids lazily
 * through the DaoSession set by attachDaoSession. Each keeps the loaded object alongside the key
 * it came from and reloads only when that key changes.
 */
package app.catalog;

import java.util.Date;

import app.relation.Relation;
import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.FolderToQponDao;

public class FolderToQpon implements Relation {
    private Long folderId;
    private int type;
    private String label;
    private Date validFrom;
    private Date validTo;
    private long sourceFolderId;
    private long qponId;

    public FolderToQpon(Long folderId, int type, String label, Date validFrom, Date validTo, long sourceFolderId, long qponId) {
        this.folderId = folderId;
        this.type = type;
        this.label = label;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.sourceFolderId = sourceFolderId;
        this.qponId = qponId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.relationDao = daoSession == null ? null : daoSession.getFolderToQponDao();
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

    public long getSourceFolderId() {
        return sourceFolderId;
    }

    public Qpon2 getQpon() {
        long __key = this.qponId;
        // The DAO is queried on the first call and after setQponId changes the id. Otherwise the
        // stored object is returned, even if the session has since been cleared.
        if (qponIdCache == null || !qponIdCache.equals(__key)) {
            if (relationDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession targetDaoSession = daoSession;
            // The cast requires the object loaded by the qpon DAO to be a Qpon2.
            Qpon2 newQpon = (Qpon2) targetDaoSession.getQponDao().load(__key);
            synchronized (this) {
                qpon = newQpon;
                qponIdCache = __key;
            }
        }
        return qpon;
    }

    public long getQponId() {
        return qponId;
    }

    public Ribbon2 getFolder() {
        Long __key = this.folderId;
        // A null folderId misses the cache on every call; getFolderIfAny returns null instead of
        // doing a DAO lookup.
        if (folderIdCache == null || !folderIdCache.equals(__key)) {
            if (relationDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession targetDaoSession = daoSession;
            Ribbon2 fromFolder = targetDaoSession.getRibbonDao().load(__key);
            synchronized (this) {
                folder = fromFolder;
                folderIdCache = __key;
            }
        }
        return folder;
    }

    public Long getFolderId() {
        return folderId;
    }

    public Ribbon2 getFolderIfAny() {
        if (this.folderId == null) {
            return null;
        }
        return getFolder();
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient FolderToQponDao relationDao;

    /**
     * Null until the first getQpon load; afterwards it holds the qponId that qpon was loaded for.
     */
    private transient Long qponIdCache;
    private transient Qpon2 qpon;

    private transient Long folderIdCache;
    private transient Ribbon2 folder;

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setFolderId(Long folderId) { this.folderId = folderId; }
    public void setType(int type) { this.type = type; }
    public void setLabel(String label) { this.label = label; }
    public void setValidFrom(Date validFrom) { this.validFrom = validFrom; }
    public void setValidTo(Date validTo) { this.validTo = validTo; }
    public void setSourceFolderId(long sourceFolderId) { this.sourceFolderId = sourceFolderId; }
    public void setQponId(long qponId) { this.qponId = qponId; }
}
