/*
 * Module method that builds a new RecyclerLoadTrigger from a RecyclerView and a ScrollCallback on
 * every call, with no caching.
 */
package app.recycler.scroll;

import androidx.recyclerview.widget.RecyclerView;

import app.scroll.RecyclerLoadTrigger;

public abstract class ScrollTrackerModule {

    public static RecyclerLoadTrigger provideScrollTracker(RecyclerView recyclerView, ScrollCallback callback) {
        return new RecyclerLoadTrigger(recyclerView, callback);
    }
}
