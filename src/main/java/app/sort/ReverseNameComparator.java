/*
 * Sorts Relation objects by name in reverse alphabetical order, ignoring case, by negating the
 * case-insensitive comparison.
 */
package app.sort;

import app.relation.Relation;

import java.util.Comparator;

public class ReverseNameComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return compareNamesReversed((Relation) a, (Relation) b);
    }

    public int compareNamesReversed(Relation a, Relation b) {
        return -a.getName().compareToIgnoreCase(b.getName());
    }
}
