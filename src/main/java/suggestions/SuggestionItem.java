package suggestions;

import java.util.List;

/**
 * The brands row of the search results (content type 3): the first brand suggestions, possibly
 * followed by a footer marking that there are more, and how many brands matched in all.
 */
public class SuggestionItem {
    /**
     * The content type of brand results; the row's "show all" reports it like BadgeListData
     * reports its page.
     */
    public static final int CONTENT_TYPE_BRANDS = 3;

    private final List items;
    private final int count;

    public SuggestionItem(List items, int count) {
        this.items = items;
        this.count = count;
    }

    public List getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
