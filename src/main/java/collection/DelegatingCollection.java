package collection;

import java.io.Serializable;
import java.util.Collection;

/**
 * A {@code DelegatingCollection} wraps around a {@code Collection} where all {@code Collection} methods are delegated to.
 * Additionally {@code DelegatingCollection} has two extra methods: {@code setDelegate} and {@code getDelegate} for setting
 * and getting the wrapped {@code Collection} respectively.
 */
public abstract class DelegatingCollection implements Collection, Serializable {

    /**
     * Non-null after construction. setDelegate does not check its argument.
     */
    private Collection delegate;

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] toArray() {
        // Every method reads the delegate at call time, so setDelegate changes what all later
        // calls see.
        return getDelegate().toArray();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] toArray(Object[] array) {
        // Follows the delegate's contract: the given array is filled if large enough, otherwise a
        // new one is returned.
        return getDelegate().toArray(array);
    }

    /**
     * Constructs a DelegatingCollection wrapping the specified {@code Collection}.
     *
     * @param collection may not be null.
     */
    protected DelegatingCollection(Collection collection) {
        // Fails at construction instead of on the first delegated call.
        if (collection == null) {
            throw new NullPointerException("Collection must not be null.");
        }
        this.delegate = collection;
    }

    /**
     * Returns the wrapped delegate.
     *
     * @return the wrapped delegate {@code Collection}.
     */
    protected Collection getDelegate() {
        return delegate;
    }

    /**
     * Sets the delegate collection.
     *
     * @param collection
     *            the delegate collection.
     */
    protected void setDelegate(Collection collection) {
        this.delegate = collection;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(Object object) {
        return getDelegate().contains(object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsAll(Collection collection) {
        return getDelegate().containsAll(collection);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return getDelegate().size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return getDelegate().toString();
    }
}
