/*
 * Sorts Relation objects alphabetically by name, ignoring case, so "apple" and "Apple" compare
 * equal.
 */
package app.sort;

import app.relation.Relation;

import java.util.Comparator;

public class NameComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return compareNames((Relation) a, (Relation) b);
    }

    public int compareNames(Relation a, Relation b) {
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
