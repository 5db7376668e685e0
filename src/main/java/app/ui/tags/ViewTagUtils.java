/*
 * Walks a view tree and fires the release callbacks that each view keeps under a tag key,
 * attaching an empty holder where none exists. setFlag stores a Boolean under a second key.
 * clearViewTree visits the root view as well, while clearViewGroupTree visits only the
 * descendants.
 */
package app.ui.tags;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import java.util.Iterator;

public abstract class ViewTagUtils {
    private final static int listenerTagKey = ViewTagIds.listenerTagKey;
    private final static int flagTagKey = ViewTagIds.flagTagKey;

    public final static void clearViewTree(View v) {
        Intrinsics.checkNotNullParameter(v, "<this>");

        Iterator it = ViewKt.getAllViews(v).iterator();

        while (it.hasNext()) {
            View view = (View) it.next();
            getOrCreateCallbacks(view).dispatchCallbacks();
        }
    }

    public final static void clearViewGroupTree(ViewGroup v) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        Iterator it = ViewGroupKt.getDescendants(v).iterator();

        while (it.hasNext()) {
            View view = (View) it.next();
            getOrCreateCallbacks(view).dispatchCallbacks();
        }
    }

    private static final TagCallbacks getOrCreateCallbacks(View view) {
        // The cast throws if some other object was stored under this key. A new holder is attached
        // so that later calls find the same instance.
        TagCallbacks callback = (TagCallbacks)view.getTag(listenerTagKey);
        if (callback == null) {
            callback = new TagCallbacks();
            view.setTag(listenerTagKey, callback);
        }

        return callback;
    }

    public static final void setFlag(View v, boolean f) {
        Intrinsics.checkNotNullParameter(v, "<this>");
        // Autoboxing gives Boolean.TRUE or Boolean.FALSE.
        Boolean tag = f;
        v.setTag(flagTagKey, tag);
    }
}
