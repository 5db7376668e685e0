package content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A brand's folder page as items: its leaflets, its custom-folder elements and its sub-folders.
 * getItems() holds all of them in that order.
 */
public class FolderDetails {
    private final List newspapers;
    private final List elements;
    private final List folders;
    private final List items = new ArrayList();

    public FolderDetails(List newspapers, List elements, List folders) {
        this.newspapers = newspapers != null ? newspapers : Collections.emptyList();
        this.elements = elements != null ? elements : Collections.emptyList();
        this.folders = folders != null ? folders : Collections.emptyList();
        items.addAll(this.newspapers);
        items.addAll(this.elements);
        items.addAll(this.folders);
    }

    public List getItems() {
        return items;
    }

    public List getNewspapers() {
        return newspapers;
    }

    public List getElements() {
        return elements;
    }

    public List getFolders() {
        return folders;
    }

    /** The offers (items.FullItem) among the items: the first list given. */
    public List getFull() {
        return newspapers;
    }

    /** The leaflets (items.DetailedItem) among the items: the second list given. */
    public List getDetailed() {
        return elements;
    }

    /** The sub-folders (items.CategoryRequest): the third list given. */
    public List getCategories() {
        return folders;
    }
}
