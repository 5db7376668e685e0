/*
 * Carries one category container together with its item list; the image is read from the container
 * once, at construction.
 */
package app.ui.feed;

import categories.CategoryItem;
import app.model.ItemList;
import pl.brilevio.brilevio.model.data.Image;

import java.util.List;

public final class ContainerData extends ItemList {
    private final CategoryItem container;
    private final Image image;

    /**
     * data must not be null, since getImage is called on it right away.
     */
    public ContainerData(CategoryItem data, List list) {
        super(list);
        this.container = data;
        this.image = data.getImage();
    }

    public final Image getImage() {
        return this.image;
    }

    public final CategoryItem getContainer() {
        return this.container;
    }
}
