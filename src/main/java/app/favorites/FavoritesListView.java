/*
 * Draws the favorites feed as a grid in a RecyclerView. createView must run first, since it sets
 * up the list and the spacing decoration that later steps use. Each setFeed stores the brands and
 * favorites lists. The first call builds the layout manager and an ItemListAdapter around a
 * FullFeedAdapter, and later calls diff the old items against the new ones. Every pass then
 * re-adds or removes the suggested brands footer, the expiring banner footer and the header, and
 * resets the decoration's header count.
 */
package app.favorites;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.ItemListAdapter;
import loading.LoadCallbacks;
import brands.BrandSelector;
import sections.BrandsSection;
import app.core.FavoriteStateManager;
import app.decoration.StaggeredItemDecoration;
import app.feed.adapters.FullFeedAdapter;
import app.listeners.CompositeListener;
import app.search.adapter.BrandSuggestionAdapter;
import app.ui.state.ContextAwareBase;
import util.ListUtils;
import likes.count.LikesCounter;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.favorites.brands.FavoriteBrandsActivity;
import pl.brilevio.brilevio.activity.favorites.expiring.ExpiringFavoritesActivity;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.view.NameAndValueView;
import subscriptions.RequestManagers;

public class FavoritesListView extends ContextAwareBase implements LoadCallbacks, FavoritesViewContract {

    private final int columns;
    private RecyclerView recyclerView;
    private View emptyView;

    private ItemListAdapter adapter;
    private List favorites;
    private List brands;
    private StaggeredItemDecoration spacingDecoration;
    private NameAndValueView headerView;
    private BrandsSection suggestedBrandsSection;
    private BrandSuggestionAdapter suggestedBrandsAdapter;

    private FavoriteStateManager prefs;
    private LikesCounter sessionStore;
    private RequestManagers pollingController;
    private CompositeListener router;
    /**
     * Grid state read from the saved bundle; applied once to the first layout manager and then
     * cleared.
     */
    private Parcelable layoutState;

    public FavoritesListView(Context context, FavoriteStateManager prefs, LikesCounter sessionStore, RequestManagers pollingController, Bundle state, CompositeListener router) {
        super(context);
        this.prefs = prefs;
        this.sessionStore = sessionStore;
        this.pollingController = pollingController;
        this.router = router;
        columns = context.getResources().getInteger(R.integer.number_of_columns_feed);
        if (state != null) {
            layoutState = state.getParcelable("layout_manager_state");
        }
    }

