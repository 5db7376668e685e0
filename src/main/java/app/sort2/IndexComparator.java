package app.sort2;

import app.catalog.Tag;

import java.util.Comparator;

/**
 * Compares Tag objects based on their count attribute.
 * Tags with lower count come first.
 */
public class IndexComparator implements Comparator<Tag> {
    
    // Difference of the two counts, ascending order
    public int compareOrder(Tag t1, Tag t2) {
        // Negative when t1 has the lower count, so lower counts sort first.
        return t1.getCount() - t2.getCount();
    }
    
    @Override
    public int compare(Tag t1, Tag t2) {
        return compareOrder(t1, t2);
    }
}
