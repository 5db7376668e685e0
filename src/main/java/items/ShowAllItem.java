package items;

/**
 * The last card of a shortened horizontal list; it opens the whole list.
 */
public final class ShowAllItem {
    @Override
    public boolean equals(Object other) {
        return other instanceof ShowAllItem;
    }

    @Override
    public int hashCode() {
        return ShowAllItem.class.hashCode();
    }
}
