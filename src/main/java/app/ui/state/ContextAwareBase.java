/*
 * Base for view factories: keeps the Context given at construction and returns it to subclasses
 * through getContext.
 */
package app.ui.state;

import android.content.Context;

import db.room.ContextViewFactory;

public abstract  class ContextAwareBase implements ContextViewFactory {

    private Context context;
    public Context getContext() {
        return context;
    }

    public ContextAwareBase(Context context) {
        this.context = context;
    }
}
