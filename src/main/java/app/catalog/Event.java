/*
 * Plain holder for one event: title, description, date, optional category, subtitle, image URL and
 * link. Values come in through the full constructor or one at a time through the setters; nothing
 * here tracks changes or links to a DAO.
 */
package app.catalog;

import java.util.Date;

public class Event {

    private long id;
    private String title;
    private String description;
    private Date date;
    /**
     * Boxed so an event may have no category; getCategoryId then returns null, and callers that
     * unbox it must check first.
     */
    private Long categoryId;
    private String subtitle;
    private String imageUrl;
    private String link;


    public Event(long id, String title, String description, java.util.Date date, Long categoryId, String subtitle, String imageUrl, String link) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.categoryId = categoryId;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getCategoryId() {
        return categoryId;
    }
    public String getLink() {
        return link;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
    public String getTitle() {
        return title;
    }
    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this event's
     * date.
     */
    public java.util.Date getDate() {
        return date;
    }
    public void setId(long id) {
        this.id = id;
    }

    // Setters for the DAO's readEntity(Cursor, entity, offset), which refresh() uses.
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setDate(Date date) { this.date = date; }
    public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setLink(String link) { this.link = link; }
}
