/*
 * Shows one brand's page: a collapsing header with the brand's images and title, a paged feed of
 * its items, a favorite toggle and a share action. onCreate reads the BrandSuggestion from the
 * arguments. onCreateView builds the FolderQuery and its QponHolder, runs injection, and creates
 * the feed loader and header. onActivityCreated links header collapse to the feed's scrolling and
 * creates the offset loader. onResume starts a load while no data has arrived. Results come back
 * through onResult to handleBrandResult and bindBrand, which configure the ProfileFragment page
 * held by the feed loader; most view updates go through that page, cast from the loader's current
 * page.
 */
package app.brand;

import pl.brilevio.brilevio.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.FavoriteStateManager;
import app.feed.UnboundedFeedPresenter;
import app.folder.data.FolderQuery;
import app.folder.ui.DetailHeader;
import app.history.BrowsingHistory;
import app.list.screen.BaseItemActionHandler;
import app.list.screen.FolderListHandler;
import app.model.ImageItemList;
import app.pin.QponHolder;
import app.profile.fragment.ProfileFragment;
import app.ui.state.FeedErrorState;
import app.ui.state.FeedStateView;
import app.util.MarginInsetsListener;
import app.deeplink.DeepLinkUrlBuilder;
import app.views.ErrorListener;
import injection.AppComponent;
import injection.ComponentModule;
import likes.count.LikesCounter;
import mapping.SimpleEventMapper;
import paging.BaseOffsetLoader;
import subscriptions.RequestManagers;

import events.EventBus;
import tracking.BrandViewEvent;
import params.BrandConfig;
import app.loading.Loader;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import ui.ToolbarHelper;
import app.async.PageListener;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.fragment.main.profile.share.ReferralShareListener;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;

public class BrandFragment extends Fragment implements PageListener, ErrorListener, FavoriteListener {
    private BrandSuggestion brand;
    private Loader feed;
    private BaseOffsetLoader stateController;
    /**
     * Package-private so injection code in this package can assign these five services.
     * setupFeedView, bindBrand and the lifecycle methods read them, all after injectFragment runs
     * in onCreateView.
     */
    FavoriteStateManager favoriteService;
    BrowsingHistory brandService;
    LikesCounter cityService;
    EventBus analytics;
    RequestManagers tracker;
    protected ViewGroup headerContainer;
    protected ViewGroup footerContainer;
    protected ViewGroup itemContainer;
    /**
     * Builds folder filter parameters from an item's id with an empty search query. Each
     * FolderListHandler gets it through getFilterFactory.
     */
    private FolderListHandler.FolderFilterFactory filterFactory = (item1) -> {
        return new FolderFilterParams(item1.getId(), new BaseFilterParams.Builder().setQuery("").build());
    };
    /**
     * Becomes true only after a successful result, so every resume before that retries the load.
     */
    private boolean dataLoaded;
    private QponHolder storeHolder;
    private DetailHeader header;
    private SettingsStorage userStorage;
    private SimpleEventMapper presenterFactory = new SimpleEventMapper();

    private void updateFavoriteState(Long brandId) {
        // Looks the id up in the stored set of liked brands and mirrors the answer onto the page's
        // toggle.
        boolean checked = ConfigStorage.getInstance(this.getContext()).getLikedBrands().contains(brandId);
        ((ProfileFragment)this.feed.getCurrentPage()).setChecked(checked);
    }

    @Override
    public void onRetry() {
        this.reloadFeed();
    }

    @Override
    public void onResult(boolean success, Object data) {
        this.handleBrandResult(success, (ImageItemList)data);
    }

    @Override
    public void onError(boolean offline, ConnectionException reason) {
        // Only offline failures change the view, switching the header to its placeholder; other
        // errors leave it as it is.
        if (offline) {
            this.header.showPlaceholder();
        }

    }

    @Override
    public void onCancel() {
        this.requireActivity().finish();
    }

    private BrandConfig buildRequestParams() {
        // Built fresh on every call from the brand id and the cached city, always starting at
        // offset 0.
        Location location = new Location(DataStorage.getInstance(this.getActivity()).getCachedCity());
        return new BrandConfig(this.brand.getId(), location, 0);
    }

