/*
 * Holds a BaseImageHolder through a weak reference so the holder can still be collected;
 * getReference may return a reference that has already been cleared.
 */
package app.reference;

import app.feed4.BaseImageHolder;

import java.lang.ref.WeakReference;

public class WeakHolder {
    private WeakReference reference;

    public WeakHolder(BaseImageHolder baseImageHolder) {
        reference = new WeakReference<>(baseImageHolder);
    }

    public void clear() {
        // After clear, get on the returned reference yields null.
        reference.clear();
    }

    public WeakReference getReference() {
        return reference;
    }
}
