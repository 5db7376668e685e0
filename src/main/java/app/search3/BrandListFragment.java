/*
 * Paged search-results list for one brand, built on PaddedListFragment. createAdapter wraps a
 * FeedSectionAdapter in an ItemListAdapter with two header views: a spacer, then a search header
 * with the result count, a close button, a list-type toggle and the active filter chips. When
 * updateEmptyState finds nothing to show, it hides the list and fills the empty container with a
 * view picked by layoutMode. That view is either a location card whose brand logo is fetched off
 * the main thread, or a scrollable view built by two card controllers. onPause stops the logo load
 * and those helpers, and saveState keeps the chosen list type.
 */
package app.search3;

import app.callbacks2.StringListener;
import app.core.FavoriteStateManager;
import io.reactivex.disposables.Disposable;
import app.feed.adapters.FeedSectionAdapter;
import app.list.screen.PaddedListFragment;
import app.listeners.CompositeListener;
import app.rx2.AppSchedulers;
import app.search.results.SuggestionSelectListener;
import app.ui2.ItemViews;
import app.ui2.ListCardController;
import app.ui2.LocationCardController;
import app.ui2.NearbyListCard;
import views.ViewUtils;
import app.util.view.ImageLoadTracker;

import subscriptions.ItemRequestManager;
import subscriptions.ProductRequestManager;

import likes.count.LikesCounter;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import adapters.ItemListAdapter;

import adapter.ItemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.ListUtils;

import io.reactivex.observers.DisposableSingleObserver;

import imagerequests.ImageRequest2;

import network.ApiClientProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.data.Brand;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.search.filters.SearchParameters;
import pl.brilevio.brilevio.activity.search.model.SearchParams;
import pl.brilevio.brilevio.model.data.Image;

import retrofit2.Response;

public class BrandListFragment extends PaddedListFragment {


    private ActionListener actionListener;
    private FavoriteStateManager repository;
    private LikesCounter apiService;
    private CompositeListener filterHolder;
    private StringListener listLoader;
    private ProductRequestManager navigator;
    private ItemRequestManager router;
    private LocationCardController brandHelper;
    private ListCardController listingHelper;
    private Bundle savedState;
    private Disposable loadSubscription;
    /**
     * Either "default" or "list". The header toggle switches it, and it is saved and restored
     * under "list_type".
     */
    private String listType;
    private FilterChipListener filterListener;
    private SearchParamsProvider paramsProvider;

    private Long brandId;
    /**
     * Shown in the search header, whose text is set once when the adapter is created, so
     * setItemCount must come before that.
     */
    private long itemCount;
    private String title;
    /**
     * Read only in layout mode 1, to decide whether the list is empty.
     */
    private int totalCount;
    /**
     * 1 selects the location-card empty view and count-based emptiness; any other value selects
     * the scrollable view and adapter-based emptiness.
     */
    private int layoutMode;
    private List itemList;
    private NearbyListCard recyclerHelper;
    /**
     * Assigned when the search header is built; updateListTypeIcon relies on it being set.
     */
    private ImageButton listTypeButton;
    private final SuggestionSelectListener filterState;

    /**
     * Title, layout mode, total count and brand id start from the search params, and setParams can
     * replace them later.
     */
    public BrandListFragment(androidx.fragment.app.FragmentActivity activity,
                             ActionListener actionListener,
                             FavoriteStateManager repository,
                             LikesCounter apiService,
                             ProductRequestManager navigator,
                             ItemRequestManager router,
                             Bundle savedState,
                             SearchParamsProvider paramsProvider,
                             FilterChipListener filterListener,
                             CompositeListener filterHolder,
                             StringListener listLoader,
                             List itemList,
                             SuggestionSelectListener filterState,
                             SearchParams params) {
        super(activity, savedState);
        this.itemList = new ArrayList<>();
        this.listType = "default";
        this.savedState = savedState;
        this.apiService = apiService;
        this.repository = repository;
        this.navigator = navigator;
        this.router = router;
        this.actionListener = actionListener;
        this.paramsProvider = paramsProvider;
        this.filterListener = filterListener;
        this.filterHolder = filterHolder;
        this.listLoader = listLoader;
        this.itemList = itemList;
        this.filterState = filterState;
        this.title = params.getQuery();
        this.layoutMode = params.getSortMode();
        this.totalCount = params.getPage();
        this.brandId = params.getCategoryId();
        // Restores the list type written by saveState.
        if (savedState != null) {
            this.listType = savedState.getString("list_type");
        }
    }

