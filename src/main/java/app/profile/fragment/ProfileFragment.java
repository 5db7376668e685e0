/*
 * Shows a grid of feed items under a set of header and footer views: a switch row, then either a
 * selected-brand header or a name/value prompt when the list is empty, and a share card footer.
 * createView builds these header views, so it must run before createAdapter, setHeaderText,
 * setChecked, setShareListener or setToggleVisible. createAdapter copies the items, may let
 * FeedAdInserter add a banner and widget, wraps a FullFeedAdapter in an ItemListAdapter and
 * rebuilds the grid decoration from the header and footer counts. refreshContent adds a category
 * card footer when a filter id is set, and onEmpty removes it again.
 */
package app.profile.fragment;

import subscriptions.RequestManagers;

import app.list.screen.AbstractGridFragment;
import app.feed3.FeedContentListener;
import app.decoration.GridEdgeDecoration;
import app.feed4.SwitchRowHolder;
import app.ui2.ItemViews;
import app.ui2.NearbyListCard;
import app.catalog.Category2;
import app.folder.data.FolderRepository;
import app.feed.adapters.FullFeedAdapter;
import app.support.FeedAdInserter;
import app.views.ErrorListener;
import app.core.FavoriteStateManager;
import app.listeners.CompositeListener;

import likes.count.LikesCounter;

import adapters.ItemListAdapter;

import loading.LoadCallbacks;

import views.ViewUtils;

import util.ListUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.fragment.main.profile.share.ReferralShareListener;
import pl.brilevio.brilevio.fragment.main.profile.share.SocialShareView;
import pl.brilevio.brilevio.fragment.state.FeedErrorView;
import pl.brilevio.brilevio.storage.NpsStorage;
import pl.brilevio.brilevio.storage.PromoImagesStorage;
import pl.brilevio.brilevio.view.NameAndValueView;

public class ProfileFragment extends AbstractGridFragment implements FeedContentListener, LoadCallbacks, NearbyListCard.Listener {

    /**
     * Grid edge spacing; its footer count is updated whenever the category card footer is added or
     * removed.
     */
    protected GridEdgeDecoration itemDecoration;

    private FavoriteStateManager loader;
    private LikesCounter configProvider;
    private RequestManagers dataSource;
    private CompositeListener resourceProvider;
    private String screenName;
    /**
     * When true, createAdapter lets FeedAdInserter place banner and widget items into the list.
     */
    private boolean shouldTrack = true;

    /**
     * The inflated category card footer, kept so it can be found in or removed from the adapter;
     * null when no card is shown.
     */
    private View headerView;
    private SwitchRowHolder headerHolder;
    private NameAndValueView nameValueView;
    private SocialShareView shareView;
    /**
     * Kept so setChecked can detach and reattach it around a programmatic change.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private FeedErrorView errorView;
    private NearbyListCard categoryCard;
    /**
     * Category filter id; the category card is added only when this is set.
     */
    private Long categoryId;
    private FilterClearListener listener;
    /**
     * Brand whose name header is shown when the list is empty; cleared when that header is tapped.
     */
    private Long selectedId;
    /**
     * Items handed to the FullFeedAdapter; appendItems adds to this list.
     */
    private List items = new ArrayList();

    public ProfileFragment(FragmentActivity fragmentActivity,
                           FavoriteStateManager favoriteLoader,
                           LikesCounter configProvider,
                           RequestManagers dataSource,
                           Bundle savedInstanceState,
                           CompositeListener resourceProvider,
                           String screenName) {
        super(fragmentActivity, savedInstanceState);
        this.resourceProvider = resourceProvider;
        this.screenName = screenName;
        this.dataSource = dataSource;
        this.loader = favoriteLoader;
        this.configProvider = configProvider;
    }

