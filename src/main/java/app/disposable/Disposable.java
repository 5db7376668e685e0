package app.disposable;

/**
 * A resource or subscription that can be released.
 */
public interface Disposable {

    /**
     * Releases the resource held by this object.
     */
    void dispose();

    /**
     * @return true if this has been disposed
     */
    boolean isDisposed();
}
