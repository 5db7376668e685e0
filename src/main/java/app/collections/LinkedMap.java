/*
 * Keeps key/value entries in insertion order in a doubly linked list with linear key lookup, and
 * lets callers remove entries while iterating. Every iterator it hands out is registered in a
 * weak-keyed map. remove() calls onRemove on each registered iterator before it unlinks the node,
 * so each iterator can move its cursor off that node while the node's links still work.
 * putIfAbsent appends new keys at the tail and leaves existing ones unchanged. Entries are
 * immutable Node objects.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Simple ordered map.
 * Map uses a simple doubly linked list and linear O(n) search.
 * <p>
 * It is not recommended to use for large collections where lookup is frequent operation.
 * <p>
 * Registered iterators are notified of removed entries, so entries may be removed while iterating.
 */
public class LinkedMap implements Iterable {

    /**
     * Weak keys let iterators that callers no longer hold drop out of the registry, so they stop
     * getting removal notices.
     */
    private final WeakHashMap iterators = new WeakHashMap();

    /**
     * Number of linked nodes, kept in step by append and remove.
     */
    private int count = 0;
    Node first;
    private Node last;


    /**
     * Returns the oldest entry still present, or null when the map is empty.
     */
    public Entry eldest() {
        return first;
    }

    /**
     * Walks from the head and calls equals on each stored key, so a lookup costs O(n); returns the
     * first match or null.
     */
    protected Node find(Object key) {
        Node first = this.first;
        Node next = first;
        while (next != null) {
            if (next.key.equals(key)) {
                return next;
            }
            next = next.next;
        }
        return null;
    }

    /**
     * Registers a cursor iterator that reads the live list, so it also reaches entries appended
     * after it was created.
     */
    public SupportIterator supportIterator() {
        SupportIterator supportIterator = new SupportIterator();
        iterators.put(supportIterator, false);
        return supportIterator;
    }

    /**
     * Runs from newest to oldest between the bounds taken now; entries appended later are not
     * visited.
     */
    public Iterator descendingIterator() {
        DescendingIterator it = new DescendingIterator(last, first);
        iterators.put(it, false);
        return it;
    }

    public Entry newest() {
        return last;
    }

    /**
     * Order-sensitive: the maps must match entry by entry, by key and value, in iteration order,
     * so the same pairs inserted in different orders compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedMap)) {
            return false;
        }
        LinkedMap other = (LinkedMap) o;

        if (size() != other.size()) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = other.iterator();
        while (iterator.hasNext() && otherIterator.hasNext()) {
            Entry entry1 = (Entry) iterator.next();
            Object obj = otherIterator.next();
            if ((entry1 == null && obj != null) || (entry1 != null && !entry1.equals(obj))) {
                return false;
            }
        }
        return !(iterator.hasNext() || otherIterator.hasNext());
    }

    /**
     * Links a new node after the tail without looking for an existing key; in an empty list the
     * node becomes both head and tail.
     */
    Node append(Object key, Object value) {
        Node node = new Node(key, value);
        count++;
        if (last == null) {
            first = node;
            last = node;
        } else {
            last.next = node;
            node.prev = last;
            last = node;
        }
        return node;
    }

    /**
     * If the key is present, returns its value and leaves the entry untouched; otherwise appends
     * at the tail and returns null.
     */
    public Object putIfAbsent(Object key, Object value) {
        final Node node = find(key);
        if (node != null) {
            return node.value;
        }
        append(key, value);
        return null;
    }

