package filter;

/**
 * One row of the sort menu: the label shown and the sort type it selects.
 */
public class FilterItem {
    private final String label;
    private final int sortType;

    public FilterItem(String label, int sortType) {
        this.label = label;
        this.sortType = sortType;
    }

    public String getLabel() {
        return label;
    }

    public int getSortType() {
        return sortType;
    }
}
