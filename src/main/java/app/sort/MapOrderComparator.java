/*
 * Orders Relation objects ascending by Long positions looked up in a supplied map, with the
 * Relation itself as the key.
 */
package app.sort;

import app.relation.Relation;

import java.util.Comparator;
import java.util.Map;

public class MapOrderComparator implements Comparator {
    private Map order;

    public MapOrderComparator(Map order) {
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        return compareByOrder((Relation) a, (Relation) b);
    }

    // Entries missing from the map sort before those that have an order
    public int compareByOrder(Relation a, Relation b) {
        Long orderA = (Long) this.order.get(a);
        Long orderB = (Long) this.order.get(b);
        if (orderA != null) {
            // Example: positions 3 and 5 give a negative result, so the relation at 3 comes first;
            // a mapped relation against an unmapped one gives 1.
            return orderB != null ? orderA.compareTo(orderB) : 1;
        } else {
            return orderB != null ? -1 : 0;
        }
    }
}