    public void handleBrandResult(boolean success, ImageItemList items) {
        // The header image is revealed on failure as well as on success; only success binds data
        // and marks it loaded.
        this.header.showImageIfHidden();
        if (success) {
            this.bindBrand(items);
            this.dataLoaded = true;
        }

    }

    public void reloadFeed() {
        this.refreshFeed(this.stateController);
    }

    public void refreshFeed(BaseOffsetLoader controller) {
        // A new FolderQuery, built from the same parameters as this load, replaces the one in the
        // holder before the load starts.
        this.storeHolder.setQpon(this.createPresenter());
        controller.load(this.buildRequestParams(), this.getString(R.string.brand_details_fragment_text));
    }

    public FolderQuery createPresenter() {
        return this.presenterFactory.map(this.buildRequestParams());
    }

    private ReferralShareListener createShareDialog(long brandId, String name) {
        DeepLinkUrlBuilder builder = new DeepLinkUrlBuilder();
        String brandDeeplink = builder.buildQponUrl(this.getContext(), brandId);
        return new ReferralShareListener(this.getActivity(), name, brandDeeplink);
    }

    public void bindBrand(ImageItemList response) {
        // Fills the header from the response image and the brand, then sets up the page's toggle
        // and share action.
        this.header.loadAvatar(response.getImage());
        this.header.loadImage(this.brand.getImage());
        String tagName = this.brand.getName();
        this.header.getTitle().setText(tagName);
        long tagId = this.brand.getId();
        // An id of 0 means there is no brand to favorite: the toggle is hidden and no favorite
        // listener or header text is set. A brand with id 42 gets a visible toggle, its liked
        // state and a listener for that id. The share listener is set in both cases.
        boolean isTagPresent = tagId != 0L;
        ((ProfileFragment)this.feed.getCurrentPage()).setToggleVisible(isTagPresent);
        if (isTagPresent) {
            this.updateFavoriteState(tagId);
            ((ProfileFragment)this.feed.getCurrentPage()).setCheckedChangeListener(new FavoriteCheckListener(this.getActivity(), this.itemContainer, tagId, this.brand.getName(), response.getImage(), this.analytics));
            ((ProfileFragment)this.feed.getCurrentPage()).setHeaderText(this.brand.getName(), String.valueOf(this.brand.getProductCount()));
        }

        ((ProfileFragment)this.feed.getCurrentPage()).setShareListener(this.createShareDialog(tagId, tagName));
    }

