/*
 * Holds one qpon entity and keeps it in step with an api40 Qpon: applyQpon merges the server
 * object field by field into this instance and returns whether anything changed, and update() then
 * writes it through the attached QponDao. attach must come first for update, getBrand and
 * getRelatedQpons, which otherwise throw DaoException. getBrand loads the brand Company2 by
 * brandId and caches it until brandId changes. getRelatedQpons loads the related list once and
 * keeps it for the life of the instance.
 */
package app.catalog;

import static app.history.ChangeComparator.isDifferent;
import static app.history.ChangeComparator.mergeDateValue;
import static app.history.ChangeComparator.mergeInt;
import static app.history.ChangeComparator.mergeInteger;
import static app.history.ChangeComparator.mergeLongObject;
import static app.history.ChangeComparator.mergeLongValue;
import static app.history.ChangeComparator.mergeString;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import app.history.ChangeComparator.ChangeFlag;
import pl.brilevio.api.data.api40.Qpon;
import pl.brilevio.database.gen.QponDao;

public class Qpon2 {

    private long id;
    private String title;
    private String description;
    private String restrictions;
    private String cover;
    private String sortName;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private Boolean endDateVisible;
    private String endDateText;
    private int type;
    private int needLoggedIn;
    private Integer userCapping;
    private Integer limitPerUser;
    private int availableCount;
    private String instructions;
    private String code;
    private String url;
    private String buttonText;
    private Boolean visible;
    /**
     * getBrand uses this key to load the brand. Changing it, through setBrandId or the merge in
     * applyQpon, makes the next getBrand call reload.
     */
    private long brandId;
    private Long parentId;
    private Integer capping;
    private int minAge;
    private Integer minAgeLimit;
    private Long ltMinAgeQponId;
    private Integer price;
    private Integer prizeActionId;
    private String currentUvp;
    private String previousUvp;
    private String enhancedUvp;
    /** Used to resolve relations */
    private transient DaoSession session;


    /** Used for active entity operations. */
    private transient QponDao qponDao;