    /**
     * Builds the empty-state view. Both branches inflate against emptyContainer without attaching,
     * and updateEmptyState adds the result.
     */
    private View createContentView(final int layoutMode) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (layoutMode == 1) {
            return createListView(inflater, emptyContainer);
        }
        return createDetailsView(inflater, emptyContainer);
    }

    /**
     * Location-card empty view: sets the brand logo and title, then starts a NearbyListCard that
     * fills the name/value view and the container.
     */
    private View createListView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_location, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        loadBrandLogo(viewHolder.imageView);
        viewHolder.titleView.setText(title);
        ItemViews itemViews = new ItemViews(viewHolder.valueView, viewHolder.container);
        // updateEmptyState can rebuild this view on each empty check, so the earlier helper is
        // stopped before it is replaced.
        if (recyclerHelper != null) {
            recyclerHelper.stop();
        }
        recyclerHelper = new NearbyListCard(getContext(), itemViews, savedState, brandId, 3, false);
        recyclerHelper.load();
        return view;
    }

    /**
     * Each call creates new ListCardController and LocationCardController instances, and onPause
     * tears them down through onDestroyView.
     */
    private View createDetailsView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_scrollable_list, parent, false);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(title);
        listingHelper = new ListCardController(getContext());
        listingHelper.onCreateView(inflater, view, savedState, itemList);
        brandHelper = new LocationCardController(getContext());
        brandHelper.onCreateView(inflater, view, savedState, filterHolder);
        return view;
    }

    /**
     * Picks the close button image from the chip count: 2 chips give btn_filters_number_bg, 0
     * gives btn_taxonomy_expand.
     */
    private int getCountDrawable(int selectedCount) {
        if (selectedCount > 0) {
            return R.drawable.btn_filters_number_bg;
        }
        return R.drawable.btn_taxonomy_expand;
    }

    /**
     * Picks the toggle icon from the current type: ic_icon_grid_2 for "default", ic_icon_grid for
     * "list".
     */
    private int getListTypeDrawable() {
        if (isDefaultListType()) {
            return R.drawable.ic_icon_grid_2;
        }
        return R.drawable.ic_icon_grid;
    }

    private boolean isEmptyState() {
        boolean empty;
        // Layout mode 1 relies on the known total count instead of the loaded items
        if (layoutMode == 1) {
            empty = totalCount <= 0;
        } else {
            // Other modes count only the data items of the wrapped adapter, so the two header
            // views alone still count as empty.
            ItemListAdapter adapter = (ItemListAdapter) getAdapter();
            empty = ((ItemAdapter) adapter.getWrappedAdapter()).getDataCount() <= 0;
        }
        return empty;
    }

    /**
     * The brand is fetched on the computation scheduler, and the logo is loaded into imageView on
     * the main thread.
     */
    private void loadBrandLogo(ImageView imageView) {
        Single source = Single.create(emitter -> fetchBrand(emitter));
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            public void onBrandLoaded(Brand brand) {
                ImageLoadTracker.getInstance().load(imageView, new ImageRequest2(new Image(brand.getLogo())));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(Object o) {
                onBrandLoaded((Brand) o);
            }
        };
        // Kept so onPause can dispose the load. Each call disposes the previous load before replacing it.
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        loadSubscription = (Disposable) source.subscribeOn(AppSchedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
    }

    /**
     * First header: a blank view at least margin80 high, which pushes the search header down.
     */
    private View createSpacerView() {
        View spacerView = new View(getContext());
        spacerView.setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.margin80));
        return spacerView;
    }

    /**
     * Built once for each adapter creation, so its count text and chips reflect itemCount and the
     * search parameters at that moment.
     */
    private View createSearchHeader() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_result, getRecyclerView(), false);
        TextView countText = (TextView) headerView.findViewById(R.id.count);
        ImageButton closeButton = (ImageButton) headerView.findViewById(R.id.button);
        countText.setText(getContext().getString(R.string.search_results_count, Long.valueOf(itemCount)));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onCloseClicked();
            }
        });
        listTypeButton = (ImageButton) headerView.findViewById(R.id.btn_display_type);
        updateListTypeIcon();
        listTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first, so the listener gets the new type and the icon then matches it.
                toggleListType();
                listLoader.onValue(listType);
                updateListTypeIcon();
            }
        });
        ViewGroup chipsContainer = (ViewGroup) headerView.findViewById(R.id.filters);
        FilterChipsController controller = new FilterChipsController(chipsContainer, paramsProvider, filterListener);
        controller.render();
        // Read after render, so the count includes every chip it added.
        closeButton.setImageResource(getCountDrawable(controller.getChipCount()));
        return headerView;
    }

    /**
     * Blocking request on the calling thread, which here is the computation scheduler. On a
     * successful, non-empty response the emitter gets the first brand. An IOException thrown here
     * reaches the observer's onError through Single.create.
     */
    private void fetchBrand(SingleEmitter emitter) throws IOException {
        Response<List<Brand>> call = ApiClientProvider.getInstance().getApiCallFactory().getDataService().getBrandsDetails(
                String.valueOf(brandId)
        ).execute();
        if (call.isSuccessful() && ListUtils.isNotEmpty(call.body())) {
            emitter.onSuccess((Brand) call.body().get(0));
        }
    }

    private void toggleListType() {
        if (isDefaultListType()) {
            listType = "list";
        } else {
            listType = "default";
        }
    }

    private void updateListTypeIcon() {
        listTypeButton.setImageResource(getListTypeDrawable());
    }

    /**
     * Stores the list type under the key the constructor reads back.
     */
    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putString("list_type", listType);
    }

    /**
     * Shows either the list or the empty container. When empty, the container content is cleared
     * and rebuilt on every call.
     */
    @Override
    protected void updateEmptyState() {
        boolean isEmpty = isEmptyState();
        ViewUtils.setVisible(emptyContainer, isEmpty);
        ViewUtils.setVisible(getRecyclerView(), !isEmpty);
        if (isEmpty) {
            emptyContainer.removeAllViews();
            emptyContainer.addView(createContentView(layoutMode));
        }
    }

    /**
     * Headers are added spacer first, then the search header. Pull-to-refresh and load-more are
     * turned off for this list.
     */
    @Override
    public ItemListAdapter createAdapterWithSpacing(List list) {
        ItemAdapter adapter = createItemsAdapter(list);
        ItemListAdapter listAdapter = new ItemListAdapter(getRecyclerView().getLayoutManager(), adapter);
        View spacerView = createSpacerView();
        listAdapter.addHeaderView(spacerView);
        View headerView = createSearchHeader();
        listAdapter.addHeaderView(headerView);
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        return listAdapter;
    }

    @Override
    public void appendItems(List items) {
        ItemListAdapter adapter = (ItemListAdapter) getAdapter();
        adapter.addItems(items, false);
    }

    @Override
    public ItemAdapter createItemsAdapter(List items) {
        return new FeedSectionAdapter(getContext(), repository, apiService, navigator, router, filterHolder, items, filterState);
    }

    public boolean isDefaultListType() {
        return "default".equals(listType);
    }

    /**
     * Delegates so the base class always holds an ItemListAdapter wrapping an ItemAdapter, which
     * the getAdapter casts in this class depend on.
     */
    @Override
    public RecyclerView.Adapter createAdapter(List list) {
        return createAdapterWithSpacing(list);
    }

    /**
     * No separate header view; both headers live inside the adapter.
     */
    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void addDefaultDecoration(RecyclerView recyclerView) {

    }

    @Override
    protected int getPageSize() {
        return 5;
    }

    public interface ActionListener {
        void onCloseClicked();
    }


    /**
     * Replaces the constructor values. They take effect the next time emptiness is checked or the
     * empty view is built.
     */
    public void setParams(int layoutMode, String title, Long brandId, int totalCount) {
        this.layoutMode = layoutMode;
        this.title = title;
        this.brandId = brandId;
        this.totalCount = totalCount;
    }

    public void setItemCount(long count) {
        this.itemCount = count;
    }


    /**
     * Stops the logo load and the helpers created by the empty view. The null checks cover the
     * case where no empty view was ever built.
     */
    public void onPause() {
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        if (brandHelper != null) {
            brandHelper.onDestroyView();
        }
        if (recyclerHelper != null) {
            recyclerHelper.stop();
        }
        if (listingHelper != null) {
            listingHelper.onDestroyView();
        }
    }

    public interface SearchParamsProvider {
        SearchParameters getSearchParameters();
    }

}
