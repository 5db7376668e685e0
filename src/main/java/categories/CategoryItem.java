package categories;

import java.util.Date;

import app.catalog.Event;
import app.feed.model.FeedItem;
import pl.brilevio.brilevio.model.data.Image;

/**
 * A container (prize category) card, backed by its Event row: id, title and picture. It is one of
 * the cards a feed lists (the favourites list holds containers beside offers and leaflets).
 */
public class CategoryItem extends FeedItem {
    private final Event event;

    public CategoryItem(Event event) {
        super(null, null);
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    public long getId() {
        return event.getId();
    }

    public String getTitle() {
        return event.getTitle();
    }

    public String getSubtitle() {
        return event.getSubtitle();
    }

    public String getDescription() {
        return event.getDescription();
    }

    /** The container's picture (its row keeps it in the IMAGE column, read as description). */
    public Image getImage() {
        return Image.fromUrl(event.getDescription());
    }

    /**
     * The picture shown behind the container's header: the same image as the card.
     */
    public Image getBackgroundImage() {
        return getImage();
    }

    @Override
    public Image getMainImage() {
        return getImage();
    }

    /** The container's prizes are valid until its date. */
    @Override
    public Date getExpiry() {
        return event.getDate();
    }
}
