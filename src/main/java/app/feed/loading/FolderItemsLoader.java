package app.feed.loading;

import java.util.List;

import app.folder.data.FolderQuery;
import content.FolderContent;

/**
 * Turns a folder's content into the items of the page being loaded.
 */
public interface FolderItemsLoader {

    List loadItems(FolderContent content, FolderLoadContext context, FolderQuery query, long folderId);
}