    public static BrandFragment newInstance(BrandSuggestion brand) {
        Bundle args = new Bundle();
        args.putParcelable("BRAND", brand);
        BrandFragment fragment = new BrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void addFavoriteAndRefresh(FavoriteToggler toggler, Long id, String name, Image image) {
        // Runs as the snackbar's undo: it removes the favorite again, then re-reads the liked
        // state so the toggle follows.
        toggler.revertFavorite(this.itemContainer, id, name, image);
        this.updateFavoriteState(id);
    }

    @Override
    public void onFavoriteClick(Long id, String name, Image image) {
        // Does nothing while notifications are off. Otherwise the toggler's undo becomes
        // addFavoriteAndRefresh, and the brand is added only if it is not already notified, which
        // is also the only case that shows a snackbar carrying that undo.
        if (this.userStorage.isNotificationsEnabled()) {
            FavoriteToggler toggler = new FavoriteToggler(this.getContext(), this.analytics);
            toggler.setAction(() -> {
                this.addFavoriteAndRefresh(toggler, id, name, image);
            });
            toggler.addFavoriteIfMissing(this.itemContainer, id, name, image);
            // Refreshes the toggle for the screen's own brand, which may differ from the clicked
            // id.
            this.updateFavoriteState(this.brand.getId());
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here on, header collapse follows the scrolling of the feed page's list.
        this.header.initCollapse();
        ((ProfileFragment)this.feed.getPage()).getRecyclerView().addOnScrollListener(this.header.getScrollListener());
        // Created here and given the saved state. onPause, onResume and onSaveInstanceState all
        // call it, so they rely on this having run.
        this.stateController = new UnboundedFeedPresenter(this, this.feed, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because createPresenter reads the brand there.
        this.brand = (BrandSuggestion)this.getArguments().getParcelable("BRAND");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.layout_brand_fragment, container, false);
        this.headerContainer = (ViewGroup)result.findViewById(R.id.header_container);
        this.footerContainer = (ViewGroup)result.findViewById(R.id.footer_container);
        this.itemContainer = (ViewGroup)result.findViewById(R.id.item_container);
        FolderQuery presenter = this.createPresenter();
        this.storeHolder = new QponHolder(presenter);
        // Injection comes before setupFeedView because the feed's content factory passes the
        // injected services into the handler and page.
        AppComponent.AppComponentBuilder b = AppComponent.builder().appComponent(((BrilevioApplication)this.requireActivity().getApplication()).getCoreModule());
        QponHolder holder = this.storeHolder;
        b.componentModule(new ComponentModule(holder)).build().injectFragment(this);
        this.setupFeedView(savedInstanceState);
        this.feed.bindViews(inflater, this.headerContainer, this.footerContainer, this.footerContainer);
        FragmentActivity activity = this.getActivity();
        this.header = new DetailHeader(activity, result);
        this.userStorage = SettingsStorage.getInstance(this.getContext());
        View[] views = new View[]{this.header.getToolbar()};
        MarginInsetsListener listener = new MarginInsetsListener(views);
        ViewCompat.setOnApplyWindowInsetsListener(result, listener);
        ToolbarHelper.setup((AppCompatActivity)this.requireActivity(), this.header.getToolbar(), true, false);
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the offset loader and clears the tracker's requests. onResume starts loading again
        // if no data has arrived yet.
        this.stateController.stop();
        this.tracker.clearAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ProfileFragment)this.feed.getPage()).onResume();
        // A view event is posted on every resume, not only the first.
        this.analytics.post(new BrandViewEvent(this.brand.getId(), this.brand.getName()));
        // Re-read on each resume so the toggle reflects the stored set of liked brands.
        this.updateFavoriteState(this.brand.getId());
        if (!this.dataLoaded) {
            this.reloadFeed();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the page's own state and, through the state controller, its first visible index as
        // the offset, into the bundle that comes back to onActivityCreated.
        super.onSaveInstanceState(outState);
        ((ProfileFragment)this.feed.getCurrentPage()).saveState(outState);
        this.stateController.saveOffset(outState, ((ProfileFragment)this.feed.getCurrentPage()).getFirstVisibleIndex());
    }

    static FolderListHandler.FolderFilterFactory getFilterFactory(BrandFragment fragment) {
        // Static accessor the anonymous RequestSource uses to reach the private filter factory.
        return fragment.filterFactory;
    }

    protected void setupFeedView(final Bundle arguments) {
        // The error view calls back into this fragment's retry, and the content is a
        // ProfileFragment page. arguments is the saved-state bundle from onCreateView.
        this.feed = new RequestLoader(new RequestSource(this.getActivity(), this) {
            @Override
            public FeedStateView createStateView() {
                return new FeedErrorState(BrandFragment.this.getActivity(), this.getErrorListener());
            }

            @Override
            public ProfileFragment createContent() {
                BrandFragment fragment = BrandFragment.this;
                // The handler's event listener is this fragment, so favorite clicks on feed items
                // arrive at onFavoriteClick.
                BaseItemActionHandler handler = (BaseItemActionHandler)(new FolderListHandler(fragment.getActivity(), BrandFragment.this.favoriteService, BrandFragment.this.brandService, BrandFragment.this.analytics, BrandFragment.getFilterFactory(BrandFragment.this)));
                ((BaseItemActionHandler)handler).setEventListener((FavoriteListener)BrandFragment.this);
                return new ProfileFragment(BrandFragment.this.getActivity(), BrandFragment.this.favoriteService, BrandFragment.this.cityService, BrandFragment.this.tracker, arguments, handler, "folder_feed");
            }
        });
        ((ProfileFragment)this.feed.getCurrentPage()).setShouldTrack(false);
    }
}
