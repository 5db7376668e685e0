/*
 * Holds one stored folder row: its id and type, display strings (title, cover, logo, slug, sort
 * name, background colour), a validity window, a publication flag and brand, operator and
 * manufacturer details. The generated DAO fills it through the full constructor or the setters.
 * updateFrom copies a freshly fetched API Folder onto the row and returns whether anything
 * differed. attachDaoSession keeps the session and its folder DAO in transient fields that are not
 * persisted.
 */
package app.catalog;

import java.util.Date;

import app.history.ChangeComparator;
import app.sync.FolderSyncHandler;
import pl.brilevio.api.data.api40.Conditions;
import pl.brilevio.api.data.api40.Folder;
import pl.brilevio.database.gen.FolderDao;

public class FolderDetail {
    private long folderId;
    private int type;
    private String title;
    private String cover;
    private String logo;
    private String slug;
    private String sortName;
    private Date startDate;
    private Date endDate;
    private Boolean published;
    private String operator;
    private String manufacturer;
    private Long brandId;
    private String bgColor;

    /**
     * Id-only constructor: every other field keeps its Java default (0 or null) until the setters
     * fill it.
     */
    public FolderDetail(long folderId) {
        this.folderId = folderId;
    }

    /**
     * published is set only here and by setPublished; updateFrom never writes it.
     */
    public FolderDetail(long folderId, int type, String title, String cover, String logo, String slug, String sortName, Date startDate, Date endDate, Boolean published, String operator, String manufacturer, Long brandId, String bgColor) {
        this.folderId = folderId;
        this.type = type;
        this.title = title;
        this.cover = cover;
        this.logo = logo;
        this.slug = slug;
        this.sortName = sortName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.published = published;
        this.operator = operator;
        this.manufacturer = manufacturer;
        this.brandId = brandId;
        this.bgColor = bgColor;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attachDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, because both the session and folderDao become null.
        this.daoSession = daoSession;
        this.folderDao = daoSession == null ? null : daoSession.getFolderDao();
    }

    public Long getBrandId() {
        return brandId;
    }

    public String getCover() {
        return cover;
    }

    public Date getEndDate() {
        return endDate;
    }

    public long getFolderId() {
        return folderId;
    }

    public Boolean getPublished() {
        return published;
    }

    public String getLogo() {
        return logo;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getSlug() {
        return slug;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOperator() {
        return operator;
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

    public int getType() {
        return type;
    }

    //region GreenDao

    private transient DaoSession daoSession;
    /**
     * transient keeps the session references out of Java serialization; only attachDaoSession sets
     * them again.
     */
    private transient FolderDao folderDao;

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    //endregion

    public boolean updateFrom(Folder folder) {
        // One mutable flag is shared by every compare and merge call below, so a difference in any
        // field makes the whole result true.
        ChangeComparator.ChangeFlag changed = new ChangeComparator.ChangeFlag(false);
        // The slug stored on this row is the value FolderSyncHandler.getLogoUrl computes from the
        // folder, not a field read from it.
        String slug = FolderSyncHandler.getLogoUrl(folder);
        // these values count as a change but are overwritten directly below
        changed.changed = changed.changed || ChangeComparator.isDifferent(this.cover, folder.cover);
        // The || short-circuit skips later isDifferent calls once a difference is found. For
        // example, a new cover sets the flag, and then slug, brandId, bgColor and sortName are
        // never compared.
        changed.changed = changed.changed || ChangeComparator.isDifferent(this.slug, slug);
        changed.changed = changed.changed || ChangeComparator.isDifferent(this.brandId, folder.brandId);
        changed.changed = changed.changed || ChangeComparator.isDifferent(this.bgColor, folder.bgColor);
        changed.changed = changed.changed || ChangeComparator.isDifferent(this.sortName, folder.sortName);
        // Merged fields go through ChangeComparator with the shared flag. The five compared above
        // are assigned straight from the API object, null values included.
        this.type = ChangeComparator.mergeInt(this.type, folder.getType(), changed);
        this.brandId = folder.brandId;
        this.title = ChangeComparator.mergeString(this.title, folder.title, changed);
        this.cover = folder.cover;
        this.logo = ChangeComparator.mergeString(this.logo, folder.logo, changed);
        this.startDate = ChangeComparator.mergeDateValue(this.startDate, folder.startDate, changed);
        this.endDate = ChangeComparator.mergeDateValue(this.endDate, folder.endDate, changed);
        this.bgColor = folder.bgColor;
        this.slug = slug;
        this.sortName = folder.sortName;

        // Manufacturer and operator are merged only when the API folder carries conditions. When
        // conditions is null, both keep their stored values and cannot mark a change.
        Conditions conditions = folder.conditions;
        if (conditions != null) {
            this.manufacturer = ChangeComparator.mergeString(this.manufacturer, conditions.manufacturer, changed);
            this.operator = ChangeComparator.mergeString(this.operator, folder.conditions.operator, changed);
        }

        // True once any comparison or merge above has set the shared flag.
        return changed.changed;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setType(int type) { this.type = type; }
    public void setTitle(String title) { this.title = title; }
    public void setCover(String cover) { this.cover = cover; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setSlug(String slug) { this.slug = slug; }
    public void setSortName(String sortName) { this.sortName = sortName; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public void setPublished(Boolean published) { this.published = published; }
    public void setOperator(String operator) { this.operator = operator; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
    public void setBrandId(Long brandId) { this.brandId = brandId; }
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
}
