/*
 * Records which feed items have already been shown, keeping ids in a separate set for each item
 * type. markSeen adds an item's id to the set for its type, and isSeen checks only that set. The
 * separate sets let a FullItem and a DetailedItem with the same numeric id be tracked
 * independently.
 */
package pagedlist;

import java.util.HashSet;
import java.util.Set;

import app.feed.model.FeedItem;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

public class SeenItemTracker {

    private Set<Long> categoryIds = new HashSet<>();
    private Set<Long> detailedIds = new HashSet<>();
    private Set<Long> fullItemIds = new HashSet<>();

    public void clear() {
        fullItemIds.clear();
        categoryIds.clear();
        detailedIds.clear();
    }

    public boolean containsFullItem(long id) {
        return fullItemIds.contains(id);
    }

    /**
     * Any FeedItem of a type other than these three is always reported as unseen.
     */
    public boolean isSeen(FeedItem item) {
        if (item instanceof FullItem) {
            return containsFullItem(item.getId());
        }

        if (item instanceof DetailedItem) {
            return containsDetailed(item.getId());
        }

        if (item instanceof CategoryRequest) {
            return containsCategory(item.getId());
        }
        return false;
    }

    public boolean containsCategory(long id) {
        return categoryIds.contains(id);
    }

    public boolean containsDetailed(long id) {
        return detailedIds.contains(id);
    }

    public void addFullItem(long id) {
        fullItemIds.add(id);
    }
    /**
     * Items of any other type are ignored, so they never become seen.
     */
    public void markSeen(FeedItem item) {
        if (item instanceof FullItem) {
            addFullItem(item.getId());
        } else if (item instanceof DetailedItem) {
            addDetailed(item.getId());
        } else if (item instanceof CategoryRequest) {
            addCategory(item.getId());
        }
    }

    public void addCategory(long id) {
        categoryIds.add(id);
    }

    public void addDetailed(long id) {
        detailedIds.add(id);
    }
}
