package events;

/**
 * Names of the feed sort types (filter.FilterItemsProvider's 0 to 3, the sort orders
 * app.folder.data.ComparatorFactory applies), as reported in sort-change events.
 */
public final class SortTypes {
    public static final int POPULAR = 0;
    public static final int NAME = 1;
    public static final int NAME_REVERSED = 2;
    public static final int DATE = 3;

    private SortTypes() {
    }

    public static String nameOf(int sortType) {
        switch (sortType) {
            case NAME:
                return "name_asc";
            case NAME_REVERSED:
                return "name_desc";
            case DATE:
                return "date";
            default:
                return "popular";
        }
    }
}
