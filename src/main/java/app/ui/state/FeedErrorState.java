/*
 * Error state that builds a FeedErrorView instead of the inherited ErrorPanel, registering that
 * view as the styling delegate.
 */
package app.ui.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.views.ErrorListener;

import pl.brilevio.brilevio.fragment.state.FeedErrorView;

/**
 * <p>State view that shows a {@link FeedErrorView} wired to the listener.</p>
 */

public class FeedErrorState extends FeedStateView {

    public FeedErrorState(Context context, ErrorListener listener) {
        super(context, listener);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The listener goes straight to the view, so retry and cancel reach it directly rather
        // than through onRetry and onCancel here.
        FeedErrorView view = new FeedErrorView(getContext(), getListener());
        attachView(view);
        return view;
    }
}
