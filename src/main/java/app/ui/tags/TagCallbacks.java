/*
 * Holds a list of PoolingContainerListener objects and calls onRelease on each, from the last
 * index to the first.
 */
package app.ui.tags;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

final class TagCallbacks {
    private final ArrayList callbacks;

    public TagCallbacks() {
        super();
        this.callbacks = new ArrayList();
    }

    public final void dispatchCallbacks() {
        // getLastIndex gives -1 for an empty list, so the loop then does nothing. A non-listener
        // element would throw ClassCastException.
        int i = CollectionsKt.getLastIndex(callbacks);
        for (; -1 < i; i--) {
            ((PoolingContainerListener) callbacks.get(i)).onRelease();
        }
    }
}
