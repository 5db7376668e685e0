package app.catalog;

import java.util.Date;

/**
 * Event record. categoryId is boxed and may be null. After construction, only id can be changed.
 */
public class Event {

    private long id;
    private String title;
    private String description;
    private Date date;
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
    public java.util.Date getDate() {
        return date;
    }
    /**
     * The other fields keep the values given to the constructor.
     */
    public void setId(long id) {
        this.id = id;
    }


}
