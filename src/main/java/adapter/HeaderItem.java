package adapter;

/**
 * The spacer row that starts a horizontal section list (bound by HeaderViewBinder).
 */
public final class HeaderItem {
    @Override
    public boolean equals(Object other) {
        return other instanceof HeaderItem;
    }

    @Override
    public int hashCode() {
        return HeaderItem.class.hashCode();
    }
}
