package stats;

import java.util.LinkedHashSet;
import java.util.Set;

import items.DetailedItem;

/** Page statistics of a newspaper for the "fully seen" check. */
public final class PageStats {

    private PageStats() {
    }

    /** Indices of the newspaper's own pages (0..pageCount-1), ads and end page excluded. */
    public static Set<Integer> of(DetailedItem newspaper) {
        Set<Integer> indices = new LinkedHashSet<>();
        int count = newspaper != null && newspaper.getPages() != null ? newspaper.getPages().size() : 0;
        for (int i = 0; i < count; i++) {
            indices.add(i);
        }
        return indices;
    }
}
