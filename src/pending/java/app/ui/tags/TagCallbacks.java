package app.ui.tags;

import androidx.appcompat.app.v_2;

import java.util.ArrayList;

import s6.p_2;

/**
 * Holder for one view's callbacks, kept as that view's listener tag.
 */
final class TagCallbacks {
    private final ArrayList callbacks;

    public TagCallbacks() {
        super();
        this.callbacks = new ArrayList();
    }

    public final void dispatchCallbacks() {
        int i = p_2.l(callbacks);
        if (-1 < i) {
            v_2.a(callbacks.get(i));
            throw null;
        }
    }
}
