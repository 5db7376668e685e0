package content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A folder's content as link rows: its offers (FolderToQpon), leaflets (FolderToNewspaper) and
 * sub-folders (FolderToFolder). getItems() holds all of them in one list, which callers may sort
 * in place.
 */
public class FolderContent {
    private final List qpons;
    private final List newspapers;
    private final List folders;
    private final List items = new ArrayList();

    public FolderContent(List qpons, List newspapers, List folders) {
        this.qpons = qpons != null ? qpons : Collections.emptyList();
        this.newspapers = newspapers != null ? newspapers : Collections.emptyList();
        this.folders = folders != null ? folders : Collections.emptyList();
        items.addAll(this.qpons);
        items.addAll(this.newspapers);
        items.addAll(this.folders);
    }

    public List getItems() {
        return items;
    }

    public List getQpons() {
        return qpons;
    }

    public List getNewspapers() {
        return newspapers;
    }

    public List getFolders() {
        return folders;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
