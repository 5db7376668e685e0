/*
 * Builds one page of FeedItems from a folder's relation entries. readPage times readItems, which
 * takes the per-state cache and SeenItemTracker from PagingState and hands them to collectItems.
 * That method resolves each Relation through toItem, keeps only entries that resolve and are not
 * yet marked seen, skips the first offset of those, and marks every collected item seen. Since the
 * cache and tracker live in PagingState, later pages over the same content reuse earlier decisions
 * until PagingState.reset clears them.
 */
package pagedlist;

import android.util.SparseArray;

import app.catalog.FolderToFolder;
import app.catalog.FolderToNewspaper;
import app.catalog.FolderToQpon;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import content.FolderContent;
import app.feed.model.FeedItem;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;
import app.relation.Relation;
import logging.AppLogger;
import paging.LoadRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one page of FeedItems from a folder's content. Offset and page size come from the LoadRequest.
 */
public class PagedListReader {

    /**
     * Supplies the offset and page size read by collectItems.
     */
    private LoadRequest loadRequest;

    public PagedListReader(LoadRequest loadRequest) {
        this.loadRequest = loadRequest;
    }

    /**
     * Creates the cache on first use and stores it in the state, so later pages share it.
     */
    private SparseArray getOrCreateCache(PagingState state) {
        SparseArray cache = state.getCache();
        if (cache == null) {
            cache = new SparseArray<>();
            state.setCache(cache);
        }
        return cache;
    }

    // Skips the first "offset" usable entries, then collects unseen items up to the page size.
    // Whether an entry is usable is cached per index.
    private List collectItems(List entries, SparseArray cache, FolderQuery query, SeenItemTracker tracker) {
        List list = new ArrayList();
        int offset = loadRequest.getOffset();
        int i = 0;
        int clientIndex = 0;
        // Stops when the page is full or the entries run out, so the last page may be short.
        while (list.size() < loadRequest.getPageSize() && i < entries.size()) {
            Relation item = (Relation) entries.get(i);
            // Cached per entry index: true means the entry resolved and had not been marked seen
            // when first checked; false means it is skipped.
            Boolean cacheResult = (Boolean) cache.get(i);
            if (cacheResult == null) {
                FeedItem resolved = toItem(item, query);
                // Null when toItem cannot resolve the relation; such entries are cached as false.
                boolean seen = resolved != null
                        && !tracker.isSeen(resolved);
                // Cached before the offset check, so entries skipped by the offset also keep their
                // first verdict.
                cache.put(i, seen);
                if (!seen) {
                    i++;
                    continue;
                }
                // Example: offset 20 and page size 10 skip the first 20 usable entries and collect
                // the next 10.
                if (clientIndex >= offset) {
                    list.add(resolved);
                    tracker.markSeen(resolved);
                }
                clientIndex++;
            } else {
                // A cached verdict is not checked against the tracker again, so an entry shown on
                // an earlier page still counts toward the offset.
                if (!cacheResult) {
                    i++;
                    continue;
                }
                if (clientIndex >= offset) {
                    // Only the verdict is cached, so the item is resolved again here.
                    FeedItem resolved = toItem(item, query);
                    list.add(resolved);
                    tracker.markSeen(resolved);
                }
                clientIndex++;
            }
            i++;
        }
        return list;
    }

    /**
     * Returns null for any relation type not listed here and for subfolders the repository cannot
     * resolve.
     */
    private FeedItem toItem(Relation item, FolderQuery query) {
        if (item instanceof FolderToQpon) {
            return new FullItem((FolderToQpon) item);
        }
        if (item instanceof FolderToNewspaper) {
            return new DetailedItem((FolderToNewspaper) item);
        }
        if (item instanceof FolderToFolder) {
            CategoryRequest categoryRequest = new CategoryRequest((FolderToFolder) item);
            // Subfolders are resolved through the shared FolderRepository instance using the same
            // query.
            FeedItem c = FolderRepository.getInstance().resolveFolder(categoryRequest, query);
            if (c != null) {
                return c;
            }
        }

        return null;
    }

    public List readItems(FolderContent itemList, PagingState state, FolderQuery query) {
        return collectItems(itemList.getItems(), getOrCreateCache(state), query, state.getSeen());
    }

    /**
     * stateId is used only in the timing log line.
     */
    public List readPage(FolderContent itemList, PagingState state, FolderQuery query, long stateId) {
        long start = System.currentTimeMillis();
        List elements = readItems(itemList, state, query);
        AppLogger.log("TIME: readElementsFromList: %d -> %d, size: %d", stateId, System.currentTimeMillis() - start, elements.size());
        return elements;
    }
}
