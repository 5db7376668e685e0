/*
 * Holds one prize: its type, texts, image, start and end dates, URLs, button text, code, button
 * code, instructions, a count and an optional action id. The full constructor sets every field in
 * declaration order. attach binds the entity to a DaoSession and its PrizeDao, and the setters let
 * the whole instance be refilled field by field.
 */
package app.catalog;

import java.util.Date;

import pl.brilevio.database.gen.PrizeDao;

public class Prize2 {

    /**
     * Primitive, so a prize built with no real id holds 0, never null.
     */
    private long id;
    private int type;
    private String name;
    private String subtitle;
    private String image;
    private Date startDate;
    private Date endDate;
    private String url;
    private String text;
    private String buttonText;
    private String buttonUrl;
    private long count;
    /**
     * The only boxed numeric field, so actionId alone can be absent (null); type and count are
     * primitives and fall back to 0 instead.
     */
    private Long actionId;
    private String code;
    private String buttonCode;
    private String instructions;

    public void setId(long id) {
        this.id = id;
    }
    public String getButtonCode() {
        return buttonCode;
    }

    public Long getActionId() {
        return actionId;
    }

    public String getImage() {
        return image;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getCode() {
        return code;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public long getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public long getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    /**
     * Both dates are returned as stored, with no copy, and are null if the prize was constructed
     * with null dates.
     */
    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
    /** Used to resolve relations */
    private transient DaoSession session;


    /** Used for active entity operations. */
    private transient PrizeDao prizeDao;

    /**
     * Sixteen arguments are assigned positionally. Several neighbours share a type (url, text,
     * buttonText and buttonUrl are all Strings), so the compiler will not catch a swapped pair;
     * keep callers in step with this order.
     */
    public Prize2(long id, int type, String name, String subtitle, String image, Date startDate, Date endDate, String url,
                String text, String buttonText, String buttonUrl, long count, Long actionId, String code, String buttonCode, String instructions) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.subtitle = subtitle;
        this.image = image;
        this.startDate = startDate;
        this.endDate = endDate;
        this.url = url;
        this.text = text;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.count = count;
        this.actionId = actionId;
        this.code = code;
        this.buttonCode = buttonCode;
        this.instructions = instructions;
    }

    /**
     * A null session also sets prizeDao to null, leaving the entity detached.
     */
    public void attach(DaoSession daoSession) {
        this.session = daoSession;
        prizeDao = daoSession != null ? daoSession.getPrizeDao() : null;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setType(int type) { this.type = type; }
    public void setName(String name) { this.name = name; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setImage(String image) { this.image = image; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public void setUrl(String url) { this.url = url; }
    public void setText(String text) { this.text = text; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    public void setButtonUrl(String buttonUrl) { this.buttonUrl = buttonUrl; }
    public void setCount(long count) { this.count = count; }
    public void setActionId(Long actionId) { this.actionId = actionId; }
    public void setCode(String code) { this.code = code; }
    public void setButtonCode(String buttonCode) { this.buttonCode = buttonCode; }
    public void setInstructions(String instructions) { this.instructions = instructions; }
}
