/*
 * Shows one folder's paged feed with a collapsing header, a favorite menu item, a follow toggle
 * and a share action. onCreate takes filterParams and the image-tracking flag from the arguments.
 * onCreateView injects fields, builds components through initComponents and creates the
 * DetailHeader, which onActivityCreated then wires to the list. Loads go from refresh or onResume
 * to loadData, which asks the presenter for a FeedParams page, and both result callbacks end in
 * onFolderLoaded. A network result stores the folder and its brand id, which the menu item, the
 * toggle and onResume read afterwards, so the menu code checks for a missing folder first.
 */
package app.folder.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.analytics.event2.FolderViewEvent;
import app.brand.FavoriteCheckListener;
import app.brand.FavoriteListener;
import app.core.FavoriteToggler;
import app.feed.SectionPresenter;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.history.BrowsingHistory;
import app.listeners.CompositeListener;
import app.model.PagedItemList;
import app.deeplink.DeepLinkUrlBuilder;
import app.list.screen.FolderListHandler;
import app.profile.fragment.FilterClearListener;
import app.profile.fragment.ProfileFragment;
import app.support.ImageItemHandler;
import app.util.MarginInsetsListener;
import app.util.MenuItemStyler;
import items.CategoryRequest;
import items.DetailedItem;
import app.feed.models.ImageItem;
import util.ListUtils;
import events.EventBus;
import mapping.FlaggedEventMapper;
import app.ui.snackbar.Snackbars;
import paging.BaseOffsetLoader;
import paging.PageResult;
import request.FeedParams;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;
import pl.brilevio.brilevio.fragment.main.profile.share.ReferralShareListener;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;
import ui.ToolbarHelper;
import transitions.TransitionOptions;

public class FolderFragment extends BaseListFragment<PagedItemList, FeedParams> implements FavoriteListener, FilterClearListener {
    private DetailHeader header;
    private CategoryRequest folder;
    /**
     * Comes from the "filter_params" argument, or from "folder_params" after recreation. Its
     * folder id and filters build every FeedParams, and onFilterCleared edits it in place.
     */
    private FolderFilterParams filterParams;
    private boolean showFeedImages;
    private FolderListHandler adapter;
    private MenuItem favoriteItem;
    /**
     * Brand id of the loaded folder, null until the first network load. Null and 0 both count as
     * no id.
     */
    private Long folderId;

    private final FlaggedEventMapper presenterFactory = new FlaggedEventMapper();

    protected TextView titleView;
    protected ViewGroup headerContainer;
    protected ViewGroup listContainer;
    protected ViewGroup dialogContainer;

    /**
     * Reads filterParams at call time, so a category picked in the list carries the current
     * filters, including a cleared category list.
     */
    private final FolderListHandler.FolderFilterFactory filterParamsFactory = new FolderListHandler.FolderFilterFactory() {
        @Override
        public FolderFilterParams createFilter(CategoryRequest category) {
            return new FolderFilterParams(category.getId(), filterParams.getFilterParams());
        }
    };

    BrowsingHistory preferences;
    EventBus eventDispatcher;

    private void onFavoriteClicked(MenuItem menuItem) {
        FavoriteToggler.toggleFolder(getContext(), dataProvider, eventDispatcher, folder);

        // The toggle runs first so the refreshed icon shows the new state. subscribeIfNeeded then
        // follows up only when the folder has just become a favorite.
        refreshFavoriteState();

        subscribeIfNeeded();
    }

    private void trackFolderView() {
        eventDispatcher.post(new FolderViewEvent(folder.getId(), folder.getName()));
    }

