package app.search;

import badge.BadgeListData;

import app.search2.PositionedItem;

import items.ShowAllItem;

import app.feed.model.FeedItem;

import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsBuilder {

    /**
     * A footer is added whenever results.size() >= maxSize, so a list of exactly maxSize still
     * gets one. For example, 5 results with maxSize 5 give 5 items plus a footer.
     */
    public List truncateWithFooter(List results, int maxSize) {
        List truncated = new ArrayList();
        if (results.size() < maxSize) {
            truncated.addAll(results);
        } else {
            for (int i = 0; i < maxSize; i++) {
                truncated.add(results.get(i));
            }
            truncated.add(new ShowAllItem());
        }
        return truncated;
    }

    public BadgeListData createPage(int page, List items, int totalItems, int pageSize) {
        // An empty item list returns null instead of an empty page.
        if (ListUtils.isEmpty(items)) return null;
        items = buildItems(items, pageSize, page);
        return new BadgeListData(page, items, totalItems);
    }

    /**
     * The PositionedItem is added only when elements exceed maxSize. For example, 11 elements with
     * maxSize 10 give 10 items plus the marker, while 10 elements give just the 10. Kept elements
     * must be FeedItems.
     */
    public List buildItems(List elements, int maxSize, int page) {
        List list = new ArrayList();
        if (elements.size() > maxSize) {
            for (int i = 0; i < maxSize; i++) {
                list.add((FeedItem) elements.get(i));
            }
            list.add(new PositionedItem(page));
        } else {
            list.addAll(elements);
        }
        return list;
    }
}
