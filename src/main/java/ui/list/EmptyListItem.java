/*
 * List item that ignores any loaded result and renders only a blank View built from its context.
 */
package ui.list;

import loading.LoadCallbacks;
import app.ui.state.ContextAwareBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyListItem extends ContextAwareBase implements LoadCallbacks {
    public EmptyListItem(Context context) {
        super(context);
    }

    @Override
    public void onLoaded(Object result) {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return new View(this.getContext());
    }
}
