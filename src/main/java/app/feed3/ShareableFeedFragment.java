/*
 * Feed fragment for one section. Its items are shown through a HomeSectionAdapter, a loading
 * header sits above them while the list is empty, and refreshContent replaces that header with a
 * share view. loadingView and shareView are package-visible so HomeFeedFragment can add and remove
 * them around its own headers. Each adapter build creates a new loading view, which updateItems
 * then resets, so an adapter must be built before updateItems is called.
 */
package app.feed3;

import pl.brilevio.brilevio.R;
import app.carousel.HomeSectionAdapter;
import app.carousel.ItemClickListener;
import app.core.FavoriteStateManager;
import app.listeners.CompositeListener;
import likes.count.LikesCounter;
import subscriptions.RequestManagers;

import adapters.ItemListAdapter;

import events.EventBus;

import util.ListUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.brilevio.fragment.main.profile.share.AppShareListener;
import pl.brilevio.brilevio.fragment.main.profile.share.SocialShareView;
import pl.brilevio.brilevio.storage.UserPreferences;

public class ShareableFeedFragment extends BaseFeedFragment implements FeedContentListener {

    /**
     * Recreated on every adapter build and null until the first one.
     */
    SubtitleViewHolder loadingView;
    private boolean compact;
    SocialShareView shareView;
    private NewSection section;
    private EventBus sectionRepository;
    private RequestManagers contentRepository;

    public ShareableFeedFragment(androidx.fragment.app.FragmentActivity activity, NewSection section, FavoriteStateManager contentSource, LikesCounter navigationHelper, RequestManagers contentRepository, EventBus sectionRepository, Bundle savedInstanceState, CompositeListener analytics, ItemClickListener pageTracker, int paddingRes, boolean compact) {
        super(activity, contentSource, navigationHelper, savedInstanceState, analytics, pageTracker, paddingRes);

        this.compact = compact;
        this.contentRepository = contentRepository;
        this.sectionRepository = sectionRepository;
        this.section = section;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List items) {
        return createAdapterWithSpacing(items);
    }

    @Override
    public ItemListAdapter createAdapterWithSpacing(List items) {
        ItemListAdapter adapter = super.createAdapterWithSpacing(items);
        // Created after super builds the adapter, and each build replaces the previous loading
        // view.
        createLoadingView();

        boolean isEmpty = ListUtils.isEmpty(items);
        // The loading header is added only when the list is empty.
        if (isEmpty) {
            attachLoadingView(adapter);
        }

        // The decoration counts one header row.
        this.itemDecoration.setHeaderCount(1);

        return adapter;
    }

    void attachShareView(ItemListAdapter adapter) {
        // Creates a new share view on each call; its button shares through the section repository.
        this.shareView = new SocialShareView(getContext());
        this.shareView.setShareButtonListener(new AppShareListener(activity, sectionRepository));

        adapter.addHeader(this.shareView);
    }

    void detachLoadingHeader(ItemListAdapter adapter) {
        // Skipped until a loading view exists, that is, before the first adapter build.
        if (this.loadingView != null) {
            adapter.removeHeader(loadingView.itemView);
        }
    }

    @Override
    public HomeSectionAdapter createItemsAdapter(List items) {
        // The section adapter receives the shared collaborators and the compact flag chosen by the
        // caller.
        return new HomeSectionAdapter(this.activity, getContentSource(), getNavigationHelper(), this.contentRepository, this.section, this.sectionRepository, UserPreferences.getInstance(getContext()), this.analytics, this.pageTracker, items, this.compact);
    }

    @Override
    public void updateItems(List items) {
        loadingView.resetLayout();
        super.updateItems(items);
    }

    private void attachExtras(ItemListAdapter adapter) {
        if (adapter != null) {
            attachShareView(adapter);
            // The share view is added before the loading header is removed.
            detachLoadingHeader(adapter);
        }
    }

    @Override
    public void refreshContent() {
        // The cast assumes that any present adapter is an ItemListAdapter; null is passed through
        // and skipped.
        attachExtras((ItemListAdapter) getAdapter());
    }

    private void attachLoadingView(ItemListAdapter adapter) {
        adapter.addHeader(this.loadingView.itemView);
    }

    private void createLoadingView() {
        // Inflated against the RecyclerView to get layout params, but not attached to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_shareable_feed_fragment, getRecyclerView(), false);
        this.loadingView = new SubtitleViewHolder(view);
    }

    public EventBus getSectionRepository() {
        return this.sectionRepository;
    }
}