    private void setupLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        if (layoutState != null) {
            layoutManager.onRestoreInstanceState(layoutState);
            layoutState = null;
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * An attached header is itself one adapter item, so the header is kept only when the count
     * exceeds that. With the header attached and a count of 1, only the header is left, so it is
     * removed. The header view is created once and reused.
     */
    private void updateHeader(List items, ItemListAdapter adapter) {
        int itemCount = isHeaderAttached() ? 1 : 0;
        if (adapter.getItemCount() > itemCount && ListUtils.isNotEmpty(items)) {
            if (headerView == null) {
                headerView = new NameAndValueView(getContext());
                headerView.setDefaultPadding();
                headerView.setTexts(getContext().getString(R.string.my_favorites), null);
            }
            adapter.addHeader(headerView);
        } else if (headerView != null) {
            adapter.removeView(headerView);
        }
    }

    /**
     * Checks the favorites field, not the adapter's items. emptyView holds the banner, which is
     * added as a footer when any expiring favorite falls due within three days or has already
     * passed.
     */
    private void updateExpiringBanner(ItemListAdapter adapter) {
        FavoriteExpiryChecker checker = new FavoriteExpiryChecker();
        if (checker.hasExpiringFavorites(favorites)) {
            ensureBannerView();
            adapter.addFooter(emptyView);
        } else if (emptyView != null) {
            adapter.removeView(emptyView);
        }
    }

    private void updateSuggestedBrands(ItemListAdapter adapter) {
        if (ListUtils.isNotEmpty(brands)) {
            BrandSelector brandSelector = new BrandSelector();
            List items = brandSelector.select(brands);
            // At least two selected brands are needed; with fewer, the section is removed.
            if (ListUtils.isNotEmpty(items) && items.size() >= 2) {
                bindBrandsSection(items);
                adapter.addFooter(suggestedBrandsSection);
                return;
            }
        }
        if (suggestedBrandsSection != null) {
            this.adapter.removeView(suggestedBrandsSection);
        }
    }

    private void bindAdapter() {
        if (adapter == null) {
            // The layout manager is set before the adapter is created because createAdapter passes
            // it to ItemListAdapter.
            setupLayoutManager();
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            refreshList();
        }
    }

    private boolean isHeaderAttached() {
        // headerView is reused across passes, so it counts only while the adapter still holds it.
        return headerView != null && adapter.containsView(headerView);
    }

    private void openExpiringFavorites(View view) {
        ExpiringFavoritesActivity.start(getContext());
    }

    private void bindBrandsSection(List items) {
        // The section and its adapter are built once; later passes only replace the brand items.
        if (suggestedBrandsSection == null) {
            suggestedBrandsAdapter = new BrandSuggestionAdapter(getContext(), items, this, 0);
            suggestedBrandsSection = new BrandsSection(getContext(), suggestedBrandsAdapter, this);
        } else {
            suggestedBrandsAdapter.replaceItems(items);
        }
    }

    private void ensureBannerView() {
        if (emptyView == null) {
            // Inflated against the list to get layout params, but not attached; the adapter adds
            // it as a footer.
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_expiring_favorites_banner, recyclerView, false);
            emptyView.setOnClickListener(v -> {
                openExpiringFavorites(v);
            });
        }
    }

    void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    public void setFeed(FeedData feed) {
        brands = feed.getBrandsFeed();
        favorites = feed.getFavoritesFeed();
        bindAdapter();
    }

    public void refreshList() {
        FeedDiffCallback diffCallback = new FeedDiffCallback(
                ((FullFeedAdapter) adapter.getWrapped()).getItems(),
                favorites
        );
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
        ((FullFeedAdapter) adapter.getWrapped()).setItems(favorites);
        result.dispatchUpdatesTo((RecyclerView.Adapter) adapter.getWrapped());
        updateSuggestedBrands(adapter);
        updateExpiringBanner(adapter);
        updateHeader(favorites, adapter);
        // The decoration gets the adapter count minus one, floored at zero: 5 items give 4, and an
        // empty adapter gives 0.
        spacingDecoration.setHeaderCount(Math.max(adapter.getItemCount() - 1, 0));
    }

    @Override
    public void onBrandSuggestionClick(View view, BrandSuggestion suggestion) {
        BrandActivity.createIntent(getContext(), suggestion).withTransition(view).start();
    }

    @Override
    public void openFavoriteBrands() {
        FavoriteBrandsActivity.start(getContext(), brands, 0);
    }

    @Override
    public void onDataLoaded(Object data) {
        // The data must be a FeedData.
        setFeed((FeedData) data);
    }

    public ItemListAdapter createAdapter() {
        FullFeedAdapter fullFeedAdapter = new FullFeedAdapter(getContext(), prefs, sessionStore, pollingController, router, favorites);
        // Assigned to the field here, before the updates below, because updateSuggestedBrands
        // removes its section through the field.
        adapter = new ItemListAdapter(recyclerView.getLayoutManager(), fullFeedAdapter);
        updateSuggestedBrands(adapter);
        updateExpiringBanner(adapter);
        updateHeader(favorites, adapter);
        spacingDecoration.setHeaderCount(Math.max(adapter.getItemCount() - 1, 0));
        return adapter;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.view_recycler_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Half the small spacing is used as padding on each side, with clipping off so items
        // scroll through the padding.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small) / 2;
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setClipToPadding(false);
        addSpacing(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    protected void addSpacing(RecyclerView recyclerView) {
        int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
        // Kept in a field so refreshList and createAdapter can update its header count.
        spacingDecoration = new StaggeredItemDecoration(columns, spacing, false);
        recyclerView.addItemDecoration(spacingDecoration);
    }
}
