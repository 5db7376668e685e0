/*
 * Base for load-more triggers driven by scrolling, holding the view, callbacks, look-ahead offset
 * and scroll state that subclasses read. start checks the configuration, sets started and only
 * then calls attach, so a subclass hooks its listener only after validation succeeds.
 */
package app.scroll;

import app.recycler.scroll.ScrollCallback;

public abstract class LoadTrigger {

    protected Object adapterView;

    protected ScrollCallback callbacks;

    /**
     * Null means no scroll has been measured since the last scroll-state change.
     */
    protected app.recycler.scroll.ScrollDirection direction;

    /**
     * Optional listener that subclasses forward scroll events to after their own handling.
     */
    protected Object userListener;

    /**
     * How many items before the end of the list a load is requested; 2 by default.
     */
    protected int offset = 2;
    protected int lastPosition;
    protected boolean started;

    public LoadTrigger(Object adapterView, ScrollCallback callbacks) {
        this.adapterView = adapterView;
        this.callbacks = callbacks;
    }

    protected abstract void attach();

    /**
     * Returns this for chaining; a value of zero or less is only rejected later, by start.
     */
    public LoadTrigger setOffset(int lookAheadOffset) {
        this.offset = lookAheadOffset;
        return this;
    }

    public LoadTrigger start() {
        if (adapterView == null) {
            throw new IllegalStateException("Adapter View cannot be null");
        }

        if (callbacks == null) {
            throw new IllegalStateException("MugenCallbacks cannot be null");
        }

        if (offset <= 0) {
            throw new IllegalStateException("Trigger Offset must be > 0");
        }

        started = true;
        attach();

        return this;
    }
}