    /**
     * A sum ignores order, so maps that are equal under the order-sensitive equals always get the
     * same hash.
     */
    @Override
    public int hashCode() {
        int h = 0;
        for (Iterator i = iterator(); i.hasNext(); ) {
            h += ((Entry) i.next()).hashCode();
        }
        return h;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public Object remove(Object key) {
        Node node = find(key);
        if (node == null) {
            return null;
        }
        count--;

        // Listeners run before unlinking, while node.prev and node.next still point into the list;
        // the iterators follow those links to get past the node.
        if (!iterators.isEmpty()) {
            Set<Listener> lazyIterators = iterators.keySet();
            for (Listener itr : lazyIterators) {
                itr.onRemove(node);
            }
        }

        Node prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        } else {
            first = node.next;
        }
        Node next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            last = prev;
        }
        node.next = null;
        node.prev = null;
        return node.value;
    }

    /**
     * Each call registers a new ascending iterator bounded by the current head and tail, so
     * entries appended later are not visited.
     */
    @Override
    public Iterator iterator() {
        AscendingIterator it = new AscendingIterator(first, last);
        iterators.put(it, false);
        return it;
    }

    /**
     * Receives each node that is about to be removed, before it is unlinked.
     */
    public abstract static class Listener {

        abstract void onRemove(Node node);
    }

    /**
     * Walks from nextEntry to the bound node last, stepping with backward(); forward() steps the
     * other way and is used only to pull the bound in when the bound node is removed.
     */
    private abstract static class ListIteratorBase extends Listener implements Iterator {

        Node last;
        Node nextEntry;

        ListIteratorBase(Node nextEntry, Node last) {
            this.last = last;
            this.nextEntry = nextEntry;
        }

        /**
         * Returns the node after nextEntry, or null once nextEntry is the bound. Example,
         * ascending over A,B,C: next() returns A, B, C, and after C this yields null.
         */
        private Node nextNode() {
            Node node = nextEntry;
            if (node != last && last != null) {
                return backward(node);
            }
            return null;
        }

        /**
         * Example, ascending over A,B,C with nextEntry B: removing B moves nextEntry to C through
         * B's intact link. Removing C instead moves the bound back to B, so iteration stops after
         * B. A node that is both the bound and nextEntry clears both, ending iteration.
         */
        @Override
        public void onRemove(Node node) {
            if (last == node && node == nextEntry) {
                nextEntry = null;
                last = null;
            }
            if (last == node) {
                last = forward(last);
            }
            if (nextEntry == node) {
                nextEntry = nextNode();
            }
        }

        abstract Node forward(Node node);

        abstract Node backward(Node node);

        /**
         * Callers check hasNext first; this returns the pending node and works out its successor
         * in advance.
         */
        @Override
        public Entry next() {
            Node node = nextEntry;
            nextEntry = nextNode();
            return node;
        }

        @Override
        public boolean hasNext() {
            return nextEntry != null;
        }
    }

    /**
     * Runs from head to tail: backward follows next links and forward follows prev links.
     */
    static class AscendingIterator extends ListIteratorBase {

        AscendingIterator(Node nextEntry, Node last) {
            super(nextEntry, last);
        }

        @Override
        Node forward(Node entry) {
            return entry.prev;
        }

        @Override
        Node backward(Node entry) {
            return entry.next;
        }
    }

    public int size() {
        return count;
    }

    /**
     * Runs from tail to head: backward follows prev links and forward follows next links.
     */
    private static class DescendingIterator extends ListIteratorBase {

        DescendingIterator(Node nextEntry, Node last) {
            super(nextEntry, last);
        }

        @Override
        Node forward(Node entry) {
            return entry.next;
        }

        @Override
        Node backward(Node entry) {
            return entry.prev;
        }
    }

    /**
     * Holds the last returned node instead of working out the next one in advance; beforeStart
     * marks that nothing has been returned yet, or that the cursor stepped off the front.
     */
    public class SupportIterator extends Listener implements Iterator {

        private Node cursor;
        private boolean beforeStart = true;

        SupportIterator() {
        }

        /**
         * A removed cursor node sends the cursor back to its predecessor, so the next call yields
         * whatever now follows. Example over A,B: removing A while on A resets to before-start,
         * and next() then returns the new head B.
         */
        @Override
        void onRemove(Node node) {
            if (node == cursor) {
                cursor = cursor.prev;
                beforeStart = cursor == null;
            }
        }

        @Override
        public Entry next() {
            if (beforeStart) {
                beforeStart = false;
                cursor = first;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }

        /**
         * Before the start, true when the list has any node; after that, true only when the cursor
         * has a successor.
         */
        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return first != null;
            } else {
                return cursor != null && cursor.next != null;
            }
        }

    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Iterator i = iterator(); i.hasNext();) {
            sb.append(((Entry) i.next()).toString());
            if (i.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Read-only list entry; only the next and prev links change.
     */
    static class Node implements Entry {

        final Object key;
        final Object value;

        Node next;
        Node prev;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Compares key and value only, not position; the map's equals supplies the order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            Node other = (Node) o;
            return key.equals(other.key) && value.equals(other.value);
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        /**
         * Entries are read-only, so this always throws.
         */
        @Override
        public Object setValue(Object object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return key + "=" + value;
        }
    }
}
