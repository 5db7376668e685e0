/*
 * Orders Relation objects by count, highest first; the raw compare casts both arguments to
 * Relation.
 */
package app.sort;

import app.relation.Relation;

import java.util.Comparator;

public class CountComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return compareByCount((Relation) a, (Relation) b);
    }

    public int compareByCount(Relation a, Relation b) {
        // Example: counts 3 and 7 give 7 - 3 = 4, so the relation with 7 sorts first.
        return b.getCount() - a.getCount();
    }
}
