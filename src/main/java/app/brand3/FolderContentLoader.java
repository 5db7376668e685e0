/*
 * Loads a folder and its sorted content from the FolderRepository singleton and hands them to a
 * FolderItemsLoader to build a PagedItemList. Content cached in the load context is reused. When
 * the folder is missing or the content is empty, the refresher task is cancelled and the
 * repository is asked once more. Empty content after that retry throws unless
 * setAllowEmptyContent(true) was called before loadFolder.
 */
package app.brand3;

import java.util.List;

import app.feed.loading.FolderItemsLoader;
import app.feed.loading.FolderLoadContext;
import content.FolderContent;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import items.CategoryRequest;
import app.loader.BaseRequestTask;
import app.model.PagedItemList;
import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.api.exception.MissingFolderContentException;
import pl.brilevio.api.exception.MissingFolderDataException;

public class FolderContentLoader {
    private boolean allowEmptyContent = false;
    private BaseRequestTask refresher;
    private FolderRepository repository;
    private NewSection section;
    private boolean useCache;

    /**
     * Pairs the folder with its content so buildResult can return both.
     */
    private static class FolderResult {
        private FolderContent content;
        private CategoryRequest folder;

        FolderResult(CategoryRequest folder, FolderContent content) {
            this.folder = folder;
            this.content = content;
        }

        CategoryRequest getFolder() {
            return this.folder;
        }

        FolderContent getContent() {
            return this.content;
        }
    }

    public FolderContentLoader(BaseRequestTask refresher, boolean useCache, NewSection newSection) {
        this.refresher = refresher;
        this.section = newSection;
        this.repository = FolderRepository.getInstance();
        this.useCache = useCache;
    }

    private FolderResult buildResult(FolderContent cachedContent, long folderId, FolderQuery query) throws MissingFolderContentException, MissingFolderDataException {
        // The folder is fetched first, so a missing folder aborts before any content is loaded.
        CategoryRequest categoryRequest = getFolder(folderId);
        return new FolderResult(categoryRequest, ensureContent(cachedContent, folderId, query));
    }

    private CategoryRequest getFolder(long folderId) throws MissingFolderDataException {
        try {
            return this.repository.getFolderOrThrow(folderId);
        } catch (MissingDataException e) {
            this.refresher.cancel();
            // If this second lookup throws as well, its exception leaves the method.
            return this.repository.getFolderOrThrow(folderId);
        }
    }

    private FolderContent ensureContent(FolderContent content, long folderId, FolderQuery query) throws MissingFolderContentException {
        FolderContent cachedContent = content;
        if (cachedContent == null) {
            cachedContent = this.repository.loadSortedFolderContent(folderId, query, this.useCache, this.section);
        }
        // Even cached content is reloaded when it is empty: zero items cancel the refresher and
        // trigger a fresh load. With allowEmptyContent set, an empty result is then returned
        // instead of throwing.
        if (cachedContent.getItems().isEmpty()) {
            this.refresher.cancel();
            cachedContent = this.repository.loadSortedFolderContent(folderId, query, this.useCache, this.section);
            if (!this.allowEmptyContent && cachedContent.getItems().isEmpty()) {
                throw new MissingFolderContentException(folderId);
            }
        }
        return cachedContent;
    }

    public PagedItemList loadFolder(FolderItemsLoader loader, long folderId, FolderQuery query, FolderLoadContext context) throws MissingFolderContentException, MissingFolderDataException {
        FolderResult result = buildResult(context.getCachedContent(), folderId, query);
        FolderContent content = result.getContent();
        // The content is stored in the context before loadItems runs, so the loader sees the same
        // content through both arguments.
        context.setContent(content);
        List loadItems = loader.loadItems(content, context, query, folderId);
        PagedItemList pagedItemList = new PagedItemList(result.getFolder(), loadItems);
        // The count is the size of the content, not of the items the loader returned.
        pagedItemList.setCount(content.getItems().size());
        return pagedItemList;
    }

    public void setAllowEmptyContent(boolean allowEmpty) {
        this.allowEmptyContent = allowEmpty;
    }
}
