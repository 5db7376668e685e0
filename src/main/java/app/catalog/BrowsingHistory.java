package app.catalog;

/**
 * One visit in the recently viewed list: the element (qpon or newspaper) id, its type (0 qpon,
 * 1 newspaper, as written by app.history.BrowsingHistory) and the time of the visit.
 */
public class BrowsingHistory {

    private Long id;
    private long elementId;
    private long type;
    private long lastViewedTime;

    public BrowsingHistory() {
    }

    public BrowsingHistory(long elementId, long type, long lastViewedTime) {
        this(null, elementId, type, lastViewedTime);
    }

    public BrowsingHistory(Long id, long elementId, long type, long lastViewedTime) {
        this.id = id;
        this.elementId = elementId;
        this.type = type;
        this.lastViewedTime = lastViewedTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getElementId() {
        return elementId;
    }

    public void setElementId(long elementId) {
        this.elementId = elementId;
    }

    /** The visited qpon's or newspaper's id. */
    public long getItemId() {
        return elementId;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getLastViewedTime() {
        return lastViewedTime;
    }

    public void setLastViewedTime(long lastViewedTime) {
        this.lastViewedTime = lastViewedTime;
    }
}