    /**
     * Returns true only when selectedId is set and the repository finds that brand; tapping the
     * header notifies the filter-clear listener and drops selectedId, while the header itself
     * stays until the adapter is rebuilt.
     */
    private boolean addSelectedBrandHeader(ItemListAdapter adapter) {
        if (selectedId != null) {
            Category2 brand = FolderRepository.getInstance().getBrand(selectedId);
            if (brand != null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_container, null, false);
                ProfileItemHolder headerHolder = new ProfileItemHolder(view);
                headerHolder.valueView.setText(brand.getName());
                headerHolder.valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFilterCleared();
                        }
                        selectedId = null;
                    }
                });
                adapter.addHeader(view);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the card once per adapter: it returns early without an adapter, without a category id,
     * or when the current card view is already in the adapter.
     */
    private void addCategoryCard() {
        if (getAdapter() == null) {
            return;
        }
        if (categoryId == null) {
            return;
        }
        if (headerView != null && ((ItemListAdapter) getAdapter()).containsView(headerView)) {
            return;
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_categories_search_header, getRecyclerView(), false);
        ItemViews views = new ItemViews(
                (NameAndValueView) headerView.findViewById(R.id.categories_search_header_head_view),
                (ViewGroup) headerView.findViewById(R.id.categories_search_header_head_container));

        // The card loads its own content and calls back into this fragment as its listener.
        categoryCard = new NearbyListCard(getContext(), views, null, categoryId, 0, true);
        categoryCard.setListener(this);
        categoryCard.load();

        ((ItemListAdapter) getAdapter()).insertFooter(headerView);
        // Keeps the decoration's footer count in step with the adapter after the insert.
        itemDecoration.setFooterCount(((ItemListAdapter) getAdapter()).getFooterCount());
    }

    private void initSwitchRow() {
        // Inflated without a parent; only the holder is kept, and its root view becomes the first
        // header in createAdapter.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_pager_feed_header_switch, null, false);
        headerHolder = new SwitchRowHolder(headerView);
    }

    private void initHeaders() {
        initSwitchRow();
        initNameValueView();
        initShareView();
    }

    private void initNameValueView() {
        nameValueView = new NameAndValueView(getContext());
        nameValueView.setTexts(getContext().getString(R.string.i_am_here), null);
        nameValueView.setPaddingWithBottom();
    }

    private void initShareView() {
        shareView = new SocialShareView(getContext());
        shareView.setBackgroundImageRes(ContextCompat.getDrawable(getContext(), R.drawable.background_referral));
    }

    /**
     * Old decorations are removed first so a rebuilt adapter does not stack spacing; the new one
     * is sized from the adapter's current header and footer counts, so it must run after they are
     * all added.
     */
    private void initItemDecoration(ItemListAdapter adapter) {
        removeDecorations();
        int cardPadding = getContext().getResources().getDimensionPixelSize(R.dimen.home_ads_spacing);
        itemDecoration = new GridEdgeDecoration(adapter.getHeaderCount(), adapter.getFooterCount(), getSpanCount(), cardPadding);
        addItemDecoration(itemDecoration);
    }

    private ItemListAdapter createListAdapter() {
        FullFeedAdapter adapter =
                new FullFeedAdapter(getContext(), loader, configProvider, dataSource, resourceProvider, items);
        return new ItemListAdapter(getRecyclerView().getLayoutManager(), adapter);
    }

    /**
     * Runs only when shouldTrack is set and lets FeedAdInserter put a banner from
     * PromoImagesStorage and a widget from NpsStorage into items for this screen name.
     */
    private void registerStorageObservers() {
        if (shouldTrack) {
            FeedAdInserter adInserter = new FeedAdInserter();
            BrilevioApplication app = BrilevioApplication.getInstance();
            PromoImagesStorage bannerStorage = PromoImagesStorage.getInstance(app);
            NpsStorage widgetStorage = NpsStorage.getInstance(app);
            adInserter.insertBannerIfNeeded(bannerStorage, items, screenName);
            adInserter.insertWidgetIfNeeded(widgetStorage, items, screenName);
        }
    }

    private void setErrorTopPadding(int top) {
        errorView.setPadding(0, top, 0, 0);
    }

    @Override
    protected boolean isEmpty() {
        // Only content rows count, so headers and footers do not stop the list from being treated
        // as empty.
        return ((ItemListAdapter) getAdapter()).getContentCount() <= 0;
    }

    @Override
    protected void updateEmptyState() {
        ViewUtils.setVisible(emptyContainer, isEmpty());
        if (isEmpty()) {
            // The padding is applied just before the next draw, once the switch row has a measured
            // height, so the error text sits below it; the listener removes itself so it runs only
            // once.
            errorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    setErrorTopPadding(headerHolder.rootView.getHeight());
                    errorView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    @Override
    public void setItems(List items) {
        onItemsLoaded(items);
    }

    @Override
    public ItemListAdapter createAdapter(List items) {
        // Copied so later appends change this fragment's list and not the caller's.
        this.items = new ArrayList(items);
        ItemListAdapter adapter;
        // Runs before the adapter is built so any inserted ad items are already in the list it
        // receives.
        registerStorageObservers();
        adapter = createListAdapter();
        adapter.addHeader(headerHolder.getRootView());
        // With no items the brand header is tried first and the name/value prompt is added only
        // when no brand could be shown; with items neither is added.
        if (ListUtils.isEmpty(items) && !addSelectedBrandHeader(adapter)) {
            adapter.addHeader(nameValueView);
        }
        adapter.addFooter(shareView);
        // Built last, after every header and footer, so its counts match the adapter.
        initItemDecoration(adapter);
        return adapter;
    }

    public List getItems() {
        return items;
    }

    @Override
    public void onEmpty() {
        // Removes the category card footer and resets headerView so a later refreshContent can add
        // a new card.
        if (getAdapter() != null) {
            ((ItemListAdapter) getAdapter()).removeFooter(headerView);
            itemDecoration.setFooterCount(((ItemListAdapter) getAdapter()).getFooterCount());
            headerView = null;
        }
    }

    public void setFilterId(Long filterId) {
        categoryId = filterId;
    }

    public void setListener(FilterClearListener listener) {
        this.listener = listener;
    }

    @Override
    public void appendItems(List items) {
        // Items go into both the local list and the adapter; getAdapter must already be non-null,
        // so this follows createAdapter.
        this.items.addAll(items);
        ((ItemListAdapter) getAdapter()).addItems(items, false);
    }

    public void setSelectedId(Long brandId) {
        this.selectedId = brandId;
    }

    @Override
    public void onLoaded(Object result) {
        setItems((List) result);
    }

    public void setHeaderText(String title, String value) {
        ViewUtils.show(headerHolder.separatorView);
        headerHolder.titleView.setText(title);
        headerHolder.priceView.setText(value);
    }

    @Override
    public void refreshContent() {
        addCategoryCard();
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedListener = listener;
        headerHolder.switchView.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onItemsLoaded(List json) {
        showItems(json);
    }

    public void setShouldTrack(boolean track) {
        shouldTrack = track;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = super.createView(inflater, container);
        initHeaders();
        return view;
    }

    public void setShareListener(ReferralShareListener listener) {
        shareView.setShareButtonListener(listener);
    }

    public void setChecked(boolean isChecked) {
        // The listener is detached during setChecked so a programmatic change is not reported as a
        // user toggle.
        headerHolder.switchView.setOnCheckedChangeListener(null);
        headerHolder.switchView.setChecked(isChecked);
        headerHolder.switchView.setOnCheckedChangeListener(checkedListener);
    }

    public void setToggleVisible(boolean isVisible) {
        ViewUtils.setVisible(headerHolder.switchView, isVisible);
    }

    public void onResume() {
        restoreScrollPosition();
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container) {
        // The error view serves as the list header; its top padding is set later from the switch
        // row height in updateEmptyState.
        errorView = new FeedErrorView(getContext(), (ErrorListener) null);
        errorView.setTextPercentageHeight(0.4f);
        errorView.setErrorParams(5);
        return errorView;
    }

    @Override
    public int getFirstVisibleIndex() {
        // Shifts the index back by one row of spans, e.g. with span count 2 a super index of 5
        // becomes 3.
        int position = super.getFirstVisibleIndex() - getSpanCount();
        return position;
    }
}
