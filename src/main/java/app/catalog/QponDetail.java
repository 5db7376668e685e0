/*
 * Value holder for one qpon's details: title, cover and logo, end date, visibility and promotion
 * flags, an int status, availability, optional discount and price, a code and a url. It holds no
 * DAO session, so all state comes from the full constructor or the setters.
 */
package app.catalog;

import java.util.Date;

public class QponDetail {
    /**
     * Boxed Long, so the id may be null until one is assigned through the constructor or
     * setQponId.
     */
    private Long qponId;
    private String title;
    private String cover;
    private String logo;
    private Date endDate;
    /**
     * The flags are primitive booleans and can never be null, while discount and price are boxed
     * Integers that may be absent.
     */
    private boolean hidden;
    private boolean featured;
    private boolean exclusive;
    private int status;
    private String description;
    private boolean available;
    /**
     * Callers must null-check discount before unboxing it to an int.
     */
    private Integer discount;
    private String code;
    /**
     * Same as discount: a null price unboxed to int throws NullPointerException.
     */
    private Integer price;
    private String url;

    public QponDetail(Long qponId, String title, String cover, String logo, Date endDate, boolean hidden, boolean featured, boolean exclusive, int status, String description, boolean available, Integer discount, String code, Integer price, String url) {
        this.qponId = qponId;
        this.title = title;
        this.cover = cover;
        this.logo = logo;
        this.endDate = endDate;
        this.hidden = hidden;
        this.featured = featured;
        this.exclusive = exclusive;
        this.status = status;
        this.description = description;
        this.available = available;
        this.discount = discount;
        this.code = code;
        this.price = price;
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public String getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isAvailable() {
        return available;
    }

    public Long getQponId() {
        return qponId;
    }

    public Integer getPrice() {
        return price;
    }

    public boolean isFeatured() {
        return featured;
    }

    public String getDescription() {
        return description;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public Integer getDiscount() {
        return discount;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * qponId, featured and exclusive can also be changed after construction through these three
     * setters.
     */
    public void setQponId(Long qponId) {
        this.qponId = qponId;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setTitle(String title) { this.title = title; }
    public void setCover(String cover) { this.cover = cover; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public void setStatus(int status) { this.status = status; }
    public void setDescription(String description) { this.description = description; }
    public void setAvailable(boolean available) { this.available = available; }
    public void setDiscount(Integer discount) { this.discount = discount; }
    public void setCode(String code) { this.code = code; }
    public void setPrice(Integer price) { this.price = price; }
    public void setUrl(String url) { this.url = url; }
}
