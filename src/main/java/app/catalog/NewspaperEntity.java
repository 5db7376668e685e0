/*
 * Stores one newspaper row: title, cover, dates, end-date display settings, a publication flag,
 * brand id and url. getSection lazily loads the company for brandId and reloads when that id
 * changes. getSections loads this newspaper's page list once and keeps it. Both lazy getters need
 * a session from attachDaoSession before their first load. updateFrom merges an API Newspaper into
 * the row through a ChangeTracker and reports whether any field changed.
 */
package app.catalog;

import java.util.Date;
import java.util.List;

import app.history.ChangeTracker;
import org.greenrobot.greendao.DaoException;

import pl.brilevio.api.data.api40.Newspaper;
import pl.brilevio.database.gen.NewspaperDao;

public class NewspaperEntity {
    private long newspaperId;
    private String title;
    private String cover;
    private String sortName;
    private Date publishDate;
    private Date startDate;
    private Date endDate;
    private Boolean endDateVisible;
    private String endDateText;
    private Boolean published;
    private long brandId;
    private String url;

    public NewspaperEntity(long newspaperId, String title, String cover, String sortName, Date publishDate, Date startDate, Date endDate, Boolean endDateVisible, String endDateText, Boolean published, long brandId, String url) {
        this.newspaperId = newspaperId;
        this.title = title;
        this.cover = cover;
        this.sortName = sortName;
        this.publishDate = publishDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.endDateVisible = endDateVisible;
        this.endDateText = endDateText;
        this.published = published;
        this.brandId = brandId;
        this.url = url;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.newspaperDao = daoSession == null ? null : daoSession.getNewspaperDao();
    }

    public Company2 getSection() {
        long __key = this.brandId;
        // Keyed by brandId: the company DAO is queried on the first call and whenever brandId
        // differs from the cached key. Otherwise the cached company, null included, is returned
        // without checking the session.
        if (sectionIdCache == null || !sectionIdCache.equals(__key)) {
            if (newspaperDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession targetDaoSession = daoSession;
            Company2 newSection = targetDaoSession.getCompanyDao().load(__key);
            synchronized (this) {
                section = newSection;
                sectionIdCache = __key;
            }
        }
        return section;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getCover() {
        return cover;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEndDateText() {
        return endDateText;
    }

    public Boolean getEndDateVisible() {
        return endDateVisible;
    }

    public long getNewspaperId() {
        return newspaperId;
    }

    /**
     * Boxed Boolean, so it may be null when the row has no publication value.
     */
    public Boolean isPublished() {
        return published;
    }

    public List getSections() {
        // Unlike getSection, this cache has no key. The list is loaded once for the newspaperId
        // current at that moment and is kept even if setNewspaperId changes the id later.
        if (sections == null) {
            if (newspaperDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DaoSession targetDaoSession = daoSession;
            List newSections = targetDaoSession.getPageDao().findByNewspaperId(newspaperId);
            synchronized (this) {
                // Re-checked under the lock: if another thread stored a list first, that list is
                // kept and this result is dropped.
                if (sections == null) {
                    sections = newSections;
                }
            }
        }
        return sections;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public String getSortName() {
        return sortName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    private transient NewspaperDao newspaperDao;

    private transient Long sectionIdCache;
    private transient Company2 section;

    private transient List sections;

    public void setNewspaperId(long newspaperId) {
        this.newspaperId = newspaperId;
    }

    //endregion

    public boolean updateFrom(Newspaper newspaper) {
        // A fresh tracker on each call, so the result reflects only this merge.
        ChangeTracker tracker = new ChangeTracker();

        this.title = tracker.mergeObject(title, newspaper.title);
        this.cover = tracker.mergeObject(cover, newspaper.cover);
        this.sortName = tracker.mergeObject(sortName, newspaper.sortName);
        // The API sends dates as seconds timestamps; mergeDate takes the stored Date and that
        // number and returns the Date to keep.
        this.publishDate = tracker.mergeDate(publishDate, newspaper.publishDateTimestampInSeconds);
        this.startDate = tracker.mergeDate(startDate, newspaper.startDateTimestampInSeconds);
        this.endDate = tracker.mergeDate(endDate, newspaper.endDateTimestampInSeconds);
        this.endDateVisible = tracker.mergeObject(endDateVisible, newspaper.endDateVisible);
        this.endDateText = tracker.mergeObject(endDateText, newspaper.endDateText);
        // If brandId changes, the cached section no longer matches its key, so getSection reloads
        // it on its next call.
        this.brandId = tracker.mergeLong(brandId, newspaper.brandId);
        this.url = tracker.mergeObject(url, newspaper.url);

        // newspaperId and published are not touched here and keep their stored values.
        return tracker.isChanged();
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setTitle(String title) { this.title = title; }
    public void setCover(String cover) { this.cover = cover; }
    public void setSortName(String sortName) { this.sortName = sortName; }
    public void setPublishDate(Date publishDate) { this.publishDate = publishDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public void setEndDateVisible(Boolean endDateVisible) { this.endDateVisible = endDateVisible; }
    public void setEndDateText(String endDateText) { this.endDateText = endDateText; }
    public void setPublished(Boolean published) { this.published = published; }
    public void setBrandId(long brandId) { this.brandId = brandId; }
    public void setUrl(String url) { this.url = url; }
}