    public static FolderFragment newInstance(boolean showFeedImages, FolderFilterParams filterParams) {
        Bundle args = new Bundle();
        args.putBoolean("show_feed_images", showFeedImages);
        args.putParcelable("filter_params", filterParams);

        FolderFragment fragment = new FolderFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void updateFavoriteVisibility() {
        if (favoriteItem != null) {
            favoriteItem.setVisible(folder != null);
        }
    }

    private void refreshFavoriteState() {
        // The menu can exist before the first network load, or the load can finish before the menu
        // exists. Both paths call this, and whichever comes second does the update.
        if (this.favoriteItem != null && folder != null) {
            updateFavoriteItem(folder, this.favoriteItem);
        }
    }

    private void updateTitle(CategoryRequest category) {
        getCacheProvider().showFolderLikes(category.getId(), titleView);
    }

    private void bindHeaderImage(PagedItemList itemList, Image image) {
        // Prefers the folder's main image. Without one, it uses the first list item when that item
        // is an ImageItem with a non-null image; otherwise the header is left as it is.
        if (image != null) {
            header.loadImage(image);
        } else if (ListUtils.isNotEmpty(itemList.getItems())) {
            bindFirstImage(itemList);
        }
    }

    private void bindFirstImage(PagedItemList itemList) {
        Object baseItem = itemList.getItems().get(0);
        if (baseItem instanceof ImageItem) {
            Image image = ((ImageItem) baseItem).getImage();
            if (image != null) {
                header.loadImage(image);
            }
        }
    }

    private void updateFavoriteStatus(Long brandId) {
        // Follow state comes from the liked-brands set in ConfigStorage, not from dataProvider,
        // which decides the menu icon.
        Set<Long> favs = ConfigStorage.getInstance(getContext())
                .getLikedBrands();

        boolean fav = favs.contains(brandId);
        ((ProfileFragment) controller.getCurrentView()).setChecked(fav);
    }

    private void handleDeeplink() {
        Intent intent = requireActivity().getIntent();
        Uri data = intent.getData();

        ImageItemHandler itemHandler = new ImageItemHandler(getContext(), eventDispatcher);
        itemHandler.handleItemUri(dialogContainer, getDataProvider(), data, folder, (ProfileFragment) controller.getView());
    }

    private void subscribeIfNeeded() {
        // If the folder has a nonzero brand id and is now a favorite, the follow flow runs and the
        // list toggle is checked; unfavoriting does nothing here.
        if (folderId != null && folderId != 0L && dataProvider.isFolderFavorite(folder)) {
            onFavoriteClick(folderId, folder.getBrandName(), folder.getImage());
            ((ProfileFragment) controller.getView()).setChecked(true);
        }
    }

    private FeedParams createFolderParams(boolean refresh) {
        // Always uses the "folder_feed" source with the folder and filters from filterParams; only
        // the refresh flag changes between calls.
        return new FeedParams("folder_feed", refresh, filterParams.getFolderId(), 0, filterParams.getFilterParams());
    }

    /**
     * The share link is the promotion deeplink for the category id, titled with the category name.
     */
    private ReferralShareListener createShareHelper(long categoryId, String title) {
        DeepLinkUrlBuilder deepLinkUrlBuilder = new DeepLinkUrlBuilder();

        return new ReferralShareListener(getActivity(),
                title,
                deepLinkUrlBuilder.buildPromotionUrl(getContext(), categoryId));
    }
    public void bindFolder(PagedItemList itemList, Long folderId, String folderTitle) {
        final CategoryRequest category = itemList.getPager();
        Image coverImage = category.getMainImage();
        bindHeaderImage(itemList, coverImage);
        header.loadAvatar(category.getImage());
        header.getTitle().setText(category.getName());
        ((ProfileFragment) controller.getCurrentView()).setHeaderText(category.getName(), String.valueOf(itemList.getCount2()));
        // Example: folderId 0L or null gives false, so the follow toggle is hidden and no checked
        // state or listener is set.
        boolean hasFolderId = folderId != null && folderId != 0L;
        ((ProfileFragment) controller.getCurrentView()).setToggleVisible(hasFolderId);
        if (hasFolderId) {
            updateFavoriteStatus(folderId);
            ((ProfileFragment) controller.getCurrentView())
                    .setCheckedChangeListener(new FavoriteCheckListener(getActivity(),
                            dialogContainer, folderId,
                            folderTitle,
                            category.getImage(),
                            eventDispatcher));
        }
        ((ProfileFragment) controller.getCurrentView()).setShareListener(
                createShareHelper(category.getId(), category.getName()));
    }

    @Override
    public void onFilterCleared() {
        // Clears the categories in place rather than replacing filterParams, so the folder id and
        // other filters stay, then reloads without the pull flag.
        filterParams.getFilterParams().setCategories(new ArrayList<>());
        refresh(false);
    }

    @Override
    public void onFolderLoaded(boolean fromNetwork, PagedItemList itemList) {
        // Calls BaseListFragment.onLoaded directly, because this class overrides onLoaded to
        // forward here and calling that override would loop.
        super.onLoaded(fromNetwork, itemList);
        // Runs for every result. Folder binding, tracking and deeplink handling happen only for
        // network results, so a non-network result only updates menu visibility.
        header.showImageIfHidden();
        if (fromNetwork) {
            CategoryRequest category = itemList.getPager();
            ((ProfileFragment) controller.getView()).setFilterId(category.getBrandId());
            folder = category;
            trackFolderView();

            folderId = folder.getBrandId();
            // The brand name is looked up only when a brand id exists, and it reaches the follow
            // listener as its title.
            String folderTitle = folderId != null ? FolderRepository.getInstance().getBrandName(folderId) : null;

            bindFolder(itemList, folderId, folderTitle);

            // Deeplink data from the activity intent is handed over after every network load,
            // together with the freshly bound folder and list.
            handleDeeplink();

            refreshFavoriteState();
        }
        updateFavoriteVisibility();
    }

    public void updateFavoriteItem(CategoryRequest category, MenuItem item) {
        MenuItemStyler.applyToMenuItem(
                getActivity(),
                item,
                dataProvider.isFolderFavorite(category)
        );

        updateTitle(category);
    }

    @Override
    public void onFavoriteClick(Long id, String tag, Image image) {
        // Nothing happens while notifications are disabled. Otherwise the toggler gets an undo
        // action that unchecks the toggle, removes the favorite and shows a snackbar. It then adds
        // the favorite if missing, and the toggle is checked only when the id is this folder's
        // brand.
        if (SettingsStorage.getInstance(getContext()).isNotificationsEnabled()) {
            final app.brand.FavoriteToggler toggler = new app.brand.FavoriteToggler(getContext(), eventDispatcher);
            toggler.setAction(new app.brand.FavoriteToggler.Action2() {
                @Override
                public void run() {
                    ((ProfileFragment) controller.getView()).setChecked(false);
                    toggler.removeFavorite(id, tag);
                    Snackbars.make(dialogContainer,
                            image,
                            R.color.color_favorite_toggler_2,
                            getString(R.string.follow),
                            getString(R.string.reminder_removed),
                            -1).show();
                }
            });
            toggler.addFavoriteIfMissing(dialogContainer, id, tag, image);

            if (id.equals(folder.getBrandId())) {
                ((ProfileFragment) controller.getView()).setChecked(true);
            }
        }
    }

    @Override
    public BaseOffsetLoader createPresenter(Bundle bundle) {
        return new SectionPresenter(this, getNewSection(), controller, bundle);
    }

    @Override
    public void onLoadError(boolean fromNetwork, ConnectionException exception) {
        if (fromNetwork) {
            header.showPlaceholder();
        }
    }

    @Override
    protected FolderQuery createLoadParams() {
        // The refresh flag is always false here; the real pull flag reaches the presenter through
        // loadData instead.
        return presenterFactory.map(createFolderParams(false));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // super creates the presenter first. The list then gets the tracking flag, the header's
        // scroll listener, the first selected category and this fragment as its filter-clear
        // listener.
        super.onActivityCreated(bundle);
        ((ProfileFragment) this.controller.getView()).setShouldTrack(this.showFeedImages);
        header.initCollapse();
        ((ProfileFragment) this.controller.getView()).getRecyclerView().addOnScrollListener(this.header.getScrollListener());
        ((ProfileFragment) this.controller.getView()).setSelectedId(this.filterParams.getFilterParams().getFirstCategoryId());
        ((ProfileFragment) this.controller.getView()).setListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        this.filterParams = getArguments().getParcelable("filter_params");
        this.showFeedImages = getArguments().getBoolean("show_feed_images");
        // After recreation the saved "folder_params" replace the argument copy, keeping filters
        // changed since launch, such as cleared categories.
        if (bundle != null) {
            this.filterParams = bundle.getParcelable("folder_params");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.folder_list, menu);
        this.favoriteItem = menu.findItem(R.id.action_favorite);
        updateFavoriteVisibility();
        refreshFavoriteState();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_folder, viewGroup, false);
        this.titleView = (TextView) view.findViewById(R.id.folder_title);
        this.headerContainer = (ViewGroup) view.findViewById(R.id.holder);
        this.listContainer = (ViewGroup) view.findViewById(R.id.brand_content);
        this.dialogContainer = (ViewGroup) view.findViewById(R.id.dialog_container);
        ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().injectFolderFragment(this);
        initComponents(bundle);
        controller.inflateWithHeader(layoutInflater, this.headerContainer, this.listContainer, this.listContainer);
        this.header = new DetailHeader(getActivity(), view);
        ViewCompat.setOnApplyWindowInsetsListener(view, new MarginInsetsListener(new View[]{this.header.getToolbar()}));
        this.adapter.setEventListener(this);
        ToolbarHelper.setup((AppCompatActivity) requireActivity(), this.header.getToolbar(), true, false);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() == R.id.action_favorite) {
            onFavoriteClicked(menuItem);
            return true;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the liked brands on each resume, and re-sends the folder view event only once a
        // folder has loaded.
        Long brandId = this.folderId;
        updateFavoriteStatus(brandId);
        if (this.folder != null) {
            trackFolderView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the live filterParams under the key that onCreate restores from.
        bundle.putParcelable("folder_params", this.filterParams);
    }

    @Override
    public CompositeListener createAdapter() {
        this.adapter = new FolderListHandler(this, dataProvider, preferences, eventDispatcher, filterParamsFactory) {
            // Ids of all folder items currently shown in the list
            private List collectFolderIds() {
                List<Long> idList = new ArrayList<>();
                for (Object element : ((ProfileFragment) FolderFragment.this.controller.getView()).getItems()) {
                    // Keeps list order and skips rows that are not DetailedItem.
                    if (element instanceof DetailedItem) {
                        idList.add(((DetailedItem) element).getId());
                    }
                }

                return idList;
            }

            @Override
            public void onItemClick(View view, DetailedItem item) {
                // Records the visit, then opens the newspaper screen with all collected ids, the
                // clicked id and a transition bundle taken from the clicked view.
                getAnalytics().addTypeVisit(item.getId());
                Bundle bundle = TransitionOptions.toBundle(view);
                NewspapersActivity.startWithList(FolderFragment.this.getContext(), collectFolderIds(), item.getId(), bundle);
            }
        };
        return this.adapter;
    }

    @Override
    public void loadData(BaseOffsetLoader basePresenter, boolean isPullToRefresh) {
        // This is where the pull flag reaches FeedParams, together with the loading message.
        basePresenter.load(createFolderParams(isPullToRefresh), getString(R.string.loading_message));
    }

    @Override
    public void onLoaded(boolean fromNetwork, PageResult result) {
        // Results arriving through onLoaded are cast to PagedItemList and take the same path as
        // onFolderLoaded.
        onFolderLoaded(fromNetwork, (PagedItemList) result);
    }
}
