package loading;

import java.util.List;

import app.feed.loading.FolderItemsLoader;
import app.feed.loading.FolderLoadContext;
import app.folder.data.FolderQuery;
import content.FolderContent;
import pagedlist.PagedListReader;
import pagedlist.PagingState;
import paging.LoadRequest;

/**
 * Reads the page a LoadRequest asks for (offset, page size) out of a folder's content, skipping
 * entries already shown on earlier pages.
 */
public class FolderRequest implements FolderItemsLoader {
    private final PagedListReader reader;

    public FolderRequest(LoadRequest request) {
        this.reader = new PagedListReader(request);
    }

    @Override
    public List loadItems(FolderContent content, FolderLoadContext context, FolderQuery query, long folderId) {
        return reader.readPage(content, (PagingState) context, query, folderId);
    }
}
