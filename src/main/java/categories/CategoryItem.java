package categories;

import app.catalog.Event;
import pl.brilevio.brilevio.model.data.Image;

/**
 * A container (prize category) card, backed by its Event row: id, title and picture.
 */
public class CategoryItem {
    private final Event event;

    public CategoryItem(Event event) {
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

    public Image getImage() {
        return Image.fromUrl(event.getImageUrl());
    }

    /**
     * The picture shown behind the container's header: the same image as the card.
     */
    public Image getBackgroundImage() {
        return getImage();
    }
}