    /**
     * Thirty-one arguments are assigned in declaration order. Several adjacent ones share a type
     * (the three uvp Strings; minAgeLimit, price and prizeActionId as Integers), so a swapped
     * argument still compiles without warning.
     */
    public Qpon2(long id, String title, String description, String restrictions, String cover, String sortName,
            java.util.Date startDate, java.util.Date endDate, Boolean endDateVisible, String endDateText, int type,
            int needLoggedIn, Integer userCapping, Integer limitPerUser, int availableCount, String instructions,
            String code, String url, String buttonText, Boolean visible, long brandId, Long parentId, Integer capping,
            int minAge, Integer minAgeLimit, Long ltMinAgeQponId, Integer price, Integer prizeActionId,
            String currentUvp, String previousUvp, String enhancedUvp) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.restrictions = restrictions;
        this.cover = cover;
        this.sortName = sortName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.endDateVisible = endDateVisible;
        this.endDateText = endDateText;
        this.type = type;
        this.needLoggedIn = needLoggedIn;
        this.userCapping = userCapping;
        this.limitPerUser = limitPerUser;
        this.availableCount = availableCount;
        this.instructions = instructions;
        this.code = code;
        this.url = url;
        this.buttonText = buttonText;
        this.visible = visible;
        this.brandId = brandId;
        this.parentId = parentId;
        this.capping = capping;
        this.minAge = minAge;
        this.minAgeLimit = minAgeLimit;
        this.ltMinAgeQponId = ltMinAgeQponId;
        this.price = price;
        this.prizeActionId = prizeActionId;
        this.currentUvp = currentUvp;
        this.previousUvp = previousUvp;
        this.enhancedUvp = enhancedUvp;
    }

    /**
     * A null session also sets qponDao to null, so update, getBrand and getRelatedQpons throw
     * until the entity is attached again.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        qponDao = daoSession != null ? daoSession.getQponDao() : null;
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
    public String getUrl() {
        return url;
    }
    public int getAvailableCount() {
        return availableCount;
    }
    public String getCurrentUvp() {
        return currentUvp;
    }
    public String getEnhancedUvp() {
        return enhancedUvp;
    }
    public String getPreviousUvp() {
        return previousUvp;
    }
    public int getMinAge() {
        return minAge;
    }
    /**
     * Replaces the stored code; a later applyQpon with a useType merges useType.code into this
     * same field.
     */
    public void setCode(String generatedCode) {
        this.code = generatedCode;
    }

    public void setId(long id) {
        this.id = id;
    }
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }
    public void setCurrentUvp(String currentUvp) {
        this.currentUvp = currentUvp;
    }
    public void setEnhancedUvp(String enhancedUvp) {
        this.enhancedUvp = enhancedUvp;
    }
    public void setPreviousUvp(String previousUvp) {
        this.previousUvp = previousUvp;
    }
    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }
    /**
     * Writes the current field values back through qponDao, and throws DaoException unless attach
     * was called with a non-null session.
     */
    public void update() {
        if (qponDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        qponDao.update(this);
    }

    /**
     * All merges share one ChangeFlag and the method returns its changed value, so true means at
     * least one field differed. The caller's StringBuilder is scratch space: it is cleared and
     * rebuilt only when qpon.useType is present, and afterwards holds the button text built there.
     * Several fields take their value from a differently named source field, e.g. capping from
     * qpon.userCapping, minAgeLimit from qpon.minAge and userCapping from useType.availableCount.
     */
    public boolean applyQpon(Qpon qpon, StringBuilder stringBuilder) {
        ChangeFlag flag = new ChangeFlag(false);
        title =
                mergeString(title, qpon.title, flag);
        description = mergeString(description, qpon.description, flag);
        restrictions = mergeString(restrictions, qpon.restrictions, flag);
        brandId = mergeLongValue(brandId, qpon.brandId, flag);
        cover = mergeString(cover, qpon.cover, flag);
        startDate = mergeDateValue(startDate, qpon.startDate, flag);
        endDate = mergeDateValue(endDate, qpon.endDate, flag);

        capping = mergeInteger(capping, qpon.userCapping, flag);
        minAgeLimit = mergeInteger(minAgeLimit, qpon.minAge, flag);
        ltMinAgeQponId = mergeLongObject(ltMinAgeQponId, qpon.ltMinAgeQponId, flag);
        price = mergeInteger(price, qpon.price, flag);
        // cur, prev and enc stay null when qpon.uvp is null, so in that case the three uvp fields
        // below are cleared rather than kept.
        String cur = null, prev = null, enc = null;
        if (qpon.uvp != null) {
            prev = qpon.uvp.getPrevious();
            cur = qpon.uvp.getCurrent();
            enc = qpon.uvp.getEnhancedUvp();
        }

        // These six fields are compared first and then assigned unconditionally below. The
        // comparison must come before the assignment, or no change to them would ever be detected.
        flag.changed |= isDifferent(endDateVisible, qpon.endDateVisible);
        flag.changed |= isDifferent(endDateText, qpon.endDateText);
        flag.changed |= isDifferent(currentUvp, cur);
        flag.changed |= isDifferent(previousUvp, prev);
        flag.changed |= isDifferent(enhancedUvp, enc);
        flag.changed |= isDifferent(sortName, qpon.sortName);
        // Direct copies, not merges: whatever the source holds, null included, replaces the stored
        // value.
        endDateVisible = qpon.endDateVisible;
        endDateText = qpon.endDateText;
        previousUvp = prev;
        currentUvp = cur;
        enhancedUvp = enc;
        sortName = qpon.sortName;
        // Without a useType, type, instructions, needLoggedIn, userCapping, limitPerUser, code,
        // url, prizeActionId and buttonText keep their current values, and the StringBuilder is
        // left untouched.
        if (qpon.useType != null) {
            type = mergeInt(type, qpon.useType.type, flag);
            instructions = mergeString(instructions, qpon.useType.instructions, flag);
            needLoggedIn = mergeInt(needLoggedIn, qpon.useType.needLoggedIn, flag);
            userCapping = mergeInteger(userCapping, qpon.useType.availableCount, flag);
            limitPerUser = mergeInteger(limitPerUser, qpon.useType.limitPerUser, flag);
            instructions = mergeString(instructions, qpon.useType.instructions, flag);
            code = mergeString(code, qpon.useType.code, flag);
            url = mergeString(url, qpon.useType.url, flag);

            prizeActionId = mergeInteger(prizeActionId, qpon.useType.prizeActionId, flag);

            // Clearing first matters because the builder is reused across calls; without it the
            // previous qpon's text would stay in front. Example: button code text "A" and button
            // URL text "B" give "A;B", which is then merged into buttonText.
            stringBuilder.setLength(0);
            stringBuilder.append(qpon.useType.getButtonCodeText());
            stringBuilder.append(";");
            stringBuilder.append(qpon.useType.getButtonUrlText());

            buttonText = mergeString(buttonText, stringBuilder.toString(), flag);
        }
        return flag.changed;

    }

    public Integer getUserCapping() {
        return userCapping;
    }

    /**
     * Cached result of getBrand, valid only while cachedBrandId equals brandId.
     */
    private Company2 brand;
    /**
     * To-many relationship, resolved on first access.
     */
    private List relatedQpons;

    /**
     * Lazy load with a re-check inside synchronized. The query runs outside the lock, so two
     * threads may both query, but only the first list stored is kept and both return it. Nothing
     * in this class resets the field, so once loaded the list is not refreshed even if related
     * rows change. The qponDao check guards against a detached entity even though the query itself
     * goes through session.getBulletPointDao().
     */
    public List getRelatedQpons() {
        if (relatedQpons == null) {
            if (qponDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List relatedQponsNew = session.getBulletPointDao()._queryQpon2_RelatedQpons(id);
            synchronized (this) {
                if (relatedQpons == null) {
                    relatedQpons = relatedQponsNew;
                }
            }
        }
        return relatedQpons;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Integer getCapping() {
        return capping;
    }

    public String getCode() {
        return code;
    }

    /** To-one relationship, resolved on first access. */
    public Company2 getBrand() {
        // The cache is checked against cachedBrandId rather than by testing brand for null, so a
        // brand looked up once is reused until brandId changes. Example: with brand 5 cached,
        // after setBrandId(7) the next call loads 7 and caches it.
        long __key = this.brandId;
        if (cachedBrandId == null || !cachedBrandId.equals(__key)) {
            if (qponDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Company2 brandNew = session.getCompanyDao().load(__key);
            // brand and cachedBrandId are set together under the lock, so any other code that
            // synchronizes on this instance sees a matching pair.
            synchronized (this) {
                brand = brandNew;
                cachedBrandId = __key;
            }
        }
        return brand;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getDescription() {
        return description;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    public String getEndDateText() {
        return endDateText;
    }

    public Boolean getEndDateVisible() {
        return endDateVisible;
    }

    public long getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getInstructions() {
        return instructions;
    }

    public Boolean getVisible() {
        return visible;
    }
    /**
     * Transient and initially null, so the first getBrand call on each instance always loads from
     * the DAO.
     */
    private transient Long cachedBrandId;

    public Long getParentId() {
        return parentId;
    }

    public Integer getLimitPerUser() {
        return limitPerUser;
    }

    public Long getLtMinAgeQponId() {
        return ltMinAgeQponId;
    }

    public Integer getMinAgeLimit() {
        return minAgeLimit;
    }

    public int getNeedLoggedIn() {
        return needLoggedIn;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPrizeActionId() {
        return prizeActionId;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public String getSortName() {
        return sortName;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setRestrictions(String restrictions) { this.restrictions = restrictions; }
    public void setCover(String cover) { this.cover = cover; }
    public void setSortName(String sortName) { this.sortName = sortName; }
    public void setStartDate(java.util.Date startDate) { this.startDate = startDate; }
    public void setEndDate(java.util.Date endDate) { this.endDate = endDate; }
    public void setEndDateVisible(Boolean endDateVisible) { this.endDateVisible = endDateVisible; }
    public void setEndDateText(String endDateText) { this.endDateText = endDateText; }
    public void setType(int type) { this.type = type; }
    public void setNeedLoggedIn(int needLoggedIn) { this.needLoggedIn = needLoggedIn; }
    public void setUserCapping(Integer userCapping) { this.userCapping = userCapping; }
    public void setLimitPerUser(Integer limitPerUser) { this.limitPerUser = limitPerUser; }
    public void setInstructions(String instructions) { this.instructions = instructions; }
    public void setUrl(String url) { this.url = url; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    public void setVisible(Boolean visible) { this.visible = visible; }
    public void setBrandId(long brandId) { this.brandId = brandId; }
    public void setCapping(Integer capping) { this.capping = capping; }
    public void setMinAgeLimit(Integer minAgeLimit) { this.minAgeLimit = minAgeLimit; }
    public void setLtMinAgeQponId(Long ltMinAgeQponId) { this.ltMinAgeQponId = ltMinAgeQponId; }
    public void setPrice(Integer price) { this.price = price; }
    public void setPrizeActionId(Integer prizeActionId) { this.prizeActionId = prizeActionId; }
}
