/*
 * Stores one link from a source folder to a newspaper. It implements Relation with type, label and
 * a validity window, and adds a publish date. getNewspaper and getFolder lazily load the newspaper
 * and the owning ribbon through the attached DaoSession. Each caches its object with the key it
 * came from and reloads when that id changes. getDate prefers the publish date and falls back to
 * validFrom.
 */
package app.catalog;

import java.util.Date;

import app.relation.Relation;
import org.greenrobot.greendao.DaoException;

import pl.brilevio.database.gen.FolderToNewspaperDao;
import pl.brilevio.database.gen.NewspaperDao;

public class FolderToNewspaper implements Relation {
    private Long folderId;
    private int type;
    private long sourceFolderId;
    private long newspaperId;
    private String label;
    private Date publishDate;
    private Date validFrom;
    private Date validTo;

    public FolderToNewspaper(Long folderId, int type, long sourceFolderId, long newspaperId, String label, Date publishDate, Date validFrom, Date validTo) {
        this.folderId = folderId;
        this.type = type;
        this.sourceFolderId = sourceFolderId;
        this.newspaperId = newspaperId;
        this.label = label;
        this.publishDate = publishDate;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.relationDao = daoSession == null ? null : daoSession.getFolderToNewspaperDao();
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

    public NewspaperEntity getNewspaper() {
        long __key = this.newspaperId;
        // A miss means nothing has been loaded yet or newspaperId has changed since the cached
        // load; only then is the session checked and the newspaper DAO queried.
        if (newspaperIdCache == null || !newspaperIdCache.equals(__key)) {
            if (relationDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession targetDaoSession = daoSession;
            NewspaperDao targetDao = targetDaoSession.getNewspaperDao();
            // The loaded entity, null included, is stored with its key. A later hit skips the
            // database until setNewspaperId supplies a different id.
            NewspaperEntity newspaperToNewspaper = targetDao.load(__key);
            synchronized (this) {
                newspaper = newspaperToNewspaper;
                newspaperIdCache = __key;
            }
        }
        return newspaper;
    }

    public long getNewspaperId() {
        return newspaperId;
    }

    @Override
    public Date getDate() {
        // Example: with publishDate null and validFrom set, validFrom is returned; when both are
        // null the result is null.
        return publishDate != null ? publishDate : validFrom;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public Ribbon2 getFolder() {
        Long __key = this.folderId;
        // A null folderId never matches the cache, so it reloads on every call; getFolderIfAny
        // avoids that path.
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
        // Returns null without touching the DAO, so a detached link with no folderId does not
        // throw.
        if (this.folderId == null) {
            return null;
        }
        return getFolder();
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient FolderToNewspaperDao relationDao;
    /**
     * Each cache key records which id its object was loaded for; null means nothing has been
     * loaded yet.
     */
    private transient Long newspaperIdCache;
    private transient NewspaperEntity newspaper;
    private transient Long folderIdCache;
    private transient Ribbon2 folder;

    //endregion

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setFolderId(Long folderId) { this.folderId = folderId; }
    public void setType(int type) { this.type = type; }
    public void setSourceFolderId(long sourceFolderId) { this.sourceFolderId = sourceFolderId; }
    public void setNewspaperId(long newspaperId) { this.newspaperId = newspaperId; }
    public void setLabel(String label) { this.label = label; }
    public void setPublishDate(Date publishDate) { this.publishDate = publishDate; }
    public void setValidFrom(Date validFrom) { this.validFrom = validFrom; }
    public void setValidTo(Date validTo) { this.validTo = validTo; }
}
