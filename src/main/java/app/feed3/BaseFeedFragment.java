/*
 * Base list screen for feeds. It keeps the collaborators passed in, marks the list as having a
 * header, adds a grid spacing decoration, places the pull-to-refresh spinner below the top padding
 * and restores the scroll position on resume. Subclasses reach the collaborators through the
 * getters and the protected fields. The decoration is created in addDefaultDecoration and is later
 * used by addTopSpacer and by subclasses that set its header count, so it has to exist before any
 * of them run.
 */
package app.feed3;

import pl.brilevio.brilevio.R;
import app.carousel.ItemClickListener;
import app.core.FavoriteStateManager;
import app.decoration.GridEdgeDecoration;
import app.list.screen.PaddedListFragment;
import app.listeners.CompositeListener;
import likes.count.LikesCounter;

import adapters.ItemListAdapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseFeedFragment extends PaddedListFragment {

    private LikesCounter navigationHelper;
    private FavoriteStateManager contentSource;

    protected androidx.fragment.app.FragmentActivity activity;
    protected CompositeListener analytics;
    protected ItemClickListener pageTracker;

    protected GridEdgeDecoration itemDecoration;

    /**
     * paddingRes is a dimension resource id; createView reads it back through getPaddingRes to
     * position the refresh spinner.
     */
    public BaseFeedFragment(androidx.fragment.app.FragmentActivity activity, FavoriteStateManager contentSource, LikesCounter navigationHelper, Bundle savedInstanceState, CompositeListener analytics, ItemClickListener pageTracker, int paddingRes) {

        super(activity, savedInstanceState);

        this.activity = activity;
        this.navigationHelper = navigationHelper;
        this.contentSource = contentSource;
        this.analytics = analytics;
        this.pageTracker = pageTracker;

        setPaddingRes(paddingRes);
        setHasHeader();
    }

    public LikesCounter getNavigationHelper() {
        return this.navigationHelper;
    }

    public FavoriteStateManager getContentSource() {
        return this.contentSource;
    }

    /**
     * Replaces the adapter's items. The cast assumes the adapter is an ItemListAdapter and throws
     * ClassCastException otherwise.
     */
    @Override
    public void updateItems(List items) {
        ((ItemListAdapter) getAdapter()).setItems(items, false);
    }

    public void onResume() {
        restoreScrollPosition();
    }

    @Override
    protected void addDefaultDecoration(RecyclerView recyclerView) {
        // Spacing between grid cells in pixels, read from a dimension resource.
        int gridSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_base_feed_fragment);

        itemDecoration = new GridEdgeDecoration(1, 0, getSpanCount(), gridSpacing);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = super.createView(inflater, viewGroup);

        Resources res = this.activity.getResources();
        // The spinner starts at the top padding and comes to rest the safe space lower; e.g. 48px
        // of padding and 24px of safe space give a final offset of 72px.
        int indicatorTargetOffset = res.getDimensionPixelSize(getPaddingRes());
        int indicatorSafeSpace = res.getDimensionPixelSize(R.dimen.dimen_base_feed_fragment_2);

        int indicatorFinalOffset = indicatorTargetOffset + indicatorSafeSpace;

        // true makes the spinner scale as it is pulled in, between the start and end offsets
        // computed above.
        getSwipeRefresh().setProgressViewOffset(true, indicatorTargetOffset, indicatorFinalOffset);

        return view;
    }

    @Override
    protected void addTopSpacer(ItemListAdapter adapter) {
        // Declares the one top spacer row to the decoration before the spacer is added;
        // itemDecoration is still null if addDefaultDecoration has not run.
        itemDecoration.setHeaderCount(1);
        super.addTopSpacer(adapter);
    }
}
