/*
 * Finds the error, empty and loading views in the newspaper layout and hands their visibility to a
 * fading ViewVisibilityController, each registered against the root view. ReaderViews is built
 * from loadingView, so the reader's pager, seek bar and buttons are looked up inside that view and
 * not in the whole root. The show methods ask the controller to make one registered view visible.
 */
package app.viewer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.fragment.state.FeedErrorView;

import app.visibility.ViewVisibilityController;

import app.ui.state.ProgressViewHolder;

import db.room.FadeVisibilityController;

class NewspaperLayoutHolder {
    private ReaderViews viewHolder;
    private ViewVisibilityController stateHelper = new FadeVisibilityController();
    FeedErrorView errorView;
    View emptyView;
    View loadingView;

    NewspaperLayoutHolder(ViewGroup rootView) {
        this.errorView = (FeedErrorView) rootView.findViewById(R.id.loadingError);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.loadingView = rootView.findViewById(R.id.progressView);

        this.viewHolder = new ReaderViews(this.loadingView);

        // The empty state reuses a ProgressViewHolder only to set its title text.
        new ProgressViewHolder(this.emptyView).getTitleView().setText(R.string.distances_empty);

        List items = new ArrayList();
        items.add(new ViewVisibilityController.Entry(this.emptyView, rootView));
        items.add(new ViewVisibilityController.Entry(this.errorView, rootView));
        items.add(new ViewVisibilityController.Entry(this.loadingView, rootView));

        this.stateHelper.setItems(items);
    }

    public ReaderViews getViewHolder() {
        return this.viewHolder;
    }

    public void showLoading() {
        this.stateHelper.setVisibility(this.loadingView, true);
    }

    public void showError() {
        this.stateHelper.setVisibility(this.errorView, true);
    }

    public void showEmpty() {
        this.stateHelper.setVisibility(this.emptyView, true);
    }
}
