/*
 * Gives read-only views of iterators: wrap returns an iterator that passes hasNext and next to the
 * given one and throws on remove, and UnmodifiableMarker tags such views so they are recognised
 * later.
 */
package iterators;

import java.util.Iterator;

import markers.UnmodifiableMarker;

public final class IteratorWrappers {
    private IteratorWrappers() {
    }

    /**
     * The iterator without remove (as commons-collections4's UnmodifiableIterator); an iterator
     * that already is one comes back as it is.
     */
    @SuppressWarnings("unchecked")
    public static <E> Iterator<E> wrap(final Iterator<? extends E> iterator) {
        if (iterator == null) {
            throw new NullPointerException("Iterator must not be null");
        }
        // A view already carrying the marker comes back unchanged, so wrapping the same iterator
        // again never stacks one delegate on another.
        if (iterator instanceof UnmodifiableMarker) {
            return (Iterator<E>) iterator;
        }
        return new UnmodifiableIterator<>(iterator);
    }

    private static final class UnmodifiableIterator<E> implements Iterator<E>, UnmodifiableMarker {
        private final Iterator<? extends E> iterator;

        UnmodifiableIterator(Iterator<? extends E> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public E next() {
            return iterator.next();
        }

        /**
         * Throws on every call, whatever the state of the underlying iterator.
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove() is not supported");
        }
    }
}
