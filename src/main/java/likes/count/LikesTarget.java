/*
 * Pairs a likes id with a weak reference to the view waiting for that count; clearView detaches
 * the view so a late response cannot update it.
 */
package likes.count;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public class LikesTarget {

    private WeakReference viewRef;
    private long likesId;

    public LikesTarget(long likesId, TextView view) {
        this.likesId = likesId;
        this.viewRef = new WeakReference<TextView>(view);
    }

    public void clearView() {
        viewRef.clear();
    }

    public long getLikesId() {
        return likesId;
    }

    public WeakReference getViewRef() {
        return viewRef;
    }

}
